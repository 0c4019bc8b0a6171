/*
 * Robolectric tests for the list screens: lover, other, theme, classify, guess-like and home-more.
 * They cover loading from the stub server, opening previews and browsers, and downloading
 * two-picture rows into Downloads. Each download is checked through the log row that
 * DownloadRepository returns. Further tests cover a second download while one is running, a
 * rebound row, page numbers after a failed load-more, paging past the end, and a retry after a
 * failed first load. The shared helpers build the activity under test. They recover the intent
 * that a start helper sends and scroll a row into view. They also pop the next started intent and
 * read the download log synchronously.
 */
package com.jallenia.wallpaper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.ClassifyListFragment
import com.jallenia.wallpaper.ui.activity.ClassifyWallPaperActivity
import com.jallenia.wallpaper.ui.activity.GuessLikeActivity
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.HomeMoreWallpapaerActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.LoverWallpaperActivity
import com.jallenia.wallpaper.ui.activity.OtherWallpaperActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.ThemeWallpaperActivity
import com.jallenia.wallpaper.ui.activity.TwoPicPreviewActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.TwoPicCategoryAdapter
import com.jallenia.wallpaper.ui.fragment.ThemeWallpaperItemFragment
import com.jallenia.wallpaper.ui.fragment.TransWallpaperFragment
import com.jallenia.wallpaper.ui.viewmodel.OtherWallpaperViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import unnamed.DownloadRepository
import unnamed.RefreshLayout
import android.widget.ImageView
import com.jallenia.wallpaper.model.ListRecords
import com.jallenia.wallpaper.ui.viewmodel.LoverWallpaperViewModel
import com.jallenia.wallpaper.ui.viewmodel.RankItemViewModel
import com.jallenia.wallpaper.ui.viewmodel.ThemeWallpaperItemViewModel
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertNull
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.time.Duration

class ListsTest : AppTestBase() {
    /**
     * The Robolectric application, used as the context for intents and permissions.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Lets posted work, layout frames and the click throttle's clock move on. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Without an intent, a plain one for cls is used. setup() takes the activity through create,
     * start and resume.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    /** The intent that a caller's start(context, ...) sends from [host]. */
    private fun sent(start: (Activity) -> Unit): Intent {
        // A bare Activity, only created, is enough for its shadow to record startActivity.
        val host = Robolectric.buildActivity(Activity::class.java).create().get()
        start(host)
        // The recorded intent is then handed to open, so each screen gets exactly the extras its
        // start helper sets.
        return shadowOf(host).nextStartedActivity
    }

    private fun rv(root: View): RecyclerView = root.findViewById(R.id.recyclerView)

    private fun row(rv: RecyclerView, position: Int): View {
        // The scroll makes the row be laid out. settle then runs the layout and moves the clock
        // 600 ms, past a 500 ms click throttle.
        rv.scrollToPosition(position)
        settle()
        // The !! fails if the row still is not bound after the settle.
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun next(activity: Activity, cls: Class<*>): Intent {
        // Pops the oldest started intent and fails unless it targets cls.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    private fun downloads(): List<DownloadLogBean> {
        var rows: List<DownloadLogBean>? = null
        // Type 6 is the log type the download rows are expected under. waitFor idles the main
        // looper so the callback can run if it is posted there.
        DownloadRepository.queryByType(6) { rows = it }
        waitFor { rows != null }
        return rows!!
    }

    /** Storage access granted, and free space on the disk (Robolectric's has none). */
    private fun grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers 100000 blocks in total, free and available for the root path, so free-space
        // checks pass.
        ShadowStatFs.registerStats("/", 100000, 100000, 100000)
    }

    /** Taps a two-picture row's download and waits for the log row of [id] and both saved images. */
    private fun downloadRow(rv: RecyclerView, id: Int, files: List<String>) {
        // The download button of row 0. A 30 s limit allows for each picture being fetched from
        // the server.
        row(rv, 0).findViewById<View>(R.id.btn_download).performClick()
        // idType holds the record id as text.
        waitFor(30000) { settle(); downloads().any { it.idType == "$id" } }
        // Only the latest toast is checked, after the log row has appeared.
        assertEquals("下载成功 SDcard/Download目录", ShadowToast.getTextOfLatestToast())
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Each expected name must exist as a non-empty .jpg file in the public Downloads
        // directory.
        files.forEach { assertTrue(it, File(dir, "$it.jpg").length() > 0) }
    }

    private fun twoPicIds(rv: RecyclerView) = (rv.adapter as TwoPicCategoryAdapter).getData().map { it.id }

    @Test
    fun loverAndOtherListTheirClassOpenTheTwoPicPreviewAndDownload() {
        grantStorage()
        // Each screen is paired with the ids that the server returns for its class.
        for ((cls, ids) in listOf(LoverWallpaperActivity::class.java to listOf(716, 717, 718),
            OtherWallpaperActivity::class.java to listOf(713, 714, 715))) {
            val activity = open(cls)
            val list = rv(activity.window.decorView)
            waitFor { settle(); twoPicIds(list) == ids }
            val first = (list.adapter as TwoPicCategoryAdapter).getData()[0]
            // A tap on the left picture opens the two-picture preview for the whole record.
            row(list, 0).findViewById<View>(R.id.img_left).performClick()
            val preview = next(activity, TwoPicPreviewActivity::class.java)
            assertEquals(first.urlList, preview.getStringArrayListExtra("list"))
            assertEquals("${first.id}", preview.getStringExtra("id"))
            // The "lists" extra is the record's URLs joined by commas, next to the same URLs as a
            // list.
            assertEquals(first.urlList!!.joinToString(","), preview.getStringExtra("lists"))
            assertTrue(preview.getBooleanExtra("isNeedDownload", false))
            // File names come from each URL's last path segment without .png, so …/img/x.png
            // becomes x.
            downloadRow(list, first.id, first.urlList!!.map { it.substringAfterLast('/').removeSuffix(".png") })
        }
    }

    /** A server that answers like the stub server, once [held] is released; [asked] counts its first request. */
    private fun heldServer(asked: CountDownLatch, held: CountDownLatch) = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Every request counts down asked. Once the latch is at 0, further countDowns have no
        // effect, so it marks only the first request.
        createContext("/") { ex ->
            asked.countDown()
            // Each request blocks here until held is released, which keeps a download waiting on
            // this server.
            held.await()
            // requestURI's path starts with "/", which is dropped because the base URL ends with
            // one.
            val c = URL(server.baseUrl + ex.requestURI.path.drop(1)).openConnection() as HttpURLConnection
            // Forwarding Range, and below the content and range headers, lets a ranged request get
            // the same answer as from the stub server itself.
            ex.requestHeaders.getFirst("Range")?.let { c.setRequestProperty("Range", it) }
            val body = c.inputStream.readBytes()
            listOf("Content-Type", "Content-Range", "Accept-Ranges").forEach { h -> c.getHeaderField(h)?.let { ex.responseHeaders.add(h, it) } }
            ex.sendResponseHeaders(c.responseCode, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    @Test
    fun aDownloadTappedWhileAnotherRecordsRunIsIgnoredAndTheFirstIsLogged() {
        grantStorage()
        for ((i, cls) in listOf(LoverWallpaperActivity::class.java, OtherWallpaperActivity::class.java).withIndex()) {
            // A fresh pair of latches and a fresh held server for each screen.
            val (asked, held) = CountDownLatch(1) to CountDownLatch(1)
            val slow = heldServer(asked, held)
            val activity = open(cls)
            val list = rv(activity.window.decorView)
            waitFor { settle(); twoPicIds(list).size == 3 }
            val adapter = list.adapter as TwoPicCategoryAdapter
            val second = adapter.getData()[0]
            // the row shows the first two pictures; only the download asks for the third
            val first = ListRecords(9000 + i, urls = "a,b,c", urlList = listOf("${server.baseUrl}img/10203$i.png",
                "${server.baseUrl}img/20304$i.png", "http://127.0.0.1:${slow.address.port}/img/40506$i.png"))
            // Puts the built record first, so row 0 is its row.
            adapter.appendData(listOf(first, second), false)
            row(list, 0).findViewById<View>(R.id.btn_download).performClick()
            // Waiting until the held server is asked means the first download is still running on
            // its third picture.
            waitFor { settle(); asked.count == 0L } // two pictures are saved, the third is asked for
            // A second download is tapped while the first is still blocked. The held server is
            // released only afterwards.
            row(list, adapter.itemCount / 2).findViewById<View>(R.id.btn_download).performClick()
            held.countDown()
            waitFor(30000) { settle(); downloads().any { it.idType == "${first.id}" } }
            assertEquals("下载成功 SDcard/Download目录", ShadowToast.getTextOfLatestToast())
            // The sleep and settle give an ignored second download time to reach the log if it had
            // started, so its absence can be checked.
            Thread.sleep(1000)
            settle()
            assertFalse(downloads().any { it.idType == "${second.id}" })
            // Stops the held server so the next round starts a new one.
            slow.stop(0)
        }
    }

    @Test
    fun aRecycledTwoPicRowShowsNoPictureItsRecordLacks() {
        val activity = open(LoverWallpaperActivity::class.java)
        val list = rv(activity.window.decorView)
        waitFor { settle(); twoPicIds(list).size == 3 }
        // Waits until row 0's right picture has actually loaded, so clearing it is observable.
        waitFor { settle(); row(list, 0).findViewById<ImageView>(R.id.img_right).drawable != null }
        val adapter = list.adapter as TwoPicCategoryAdapter
        // A copy of the first record with only its first URL replaces row 0's data. The rebound
        // row must then drop the old right-hand picture.
        adapter.appendData(listOf(adapter.getData()[0].copy(urlList = adapter.getData()[0].urlList!!.take(1))), false)
        assertNull(row(list, 0).findViewById<ImageView>(R.id.img_right).drawable)
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        val lover = LoverWallpaperViewModel()
        val other = OtherWallpaperViewModel()
        val theme = ThemeWallpaperItemViewModel()
        val rank = RankItemViewModel()
        offline {
            // Each view model is paired with a way to read its page number, and load-more is
            // called with that model's type argument.
            listOf<Pair<() -> Unit, () -> Int>>({ lover.loadMore(5) } to { lover.pageNo }, { other.loadMore(5) } to { other.pageNo },
                { theme.loadMore(1) } to { theme.pageNo }, { rank.loadMore(9) } to { rank.pageNo }).forEach { (more, page) ->
                val shown = ShadowToast.shownToastCount()
                more()
                // pageNo has already moved to 2 when loadMore returns, before the request has
                // failed.
                assertEquals(2, page())
                waitFor { ShadowToast.shownToastCount() > shown }
                // After the failure toast, pageNo is back at 1, so the next load-more asks for
                // page 2 again.
                assertEquals(1, page())
            }
        }
    }

    @Test
    fun themeTabsListTheirThemeAndDownload() {
        grantStorage()
        val activity = open(ThemeWallpaperActivity::class.java)
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.themeTab)
        // The theme tabs in order, as built by the activity.
        assertEquals(listOf("主题套图", "最热主题", "男生", "女生"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        tabs.getTabAt(2)!!.view.performClick()
        settle()
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.currentItem)
        // The page for tab index 2 is the fragment whose TYPE_KEY is 3.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ThemeWallpaperItemFragment>()
            .single { it.requireArguments().getInt("TYPE_KEY") == 3 }
        val list = rv(page.requireView())
        waitFor { settle(); twoPicIds(list) == listOf(707, 708, 709) }
        row(list, 0).findViewById<View>(R.id.img_left).performClick()
        val preview = next(activity, TwoPicPreviewActivity::class.java)
        assertTrue(preview.getBooleanExtra("isNeedDownload", false))
        // Record 707 has a single picture, so one file is checked.
        downloadRow(list, 707, listOf("3cf251"))
    }

    @Test
    fun classifyGuessLikeAndHomeMoreShowTheirListsAndOpenBrowsers() {
        // start(it, 3) builds the intent, and sent carries its extras into the opened activity.
        val classify = open(ClassifyWallPaperActivity::class.java, sent { ClassifyWallPaperActivity.start(it, 3) })
        val heads = classify.supportFragmentManager.fragments.filterIsInstance<ClassifyListFragment>().single()
        waitFor { settle(); rv(heads.requireView()).adapter!!.itemCount == 8 }
        row(rv(heads.requireView()), 1).performClick()
        val browse = next(classify, HeadImageBrowseActivity::class.java)
        // The browse screen's type is 4 here, not the 3 that the classify screen was started with.
        assertEquals(4, browse.getIntExtra("type", 0))
        assertEquals(1, browse.getIntExtra("index", -1))
        // The browser receives the thumbnail URLs of the whole list, and index 1 is the tapped
        // row's.
        assertEquals("${server.baseUrl}img/3cdcf2_200x200.png", browse.getStringArrayExtra("datas")!![1])

        val guess = open(GuessLikeActivity::class.java)
        waitFor { settle(); rv(guess.window.decorView).adapter!!.itemCount == 10 }
        row(rv(guess.window.decorView), 0).performClick()
        assertEquals("${server.baseUrl}video/210.mp4", next(guess, VideoBrowseActivity::class.java).getStringArrayExtra("videos")!![0])

        val more = open(HomeMoreWallpapaerActivity::class.java, sent { HomeMoreWallpapaerActivity.start(it, 4, 1) })
        // texts collects only visible text, so the title must really be shown.
        assertTrue(texts(more.window.decorView).contains("每日推荐"))
        waitFor { settle(); rv(more.window.decorView).adapter!!.itemCount == 16 }
        row(rv(more.window.decorView), 2).performClick()
        val preview = next(more, ImageViewPreviewActivity::class.java)
        assertEquals(2, preview.getIntExtra("position", -1))
        // the daily picks' order, newest first
        assertEquals((116 downTo 101).toList(), preview.getParcelableArrayListExtra<PreviewImageModel>("list")!!.map { it.id })
    }

    @Test
    fun categoryTilesSearchTheirName() {
        val activity = open(ClassifyWallPaperActivity::class.java, sent { ClassifyWallPaperActivity.start(it, 0) })
        val root = activity.window.decorView
        // Waits for the first tile's name to be visible, which shows the categories have loaded.
        waitFor { settle(); texts(root).contains("动漫") }
        row(rv(root), 0).performClick()
        var search = next(activity, SearchActivity::class.java)
        // Defaults opposite to the expected values make a missing extra fail the check.
        assertEquals("动漫" to false, search.getStringExtra("query") to search.getBooleanExtra("isVideo", true))

        // The second classify tab holds the video categories, so its tile searches with isVideo
        // true.
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.classifyTab).getTabAt(1)!!.view.performClick()
        settle()
        val trans = activity.supportFragmentManager.fragments.filterIsInstance<TransWallpaperFragment>().single()
        // trans.adapter may still be null before the page has loaded, hence the safe calls.
        waitFor { settle(); trans.adapter?.data?.size == 3 }
        row(rv(trans.requireView()), 1).performClick()
        search = next(activity, SearchActivity::class.java)
        assertEquals("城市" to true, search.getStringExtra("query") to search.getBooleanExtra("isVideo", false))
    }

    @Test
    fun pagingReplacesOnRefreshKeepsTheListPastTheEndAndFinishesEachLoad() {
        val activity = open(OtherWallpaperActivity::class.java)
        val refresh = activity.findViewById<RefreshLayout>(R.id.refreshLayout)
        val list = rv(activity.window.decorView)
        val vm = (activity as BaseActivity<*, *>).viewModel as OtherWallpaperViewModel
        // Waits for the first page and for its refresh indicator to clear, so the later scrolls
        // are not blocked by isRefreshing.
        waitFor { settle(); twoPicIds(list).size == 3 && !refresh.isRefreshing }
        var pages = 0
        // Counts every emission of the list data, which is the sign that a load has finished.
        vm.listLiveData.observeForever { pages++ }
        // Scrolling to the end asks for page 2, past the end: the list stays; the finished load
        // lets the next scroll ask for page 3.
        for (page in 2..3) {
            val before = pages
            settle()
            // RefreshLayout loads more only on a positive dy with the last row shown in full, so
            // the list is sent back up and then scrolled down.
            list.scrollBy(0, -100000)
            repeat(5) { list.scrollBy(0, 300) }
            // The five scrolls move pageNo up only once, because loadingMore blocks repeats.
            // pageNo reaching 3 on the second round shows that finishLoadMore ran after page 2.
            assertEquals(page, vm.pageNo)
            waitFor { settle(); pages > before }
            assertEquals(listOf(713, 714, 715), twoPicIds(list))
            // An empty page past the end keeps the list and does not show the placeholder.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.placeholderView).visibility)
        }
        // autoRefresh sets the indicator and calls onRefresh at once, so pageNo is already back at
        // 1.
        refresh.autoRefresh()
        assertEquals(1, vm.pageNo)
        waitFor { settle(); !refresh.isRefreshing }
        // The refresh replaces the list with page 1's rows instead of adding to them.
        assertEquals(listOf(713, 714, 715), twoPicIds(list))
    }

    @Test
    fun aFailedLoadShowsTheEmptyViewAndARefreshFillsTheList() {
        // offline returns the block's value, so the activity outlives the closed-port phase and
        // its later refresh reaches the stub server.
        val more = offline {
            open(HomeMoreWallpapaerActivity::class.java, sent { HomeMoreWallpapaerActivity.start(it, 3, 2) }).also { more ->
                waitFor { settle(); more.findViewById<View>(R.id.nullDataView).visibility == View.VISIBLE }
                assertTrue(ShadowToast.showedToast("网络请求失败，请重试"))
            }
        }
        val refresh = more.findViewById<RefreshLayout>(R.id.refreshLayout)
        // The failed load has already cleared the refresh indicator.
        assertFalse(refresh.isRefreshing)
        refresh.autoRefresh()
        waitFor { settle(); rv(more.window.decorView).adapter!!.itemCount == 10 }
        assertEquals(View.GONE, more.findViewById<View>(R.id.nullDataView).visibility)
        // The successful refresh also ends with the indicator cleared.
        assertFalse(refresh.isRefreshing)
    }
}
