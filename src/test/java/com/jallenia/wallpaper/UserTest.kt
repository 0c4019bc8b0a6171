/*
 * Robolectric tests that drive the app's user pages through the API reached by ApiClient: logging
 * in with a phone code, the history, collect and download lists, and editing the profile or
 * logging out from settings. Helpers start an activity from an intent, so an intent that a click
 * started can be replayed into a live screen. Other helpers pop the next started intent from an
 * activity's shadow, read the latest toast, and find a tab page of a MyHistoryFragment by fragment
 * tag once its first refresh has stopped. Tests set up state through API calls (signIn, collects)
 * and through the history and download repositories, while LaunchState holds the current user that
 * sign-in, login and logout change. Assertions then check list item ids, empty-state texts, toasts
 * and the class of the activity each click starts.
 */
package com.jallenia.wallpaper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bnnwallpaper.energy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.dialog.fragment.BookFragment
import com.jallenia.wallpaper.dialog.fragment.MyHistoryFragment
import com.jallenia.wallpaper.dialog.fragment.MyItemGroupFragment
import com.jallenia.wallpaper.dialog.fragment.MyItemHistoryFragment
import com.jallenia.wallpaper.dialog.fragment.UserTypeEditFragment
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.LoginActivity
import com.jallenia.wallpaper.ui.activity.MineContainerActivity
import com.jallenia.wallpaper.ui.activity.MyTypeActivity
import com.jallenia.wallpaper.ui.activity.SettingsActivity
import com.jallenia.wallpaper.ui.activity.TwoPicPreviewActivity
import com.jallenia.wallpaper.ui.activity.UserEditThreeActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.fragment.TwoPicHistoryFragment
import com.jallenia.wallpaper.ui.fragment.UserFragment
import com.jallenia.wallpaper.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ApiClient
import unnamed.DownloadRepository
import unnamed.HistoryRepository
import unnamed.LaunchState
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

class UserTest : AppTestBase() {
    /**
     * Both are getters, so each use fetches the application and the API service again rather than
     * keeping one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = ApiClient.getApiService()

    /**
     * Registers a tourist with an empty form, blocking on the call, and stores the returned data
     * as LaunchState's user; tests whose pages need a logged-in user call it first.
     */
    private fun signIn() = LaunchState.getInstance().setUserInfo(runBlocking { api.doRegisterTourist(HashMap()).data })

    /**
     * setClass replaces whatever component the intent named, so an intent popped by next() can be
     * replayed; setup() takes the activity through create, start and resume before it is returned.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent) =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /**
     * Removes and returns the oldest intent the activity started, or null, so each call uses one
     * up; tests read it right after the click that starts it.
     */
    private fun next(act: Activity) = shadowOf(act).nextStartedActivity

    /**
     * Text of the most recent toast, or null when none has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Opens MyTypeActivity for a list type; as used here, 2 lists collects, 3 downloads and 4
     * history.
     */
    private fun myType(type: Int) =
        start(MyTypeActivity::class.java, Intent().putExtra("GOTO_MY_TYPE_KEY", type))

    /** The list page at [index] of [host]'s tabs, once its tab is selected and its first load is done. */
    private fun <F : Fragment> page(host: Fragment, cls: Class<F>, index: Int): F {
        (host as MyHistoryFragment).binding.tabLayout.getTabAt(index)!!.select()
        // The page is looked up by tag "f" + index*100 (index 2 gives "f200") in the host's parent
        // fragment manager and is taken only once it is resumed; a fragment of another class makes
        // cls.cast throw.
        var found: F? = null
        waitFor {
            found = host.parentFragmentManager.findFragmentByTag("f${index * 100}")?.takeIf { it.isResumed }?.let(cls::cast)
            // A page not yet made, or one without a view, gives null here, which is not == false,
            // so the wait continues until the refresh layout exists and has stopped refreshing.
            found?.view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing == false
        }
        return found!!
    }

    /**
     * view!! throws if the fragment has no view yet.
     */
    private fun list(f: Fragment) = f.view!!.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Item ids in adapter order; every item must be a BaseDbBean or the cast throws, and ids
     * compare as strings such as "101".
     */
    private fun ids(f: Fragment) = (list(f).adapter as BaseQuickAdapter<*, *>).data
        .map { (it as com.jallenia.wallpaper.db.BaseDbBean).id }

    private fun tap(f: Fragment, position: Int) {
        val rv = list(f)
        // Lays the list out at a fixed 1080x1920 so it binds view holders; a position that does
        // not fit in that height has no holder, and the !! below throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun emptyText(f: Fragment) = texts(f.view!!.findViewById(R.id.nullDataView))

    @Test
    fun loggedOutUserLogsInWithThePhoneCodeAndOpensTheUserPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 4 of the bottom bar holds the UserFragment; the wait below takes the first resumed
        // one.
        main.mDataBinding.bottomTab.getTabAt(4)!!.select()
        var user: UserFragment? = null
        waitFor { user = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().firstOrNull { it.isResumed }; user != null }
        val b = user!!.mBinding
        // The logged-out label, before any login.
        assertEquals("点击登录", b.tvUserName.text.toString())
        b.tvUserName.performClick()
        // The click started LoginActivity; its intent is replayed to get a live screen.
        val login = start(LoginActivity::class.java, next(main))
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // Standard output is copied into out while still being printed, with autoflush on, because
        // the login code is read from the printed line; the finally block restores it even if the
        // wait fails.
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); stdout.write(b) }
        }, true))
        // Captures the six digits printed after the phone number.
        val code = Regex("login code for 13800138000: (\\d{6})")
        try {
            login.mDataBinding.etPhone.setText("13800138000")
            login.mDataBinding.tvSendCode.performClick()
            waitFor { code.containsMatchIn(out.toString("UTF-8")) && toast() == "验证码已发送" }
        } finally {
            System.setOut(stdout)
        }
        // A wrong code first: the test expects it to be refused with a toast and no login.
        login.mDataBinding.etCode.setText("000000")
        login.mDataBinding.btnLogin.performClick()
        waitFor { toast() == "验证码错误" }
        assertFalse(LaunchState.getInstance().isLogin())
        // Takes the first code printed for this number from the capture, which is kept after
        // output was restored.
        login.mDataBinding.etCode.setText(code.find(out.toString("UTF-8"))!!.groupValues[1])
        login.mDataBinding.btnLogin.performClick()
        waitFor { login.isFinishing }
        assertEquals("登录成功", toast())
        // The new user's name ends in the phone number's last four digits: 13800138000 gives
        // "8000".
        assertEquals("用户8000", b.tvUserName.text.toString())
        // Once logged in, the head image has no click listener.
        assertFalse(b.ivHead.hasOnClickListeners())

        // Each row's click is replayed into MyTypeActivity and its title read, in the order
        // history, collect, download.
        val titles = listOf(b.llHistory, b.llCollect, b.llDownload).map {
            it.performClick()
            start(MyTypeActivity::class.java, next(main)).mDataBinding.toolbar.tvTitle.text.toString()
        }
        assertEquals(listOf("我的历史", "我的收藏", "我的下载"), titles)
        b.ivSetting.performClick()
        // Only the class of the started intent is checked; SettingsActivity is not launched here.
        assertEquals(SettingsActivity::class.java.name, next(main).component!!.className)
    }

    @Test
    fun myPagesListHistoryCollectsAndDownloadsAndOpenTheMatchingBrowser() {
        signIn()
        runBlocking {
            // Four v1 collects (types 1, 1, 2 and 3) and 25 v2 wallpaper collects with ids 701 to
            // 725, all for the signed-in user.
            listOf("1" to "201", "1" to "202", "2" to "101", "3" to "301").forEach { (t, id) -> api.addCollect(hashMapOf("type" to t, "id" to id)) }
            (701..725).forEach { api.addV2Collect(hashMapOf("type" to "2", "id" to "$it")) }
        }
        // collects: videos, then wallpapers of both paths, 20 a page
        val collects = myType(2).supportFragmentManager.findFragmentByTag("myType")!!
        val videos = page(collects, MyItemHistoryFragment::class.java, 0)
        // Videos come newest first: 201 was added before 202.
        assertEquals(listOf("202", "201"), ids(videos))
        tap(videos, 0)
        assertEquals(VideoBrowseActivity::class.java.name, next(videos.requireActivity()).component!!.className)
        val walls = page(collects, MyItemHistoryFragment::class.java, 1)
        // 21 = the one v1 wallpaper (101) plus a first page of 20 v2 ones; loading more brings the
        // last 5, for 26 in all.
        assertEquals(21, ids(walls).size)
        // Load-more is called directly on the fragment instead of by scrolling the list.
        walls.onLoadMore(walls.mDatabind.refreshLayout)
        waitFor { ids(walls).size == 26 }
        // group collects in the container screen
        val groups = start(MineContainerActivity::class.java, Intent().putExtra("type", 7))
        assertEquals("我的组图", groups.binding.titleView.text.toString())
        waitFor { groups.supportFragmentManager.fragments.filterIsInstance<MyItemGroupFragment>().any { ids(it) == listOf("301") } }

        // history: empty video tab, one wallpaper that opens the preview, a two-picture set split in two
        var saved = 0
        // Each save's callback counts a success, and the wait needs all three: wallpaper 101, a
        // type-6 entry with two comma-separated image urls, and a download of video 201.
        HistoryRepository.saveHistory(HistoryBean(2, "", "${server.baseUrl}img/77d8c8.png", 1L, "101")) { if (it) saved++ }
        HistoryRepository.saveHistory(HistoryBean(6, "", "${server.baseUrl}img/aaaaaa.png,${server.baseUrl}img/bbbbbb.png", 2L, "9")) { if (it) saved++ }
        DownloadRepository.saveDownloadLog(DownloadLogBean(1, "", "${server.baseUrl}video/201.mp4", 3L, "201")) { if (it) saved++ }
        waitFor { saved == 3 }
        val history = myType(4).supportFragmentManager.findFragmentByTag("myType")!!
        val noVideo = page(history, MyItemHistoryFragment::class.java, 0)
        // There is no video history, so the page shows the empty-data text.
        assertEquals(listOf(app.getString(R.string.null_data_txt)), emptyText(noVideo))
        val wall = page(history, MyItemHistoryFragment::class.java, 1)
        waitFor { ids(wall) == listOf("101") }
        tap(wall, 0)
        assertEquals(ImageViewPreviewActivity::class.java.name, next(wall.requireActivity()).component!!.className)
        val two = page(history, TwoPicHistoryFragment::class.java, 2)
        // The two urls of the type-6 entry become two items; tapping the second opens the
        // two-picture preview.
        waitFor { list(two).adapter!!.itemCount == 2 }
        tap(two, 1)
        assertEquals(TwoPicPreviewActivity::class.java.name, next(two.requireActivity()).component!!.className)
        // downloads
        val downloads = myType(3).supportFragmentManager.findFragmentByTag("myType")!!
        val downloaded = page(downloads, MyItemHistoryFragment::class.java, 0)
        waitFor { ids(downloaded) == listOf("201") }
        // a refresh once the downloads are gone empties the page
        kotlin.concurrent.thread { unnamed.AppDatabase.instance.downloadLogDao().deleteAll() }.join()
        downloaded.onRefresh(downloaded.mDatabind.refreshLayout)
        // The page must both empty its adapter and show its empty layout.
        waitFor { ids(downloaded).isEmpty() && downloaded.mDatabind.nullDataLayout.visibility == View.VISIBLE }

        // without a network an empty list says so
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val offline = page(myType(4).supportFragmentManager.findFragmentByTag("myType")!!, MyItemHistoryFragment::class.java, 3)
        assertEquals(listOf(app.getString(R.string.null_data_network)), emptyText(offline))
    }

    @Test
    fun editsNicknameAndSignatureOnTheServerAndOtherTypesShowTheBookPage() {
        signIn()
        // A null type leaves the extra out, which the last check in this test relies on.
        fun edit(type: Int?) = start(UserEditThreeActivity::class.java, Intent().apply { type?.let { putExtra("GOTO_USER_EDIT_TYPE_KEY", it) } })
        val nick = edit(1)
        assertEquals("昵称", nick.mDataBinding.toolbar.titleText.text.toString())
        val f = nick.supportFragmentManager.findFragmentByTag("myType") as UserTypeEditFragment
        // Whitespace alone counts as empty: saving is refused with a toast.
        f.mDataBinding.etContent.setText("  ")
        f.mDataBinding.tvSave.performClick()
        assertEquals("请输入昵称", toast())
        f.mDataBinding.etContent.setText("新名字")
        f.mDataBinding.tvSave.performClick()
        // The screen finishes once the server accepts the nickname.
        waitFor { nick.isFinishing }
        assertEquals("修改成功", toast())
        val sign = edit(2).supportFragmentManager.findFragmentByTag("myType") as UserTypeEditFragment
        sign.mDataBinding.etContent.setText("天天开心")
        sign.mDataBinding.tvSave.performClick()
        waitFor { sign.requireActivity().isFinishing }
        // both are stored for the user and kept by the server (an empty update answers the server's user)
        val user = LaunchState.getInstance().getUserInfo()!!
        // Both values are stored on the current user.
        assertEquals("新名字" to "天天开心", user.nickname to user.signature)
        val saved = runBlocking { api.updateCenterInfo(hashMapOf()) }
        // The assertion message is the whole reply; both saved strings must appear in its data.
        assertTrue(saved.toString(), saved.code == "200" && saved.data.toString().contains("新名字") && saved.data.toString().contains("天天开心"))

        // Type 3 shows BookFragment instead of the text editor.
        assertTrue(edit(3).supportFragmentManager.findFragmentByTag("myType") is BookFragment)
        // Without the type extra, the screen shows an error toast.
        edit(null)
        assertEquals("传递数据异常", toast())
    }

    @Test
    fun settingsEditsTheProfileAndLogsOutEvenWithATokenTheServerRefuses() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mDataBinding.bottomTab.getTabAt(4)!!.select()
        var user: UserFragment? = null
        waitFor { user = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().firstOrNull { it.isResumed }; user != null }
        // Started directly rather than through a click.
        val settings = start(SettingsActivity::class.java, Intent())
        val s = settings.mDataBinding
        // Two spaces separate the label and the version.
        assertEquals("版本号  1.0.0", s.tvVersion.text.toString())
        // the rows open the signature and nickname editors; a saved nickname shows on the user page
        s.tvSignature.performClick()
        // The signature row asks for editor type 2; 0 would mean the extra was missing.
        assertEquals(2, next(settings).getIntExtra("GOTO_USER_EDIT_TYPE_KEY", 0))
        s.tvNickname.performClick()
        val nick = start(UserEditThreeActivity::class.java, next(settings))
        val f = nick.supportFragmentManager.findFragmentByTag("myType") as UserTypeEditFragment
        f.mDataBinding.etContent.setText("小明")
        f.mDataBinding.tvSave.performClick()
        waitFor { nick.isFinishing }
        // The resumed user page picks up the new nickname without being reopened.
        assertEquals("小明", user!!.mBinding.tvUserName.text.toString())
        // a token the server no longer knows still signs out here, with the server's message
        LaunchState.getInstance().setUserInfo(LaunchState.getInstance().getUserInfo()!!.copy(token = "gone"))
        s.tvLogout.performClick()
        waitFor { settings.isFinishing }
        assertEquals("请先登录", toast())
        assertFalse(LaunchState.getInstance().isLogin())
        assertEquals("点击登录", user!!.mBinding.tvUserName.text.toString())
        val out = start(SettingsActivity::class.java, Intent()).mDataBinding
        // When logged out, a new settings screen hides the nickname, signature and logout rows.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(out.tvNickname, out.tvSignature, out.tvLogout).map { it.visibility })
    }
}
