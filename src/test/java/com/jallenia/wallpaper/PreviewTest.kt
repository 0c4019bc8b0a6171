/*
 * Robolectric tests that open each preview activity through the same launchers the app uses, from
 * a plain host activity, then check what users see and what gets recorded. Page counters and
 * collect icons are read from views. History and download rows are read back through the
 * repositories, collect state through the API, saved files from external storage, and wallpapers
 * from WallpaperShadow's static map. Tests depend on call order: started consumes the host's queue
 * of started intents one at a time, signIn stores user info in LaunchState for later requests, and
 * the map persists across tests until device clears it.
 */
package com.jallenia.wallpaper

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.view.SurfaceHolder
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bnnwallpaper.energy.R
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.dialog.fragment.HeadBrowseFragment
import com.jallenia.wallpaper.dialog.fragment.MyItemGroupFragment
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.service.WallpaperService
import com.jallenia.wallpaper.ui.activity.GroupImagePreviewActivity
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.MineContainerActivity
import com.jallenia.wallpaper.ui.activity.TwoPicPreviewActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.FileNameUtil
import java.io.File
import java.io.InputStream
import java.lang.reflect.Proxy
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.ApiClient
import unnamed.DownloadRepository
import unnamed.HistoryRepository
import unnamed.LaunchState

/**
 * Robolectric's own ShadowWallpaperManager cannot load with this SDK jar (its methods name
 * android.app.wallpaper.WallpaperDescription, absent from android-all 15), so this one keeps what is set.
 */
@Implements(WallpaperManager::class)
class WallpaperShadow {
    /**
     * The map is static, so it outlives each WallpaperManager instance and each test, and is
     * cleared in PreviewTest.device.
     */
    companion object {
        /**
         * Keyed by WallpaperManager.FLAG_SYSTEM or FLAG_LOCK; each value is the bitmap most
         * recently set for that target.
         */
        val set = HashMap<Int, Bitmap>()
    }

    /**
     * Replaces WallpaperManager.setStream for the classes under test.
     */
    @Implementation
    fun setStream(data: InputStream, hint: Rect?, backup: Boolean, which: Int): Int {
        // Each call decodes a new Bitmap, so tests can tell by identity which targets a later call
        // replaced.
        val bitmap = BitmapFactory.decodeStream(data)
        // Stores the bitmap under every flag bit set in which: FLAG_SYSTEM or FLAG_LOCK alone
        // fills one entry, the two combined fill both with the same bitmap.
        listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK).filter { which and it != 0 }.forEach { set[it] = bitmap }
        // A nonzero id, as the platform returns on success.
        return 1
    }

    @Implementation
    fun clear() = set.clear()
}

@Config(shadows = [WallpaperShadow::class])
class PreviewTest : AppTestBase() {
    /**
     * The Robolectric application, used for permissions, intents and component names.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created on first use and reused for the whole test, so its queue of started intents
     * accumulates launches in order.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * Each image is served by the test server under the given name.
     */
    private fun img(color: String) = "${server.baseUrl}img/$color.png"

    /** A device with storage permission granted and free space (Aria checks it before downloading). */
    @Before
    fun device() {
        // Grants both storage permissions the download and save paths check.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Gives "/" a size, free and available count of 1 shl 20 blocks each.
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 20, 1 shl 20)
        // The shadow map is static, so wallpapers set by an earlier test would otherwise pass this
        // test's checks.
        WallpaperShadow.set.clear()
    }

    /** Lets time pass (debounced clicks, delayed messages, frames). */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Builds the activity the host was just asked to start, from the intent it sent. */
    private fun <T : Activity> started(cls: Class<T>): T {
        // Consumes the oldest started intent, so tests must call started once per launch and in
        // launch order.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        // The tick after setup runs posted and delayed work, so views are filled before the test
        // reads them.
        return Robolectric.buildActivity(cls, intent).setup().get().also { tick() }
    }

    /**
     * Turns a callback-style repository query into a return value by waiting until the callback
     * has supplied a non-null result.
     */
    private fun <T> answer(query: ((T) -> Unit) -> Unit): T {
        var r: T? = null
        query { r = it }
        waitFor { r != null }
        return r!!
    }

    private fun history(type: Int) = answer<List<HistoryBean>> { HistoryRepository.queryByType(type, it) }
    private fun downloads(type: Int) = answer<List<DownloadLogBean>> { DownloadRepository.queryByType(type, it) }
    private fun downloaded(url: String, ext: String = "jpg") =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "${FileNameUtil.getFileName(url)}.$ext")

    private fun signIn() = runBlocking {
        // Registers a tourist account on the test server and stores its info, so later collect
        // requests are made as a signed-in user.
        LaunchState.getInstance().setUserInfo(ApiClient.getApiService().doRegisterTourist(hashMapOf()).data)
    }

    /**
     * Asks the server itself whether item id of type "2" is collected, so checks do not rely on
     * the activity's view of that state.
     */
    private fun collected(id: Int, v2: Boolean) = runBlocking {
        val p = hashMapOf<String, String?>("type" to "2", "id" to id.toString())
        val api = ApiClient.getApiService()
        (if (v2) api.isCollectV2(p) else api.isCollect(HashMap(p.mapValues { it.value!! }))).data!!.isCollect
    }

    /**
     * Index 1 of compoundDrawables is the top drawable; the result is its resource id, or null
     * while none is set.
     */
    private fun likeIcon(a: Activity) =
        a.findViewById<TextView>(R.id.tvCollect).compoundDrawables[1]?.let { shadowOf(it).createdFromResId }

    private fun toggle(a: Activity, toast: String) {
        // Lets the debounce window from any earlier click pass, so this click is not dropped.
        tick()
        a.findViewById<View>(R.id.layoutCollect).performClick()
        // The toast text is how the outcome is confirmed; waiting for it also waits for the
        // request to finish.
        waitFor { ShadowToast.getTextOfLatestToast() == toast }
    }

    /** Picks [option] in the set-wallpaper chooser that [button] opens; waits for the result dialog. */
    private fun setWallpaper(button: View, option: Int, done: () -> Boolean) {
        tick()
        button.performClick()
        // The chooser is the newest dialog; option is the id of one of its rows.
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
        // Waits for both the expected wallpaper change and the result dialog, which may appear in
        // either order.
        waitFor { done() && ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_result) != null }
        assertEquals("壁纸设置成功", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_result).text.toString())
    }

    /**
     * Null until something has been set for that target since device ran.
     */
    private fun wallpaper(which: Int) = WallpaperShadow.set[which]

    @Test
    fun imagePreviewCountsPagesCollectsSavesHistoryDownloadsAndSetsEachTarget() {
        // Collecting below needs a signed-in user.
        signIn()
        val list = arrayListOf(
            PreviewImageModel(101, 2, img("77d8c8")), PreviewImageModel(102, 2, img("c88a77")),
            PreviewImageModel(103, 2, img("8877c8"))
        )
        // Three pages of type 2, opened at page 0.
        CommonUtil.toImageViewPreviewActivity(host, list, position = 0, type = 2, isAd = false)
        val a = started(ImageViewPreviewActivity::class.java)
        val position = a.findViewById<TextView>(R.id.tvPosition)
        assertEquals("1/3", position.text.toString())
        // Waits for the state query to answer: not collected.
        waitFor { likeIcon(a) == R.mipmap.ic_preview_lick }
        // Opening the activity records the first page in history under its id.
        waitFor { history(2).any { it.idType == "101" && it.url == list[0].url } }

        // collect, then uncollect: the server's state follows and the caller is told
        toggle(a, "收藏成功")
        // The server now reports 101 as collected.
        assertEquals(1, collected(101, false))
        assertEquals(R.mipmap.ic_preview_like_2, likeIcon(a))
        // The activity sets RESULT_OK so the caller knows the collect state changed.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        toggle(a, "取消收藏成功")
        assertEquals(0, collected(101, false))
        assertEquals(R.mipmap.ic_preview_lick, likeIcon(a))

        // swiping shows the page number and records the page shown
        a.findViewById<ViewPager>(R.id.vp2).currentItem = 1
        // Lets the page change run its listener before reading the counter.
        tick()
        assertEquals("2/3", position.text.toString())
        // The newly shown page is recorded too, under id 102.
        waitFor { history(2).any { it.idType == "102" && it.url == list[1].url } }

        // Downloads the page now shown, the second one.
        a.findViewById<View>(R.id.tvDownload).performClick()
        waitFor { downloads(2).any { it.url == list[1].url && it.idType == "102" } }
        // The file exists and is not empty.
        assertTrue(downloaded(list[1].url).length() > 0)

        val set = a.findViewById<View>(R.id.tvSetWallpaper)
        // Desktop sets only the system target.
        setWallpaper(set, R.id.ll_desktop) { wallpaper(WallpaperManager.FLAG_SYSTEM) != null }
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK))
        val home = wallpaper(WallpaperManager.FLAG_SYSTEM)
        // Lock screen sets only the lock target; the same-object check proves the home bitmap was
        // not set again.
        setWallpaper(set, R.id.ll_lockscreen) { wallpaper(WallpaperManager.FLAG_LOCK) != null }
        assertSame(home, wallpaper(WallpaperManager.FLAG_SYSTEM))
        val lock = wallpaper(WallpaperManager.FLAG_LOCK)
        // All sets both; the identity checks pass only when each target holds a bitmap from this
        // call.
        setWallpaper(set, R.id.ll_all) {
            wallpaper(WallpaperManager.FLAG_SYSTEM) !== home && wallpaper(WallpaperManager.FLAG_LOCK) !== lock
        }

        // items opened as v2 (theme sets, search) go through the v2 collect paths
        CommonUtil.toImageViewPreviewActivity(host, arrayListOf(PreviewImageModel(701, 2, img("c954f2"))), type = 2, isAd = false, v2Version = true)
        // Launched with v2Version true.
        val v2 = started(ImageViewPreviewActivity::class.java)
        waitFor { likeIcon(v2) == R.mipmap.ic_preview_lick }
        toggle(v2, "收藏成功")
        // The server's v2 query reports 701 as collected.
        assertEquals(1, collected(701, true))

        // signed out, the state query fails: the button only says so and the caller is told nothing
        LaunchState.getInstance().setUserInfo(null)
        // After user info is cleared, the same launcher opens the third page.
        CommonUtil.toImageViewPreviewActivity(host, arrayListOf(list[2]), type = 2, isAd = false)
        val out = started(ImageViewPreviewActivity::class.java)
        // The failed state query leaves the button showing only the error toast.
        toggle(out, "请求服务异常!")
        // No RESULT_OK was set, so the caller is told nothing changed.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(out).resultCode)
    }

    @Test
    fun twoPicPreviewSavesHistoryDownloadsTheShownPageAndSetsBothWallpapers() {
        val urls = listOf(img("c954f2"), img("36d87f"))
        // Two pictures under id "701", opened at the first, with downloading enabled.
        CommonUtil.toTwoPicPreviewActivity(host, urls, "701", urls[0], position = 0, isAd = false, isNeedDownload = true)
        val a = started(TwoPicPreviewActivity::class.java)
        val page = a.findViewById<TextView>(R.id.tvCurrentPage)
        assertEquals("1/2", page.text.toString())
        // History for this activity is kept under type 6.
        waitFor { history(6).any { it.idType == "701" && it.url == urls[0] } }
        a.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        // Read with no tick: the counter is expected to change as soon as currentItem is set.
        assertEquals("2/2", page.text.toString())

        a.findViewById<View>(R.id.downloadLayout).performClick()
        // The download is logged under type 6 for the page shown, urls[1].
        waitFor { downloads(6).any { it.url == urls[1] && it.idType == "701" } }
        assertTrue(downloaded(urls[1]).length() > 0)

        // The settings layout opens the same chooser; All must set both targets.
        setWallpaper(a.findViewById(R.id.settingsLayout), R.id.ll_all) {
            wallpaper(WallpaperManager.FLAG_SYSTEM) != null && wallpaper(WallpaperManager.FLAG_LOCK) != null
        }
    }

    @Test
    fun groupHeadAndVideoBrowsersShowWhatTheirCallersPassAndVideoBecomesTheLiveWallpaper() {
        // group: the set's pictures, a tap opens the picture preview at that picture
        CommonUtil.toGroupsImageViewPreviewActivity(host, "海边情侣", "301")
        // Opens the group named "海边情侣" with id "301".
        val group = started(GroupImagePreviewActivity::class.java)
        val grid = group.findViewById<RecyclerView>(R.id.recyclerView)
        // The grid fills after the server answers; tick then runs the layout that binds its rows.
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        tick()
        assertEquals(4, grid.adapter!!.itemCount)
        assertTrue(texts(group.window.decorView).contains("海边情侣"))
        // Tapping the second picture is expected to open the picture preview at position 1 with
        // all four pictures.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val preview = shadowOf(group).nextStartedActivity
        assertEquals(ImageViewPreviewActivity::class.java.name, preview.component?.className)
        assertEquals(1, preview.getIntExtra("position", -1))
        // The ids the test server returns for this group's pictures.
        assertEquals(listOf(3010, 3011, 3012, 3013), preview.getParcelableArrayListExtra<PreviewImageModel>("list")!!.map { it.id })

        // signed in, the group is collected from its preview; un-collected from the collected list, that list reloads
        signIn()
        // Index 0 of compoundDrawables is the left drawable, whose resource id shows the current
        // collect state.
        fun collectGroup(preview: GroupImagePreviewActivity, icon: Int, toast: String) {
            val button = preview.findViewById<TextView>(R.id.tvCollect)
            waitFor { button.compoundDrawables[0]?.let { shadowOf(it).createdFromResId } == icon }
            // Lets the debounce window pass before the click.
            tick()
            button.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == toast }
            // RESULT_OK tells the opener that the collect state changed.
            assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        }
        CommonUtil.toGroupsImageViewPreviewActivity(host, "海边情侣", "301")
        // Collects the group from a freshly opened preview.
        collectGroup(started(GroupImagePreviewActivity::class.java), R.mipmap.ic_preview_lick, "收藏成功")
        // Type 7 opens the container whose single MyItemGroupFragment lists collected groups.
        val mine = Robolectric.buildActivity(MineContainerActivity::class.java, Intent(app, MineContainerActivity::class.java).putExtra("type", 7)).setup().get()
        val rows = mine.supportFragmentManager.fragments.filterIsInstance<MyItemGroupFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Each tick runs queued main-looper work, so the list can load while waiting.
        waitFor { tick(); rows.adapter?.itemCount == 1 }
        // The row's button opens the group preview for a result.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.but_group).performClick()
        val back = shadowOf(mine).nextStartedActivityForResult
        // Builds the preview from exactly the intent the list sent.
        val again = Robolectric.buildActivity(GroupImagePreviewActivity::class.java, back.intent).setup().get()
        // This preview starts collected and un-collects.
        collectGroup(again, R.mipmap.ic_preview_like_2, "取消收藏成功")
        // Delivers the preview's RESULT_OK to the container, as returning from it would.
        shadowOf(mine).receiveResult(back.intent, Activity.RESULT_OK, null)
        // The list reloads empty and shows the empty-data view.
        waitFor { tick(); rows.adapter?.itemCount == 0 && mine.findViewById<View>(R.id.nullDataView).visibility == View.VISIBLE }

        // heads: one page per picture, opened at the tapped one; download logs it as a head
        val heads = arrayOf(img("bf428c_200x200"), img("428cbf_200x200"))
        // Two pictures with ids "401" and "402", opened at index 1, with 4 as the last argument.
        HeadImageBrowseActivity.start(host, heads, arrayOf("401", "402"), 1, 4)
        val head = started(HeadImageBrowseActivity::class.java)
        // Only the page on screen is resumed, so this is the fragment shown.
        val shown = head.supportFragmentManager.fragments.filterIsInstance<HeadBrowseFragment>().first { it.isResumed }
        assertEquals(heads[1], shown.requireArguments().getString("INDEX_PATH"))
        head.findViewById<View>(R.id.tvDownload).performClick()
        // The download is logged under type 4 with the tapped picture's url and id.
        waitFor { downloads(4).any { it.url == heads[1] && it.idType == "402" } }

        // video: set as live wallpaper with sound; the service plays the saved file
        val videos = arrayOf("${server.baseUrl}video/201.mp4", "${server.baseUrl}video/202.mp4")
        // Two videos with their covers and ids, opened at the first.
        VideoBrowseActivity.start(host, videos, arrayOf(img("69bf77"), img("bf6977")), arrayOf("201", "202"), 0)
        val video = started(VideoBrowseActivity::class.java)
        // Checking voice should make the live wallpaper play with sound.
        video.findViewById<CheckBox>(R.id.cbVoice).isChecked = true
        video.findViewById<View>(R.id.tvSetWallpaper).performClick()
        var chooser: ShadowActivity.IntentForResult? = null
        waitFor {
            // Takes started-for-result intents until one changes the live wallpaper;
            // generateSequence ends when the queue returns null.
            chooser = generateSequence { shadowOf(video).nextStartedActivityForResult }
                .firstOrNull { it.intent.action == WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER }
            chooser != null
        }
        // The request code the activity uses for the live wallpaper chooser.
        assertEquals(1102, chooser!!.requestCode)
        assertEquals(ComponentName(app, WallpaperService::class.java),
            chooser!!.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        val saved = File(AriaDownloadManagement.instance.DOWNLOAD_SELECT_DYNAMIC_DIR_PATH, "video.mp4")
        // The shown video was saved as video.mp4 in the dynamic directory, byte for byte as
        // served.
        assertArrayEquals(URL(videos[0]).readBytes(), saved.readBytes())

        // Registers a 1000 ms duration and no preparation delay for the saved file, so the shadow
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        var player: ShadowMediaPlayer? = null
        // Captures the shadow of each player created, so the one the engine makes can be
        // inspected.
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val engine = Robolectric.buildService(WallpaperService::class.java).create().get().onCreateEngine()
        // A SurfaceHolder whose every method returns null.
        val holder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, _, _ -> null } as SurfaceHolder
        engine.onSurfaceCreated(holder)
        // Runs work the engine posted on surface creation.
        tick()
        // Becoming visible is expected to start playback of the saved file.
        engine.onVisibilityChanged(true)
        assertNotNull(player)
        assertEquals(DataSource.toDataSource(saved.path), player!!.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
        // Left volume 1 shows playback is not muted, matching the voice box checked earlier.
        assertEquals(1f, player!!.leftVolume)
    }
}
