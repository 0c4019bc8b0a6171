/*
 * Robolectric tests that drive MainActivity's four bottom tabs against the shared stub server.
 * open starts the screen on one tab. settle moves the paused main-looper clock, and until polls a
 * condition while doing so. offline and noData point the API address at a failing or data-less
 * server for the length of a block. Each test checks what the lists show, which screen a tap
 * starts and with which extras, and how failed loads, retries and ad events change the page.
 */
package com.jallenia.wallpaper

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bnnwallpaper.energy.R
import com.google.android.material.tabs.TabLayout
import com.jallenia.wallpaper.dialog.fragment.WallpaperFragment
import com.jallenia.wallpaper.dialog.fragment.WallpaperVideoFragment
import com.jallenia.wallpaper.event.AddAdStartFeed
import com.jallenia.wallpaper.event.RemoveAdStartFeed
import com.jallenia.wallpaper.model.BannerModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.GroupImagePreviewActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.fragment.MainFragment
import com.jallenia.wallpaper.ui.fragment.RankItemFragment
import com.jallenia.wallpaper.ui.fragment.TabHomeFragment
import com.jallenia.wallpaper.ui.fragment.TabRankFragment
import com.jallenia.wallpaper.ui.fragment.TabWallpaperFragment
import com.jallenia.wallpaper.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SdkStarter
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration

class HomeTest : AppTestBase() {
    private lateinit var screen: ActivityController<MainActivity>
    /**
     * Always the activity from the latest open, since each open replaces screen.
     */
    private val main get() = screen.get()

    /** Starts the app's main screen on bottom tab [tab]. */
    private fun open(tab: Int) {
        // setup takes the activity through create, start, resume and visible before the tab is
        // chosen.
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.findViewById<TabLayout>(R.id.bottomTab).getTabAt(tab)!!.view.performClick()
        // A one-second settle lets the tab's fragments attach and their first requests start.
        settle(1000)
    }

    /**
     * idleFor moves the paused main-looper clock ahead by ms and runs every task due by then. The
     * default moves only 20 ms per call.
     */
    private fun settle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Like waitFor, but lets the paused clock move so layout passes and click throttles run. */
    private fun until(done: () -> Boolean) = waitFor { settle(); done() }

    /**
     * Defaults to the activity's top-level fragment manager. Pages nested in a fragment need that
     * fragment's childFragmentManager.
     */
    private inline fun <reified T : Fragment> find(fm: androidx.fragment.app.FragmentManager = main.supportFragmentManager) =
        fm.fragments.filterIsInstance<T>()

    /**
     * nextStartedActivity removes and returns the oldest recorded intent, so each call uses up one
     * start. It returns null when nothing was started, and the callers' !! then fails.
     */
    private fun started(): Intent = shadowOf(main).nextStartedActivity

    /** Clicks [view] and answers the started screen's class and its "type" extra. */
    private fun opens(view: View): Pair<String, Int> {
        // Moving the clock 600 ms first takes it past a 500 ms click-throttle window left by the
        // previous click.
        settle(600)
        view.performClick()
        // Pairs the started screen's simple class name with its "type" extra, which is -1 when
        // absent, as in ("ClassifyWallPaperActivity", 4).
        return started().let { it.component!!.className.substringAfterLast('.') to it.getIntExtra("type", -1) }
    }

    private fun RecyclerView.tap(position: Int): Intent {
        // A view holder exists only after a layout pass has bound that position, so this waits for
        // it.
        until { findViewHolderForAdapterPosition(position) != null }
        settle(600)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return started()
    }

    private fun Intent.previewList() = getParcelableArrayListExtra<PreviewImageModel>("list")!!

    /** Runs [block] against a server that answers every request with success and no data. */
    private fun noData(block: () -> Unit) {
        // Port 0 lets the system choose a free port. A backlog of 0 uses the system default.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        empty.createContext("/") { ex ->
            val body = "{\"code\":\"200\",\"msg\":\"ok\",\"data\":null}".toByteArray()
            // Sending the exact body length gives a fixed-length response that the client can read
            // to its end.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        empty.start()
        System.setProperty("wallpaper.api.url", "http://127.0.0.1:${empty.address.port}/")
        // The finally block restores the stub server's address and stops this server even when the
        // block's assertions fail, so later tests are unaffected.
        try { block() } finally { System.setProperty("wallpaper.api.url", server.baseUrl); empty.stop(0) }
    }

    @Test
    fun mainFragmentShowsServerListsOpensPreviewsAndReloadsOnAdEvents() {
        // offline the banner shows its placeholder, whose tap only says that data is loading
        offline {
            // On a closed port, the banner falls back to a single placeholder entry.
            open(1)
            val banner = find<MainFragment>().single().mDataBinding.banner
            until { ShadowToast.showedToast("网络请求失败~") }
            val placeholder = banner.adapter as com.youth.banner.adapter.BannerAdapter<BannerModel, *>
            assertEquals(listOf("精美组图"), (1..placeholder.realCount).map { placeholder.getRealData(it).groupName })
            val slide = banner.viewPager2.getChildAt(0) as RecyclerView
            until { slide.childCount > 0 }
            settle(600)
            // The first slide is tapped after a 600 ms settle so the click throttle accepts it.
            slide.getChildAt(0).performClick()
            assertEquals("数据加载中...", ShadowToast.getTextOfLatestToast())
        }
        open(1)
        val b = find<MainFragment>().single().mDataBinding
        // the carousel's answer reaches the banner's list on the main thread, not before it runs
        val carousel = b.banner.adapter as com.youth.banner.adapter.BannerAdapter<BannerModel, *>
        // This runs only while the banner still holds the placeholder. Thread.sleep does not run
        // the main looper, so realCount must still be 1 after three seconds.
        if (carousel.realCount == 1) {
            Thread.sleep(3000)
            assertEquals(1, carousel.realCount)
        }
        // The expected sizes are those of the stub server's newest and recommended lists.
        until { b.newestRecycler.adapter!!.itemCount == 10 && b.recommendRecycler.adapter!!.itemCount == 16 }
        val banner = b.banner.adapter as com.youth.banner.adapter.BannerAdapter<BannerModel, *>
        until { banner.realCount == 3 }
        assertEquals(listOf("301", "302", "303"), (1..3).map { banner.getRealData(it).groupId })
        val slide = b.banner.viewPager2.getChildAt(0) as RecyclerView
        until { slide.childCount > 0 }
        settle(600)
        slide.getChildAt(0).performClick()
        // Any of the three groups may be on the first slide, so the test accepts any of their ids.
        started().let {
            assertEquals(GroupImagePreviewActivity::class.java.name, it.component!!.className)
            assertTrue(it.getIntExtra("groupsId", 0) in listOf(301, 302, 303))
        }

        // Row 1 of the newest list is a video. The started browser receives the whole list's video
        // URLs, and index 1 is that row's file.
        val video = b.newestRecycler.tap(1)
        assertEquals(VideoBrowseActivity::class.java.name, video.component!!.className)
        assertEquals(server.baseUrl + "video/209.mp4", video.getStringArrayExtra("videos")!![1])
        // The recommend row opens the picture preview at its own position, with all 16 items. The
        // first item's id is 116.
        val picture = b.recommendRecycler.tap(2)
        assertEquals(ImageViewPreviewActivity::class.java.name, picture.component!!.className)
        assertEquals(2, picture.getIntExtra("position", -1))
        assertEquals(16, picture.previewList().size)
        assertEquals(116, picture.previewList()[0].id)

        // Each shortcut is clicked in list order, and each opens uses up its own started intent.
        // -1 marks a start with no "type" extra.
        assertEquals(
            listOf("GuessLikeActivity" to -1, "ClassifyWallPaperActivity" to 4, "ClassifyWallPaperActivity" to 3,
                "ClassifyWallPaperActivity" to 2, "SearchActivity" to -1, "HomeMoreWallpapaerActivity" to 3,
                "HomeMoreWallpapaerActivity" to 4),
            listOf(b.llHotRecommend, b.llMeme, b.llHead, b.llGroup, b.rlSearch, b.moreText, b.moreText2).map(::opens)
        )

        // The ad events are checked right after post, without idling the looper. The reload that
        // the removal causes fails on the closed port, as the toast shows.
        offline {
            EventBus.getDefault().post(RemoveAdStartFeed())
            assertEquals(View.GONE, b.adContainer.visibility)
            assertTrue(SdkStarter.isAdFree())
            until { ShadowToast.getTextOfLatestToast() == "网络请求失败~" }
        }
        // Adding the ad feed back shows the container again, clears the ad-free flag, and refills
        // the recommend list from the server.
        EventBus.getDefault().post(AddAdStartFeed())
        assertEquals(View.VISIBLE, b.adContainer.visibility)
        assertTrue(!SdkStarter.isAdFree())
        until { b.recommendRecycler.adapter!!.itemCount == 16 }
    }

    @Test
    fun tabHomeShowsSevenWallpapersKeepsThemOnAFailedRetryAndOpensShortcuts() {
        // a failed first load leaves the empty view, whose retry fills the page once the server answers
        offline {
            // Opening offline leaves the page with its empty view and a failure toast.
            open(0)
            until { ShadowToast.showedToast("网络请求失败，请重试") }
        }
        val b = find<TabHomeFragment>().single().mDataBinding
        assertEquals(View.VISIBLE, b.nullDataView.visibility)
        // The retry now reaches the stub server.
        b.refreshText.performClick()
        // Looks up ids img1 to img9 by reflection on the generated R.id class. getInt(null) reads
        // each static field.
        val slots = (1..9).map { b.originalityView.findViewById<View>(R.id::class.java.getField("img$it").getInt(null)) }
        // Only 7 of the 9 slots become visible, one for each wallpaper the server returns.
        until { slots.count { it.visibility == View.VISIBLE } == 7 }
        assertEquals(View.GONE, b.nullDataView.visibility)
        settle(600)
        // slots[2] is img3, so the preview opens at position 2 and carries all 7 pictures.
        slots[2].performClick()
        val preview = started()
        assertEquals(ImageViewPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(2, preview.getIntExtra("position", -1))
        assertEquals(7, preview.previewList().size)

        offline {
            b.refreshText.performClick()
            until { ShadowToast.getTextOfLatestToast() == "网络请求失败，请重试" }
        }
        // After the failed second retry, the seven pictures already shown stay visible.
        assertEquals(7, slots.count { it.visibility == View.VISIBLE })

        assertEquals(
            listOf("SearchActivity", "LoverWallpaperActivity", "ThemeWallpaperActivity", "OtherWallpaperActivity"),
            listOf(b.layoutSearch, b.layoutLovers, b.layoutTheme, b.layoutOther).map { opens(it).first }
        )
    }

    @Test
    fun tabWallpaperSwitchesStaticAndDynamicClassPages() {
        open(2)
        val tab = find<TabWallpaperFragment>().single()
        // Destructuring takes the first two WallpaperFragments in the child manager's order, and
        // the static page is expected first.
        val (static, dynamic) = find<WallpaperFragment>(tab.childFragmentManager)
        // The server gives the static page 4 class tabs and the dynamic page 3.
        until { static.mDataBinding.toolbar.tabCount == 4 && dynamic.mDataBinding.toolbar.tabCount == 3 }
        assertEquals("风景", static.mDataBinding.toolbar.getTabAt(0)!!.text)
        assertTrue(!static.isHidden && dynamic.isHidden)
        // single() fails if more than one class page of the static pager exists at this point.
        val pictures = find<WallpaperVideoFragment>(static.childFragmentManager).single().mDataBinding.recyclerView
        until { pictures.adapter!!.itemCount == 6 }
        static.mDataBinding.toolbar.getTabAt(1)!!.view.performClick()
        settle()
        assertEquals(1, static.mDataBinding.viewPager.currentItem)
        // The second tab's page is the one whose ID_KEY argument is 2.
        val second = find<WallpaperVideoFragment>(static.childFragmentManager).single { it.requireArguments().getInt("ID_KEY") == 2 }
        until { second.mDataBinding.recyclerView.adapter!!.itemCount == 3 }

        // The dynamic switch hides the static page and shows the dynamic one.
        tab.mDataBinding.rlDynamic.performClick()
        settle()
        assertTrue(static.isHidden && !dynamic.isHidden)
        assertEquals("自然", dynamic.mDataBinding.toolbar.getTabAt(0)!!.text)
        val videos = find<WallpaperVideoFragment>(dynamic.childFragmentManager).single().mDataBinding.recyclerView
        until { videos.adapter!!.itemCount == 5 }
        val browse = videos.tap(0)
        assertEquals(VideoBrowseActivity::class.java.name, browse.component!!.className)
        // The video browser receives all 5 videos of the list, not only the tapped one.
        assertEquals(5, browse.getStringArrayExtra("videos")!!.size)
        assertEquals("SearchActivity", opens(dynamic.mDataBinding.llSearch).first)
    }

    @Test
    fun tabWallpaperShowsNoNetworkViewAndLoadsWhenShownAgain() {
        // a success without data leaves the page without tabs
        noData {
            open(2)
            // Index 0 is the static page, as in the previous test.
            val static = find<WallpaperFragment>(find<TabWallpaperFragment>().single().childFragmentManager)[0]
            // Once the pager has an adapter, the empty answer has been handled, so the tab count
            // can be checked.
            until { static.mDataBinding.viewPager.adapter != null }
            assertEquals(0, static.mDataBinding.toolbar.tabCount)
        }
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The real active network is kept so it can be restored after faking none.
        val online = cm.activeNetworkInfo
        offline {
            // Removing the active network makes the page's connectivity check find none. The
            // closed port also fails any request that is still made.
            shadowOf(cm).setActiveNetworkInfo(null)
            open(2)
            val static = find<WallpaperFragment>(find<TabWallpaperFragment>().single().childFragmentManager)[0]
            val empty = static.mDataBinding.nullDataView
            until { empty.visibility == View.VISIBLE }
            // With no network, the empty view shows the null_data_network text.
            assertEquals(main.getString(R.string.null_data_network), empty.findViewById<TextView>(R.id.tv_null_data).text.toString())
        }
        shadowOf(cm).setActiveNetworkInfo(online)
        // Taken after the network is restored. It belongs to the activity from the last open(2).
        val static = find<WallpaperFragment>(find<TabWallpaperFragment>().single().childFragmentManager)[0]
        // shown twice before the first answer: the tabs are loaded once
        screen.pause().resume().pause().resume()
        until { static.mDataBinding.toolbar.tabCount == 4 }
        // Sleeping and settling gives a duplicate load time to arrive. A tab count still at 4
        // shows the tabs were not added twice.
        Thread.sleep(500)
        settle(500)
        assertEquals(4, static.mDataBinding.toolbar.tabCount)
        assertEquals(View.GONE, static.mDataBinding.nullDataView.visibility)
    }

    @Test
    fun tabRankPagesRefreshLoadMoreAndOpenPreviewAndShortcuts() {
        open(3)
        val rank = find<TabRankFragment>().single().mDataBinding
        // The day ranking is the page with TYPE_KEY 9, and the week ranking below is the page with
        // TYPE_KEY 8.
        val day = find<RankItemFragment>().single { it.requireArguments().getInt("TYPE_KEY") == 9 }
        until { day.mDataBinding.recyclerView.adapter!!.itemCount == 3 }
        rank.rankTab.getTabAt(1)!!.view.performClick()
        settle()
        assertEquals(1, rank.viewPager.currentItem)
        val week = find<RankItemFragment>().single { it.requireArguments().getInt("TYPE_KEY") == 8 }
        val list = week.mDataBinding.recyclerView
        until { list.adapter!!.itemCount == 3 }

        // Calls the fragment's load-more directly instead of scrolling. Page 2 answers empty, and
        // the adapter keeps its 3 rows.
        week.onLoadMore(week.mDataBinding.refreshLayout)
        until { week.getViewModel().pageNo == 2 && week.getViewModel().listLiveData.value!!.isEmpty() }
        assertEquals(3, list.adapter!!.itemCount)
        // The refresh reloads page 1. The adapter still holding 3 rows shows the list was
        // replaced, not appended to.
        week.onRefresh(week.mDataBinding.refreshLayout)
        until { week.getViewModel().listLiveData.value!!.size == 3 }
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, week.mDataBinding.nullDataView.visibility)

        val preview = list.tap(1)
        assertEquals(ImageViewPreviewActivity::class.java.name, preview.component!!.className)
        // The preview carries the whole week list, whichever row was tapped.
        assertEquals(listOf(719, 720, 721), preview.previewList().map { it.id })
        assertEquals(
            listOf("ClassifyWallPaperActivity" to 4, "ClassifyWallPaperActivity" to 3, "WallpaperTutorialActivity" to -1),
            listOf(rank.layoutMeme, rank.layoutHead, rank.layoutTutorial).map(::opens)
        )
    }
}
