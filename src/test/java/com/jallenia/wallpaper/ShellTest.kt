/*
 * Covers app start-up and the launch shell: channel and client values and privacy state after
 * start, the foreground and background events posted on the bus as the process lifecycle moves,
 * the splash agreement dialog with its two links, declining, the checkbox that channel 003
 * requires, and page switching with MainActivity's bottom tabs. The dialog is found as the
 * fragment tagged agreement and read through its window's decor view. Consent is read and written
 * through PreferenceStore under is_accept_agreement. The channel is changed only inside
 * try/finally, so later tests see its earlier value.
 */
package com.jallenia.wallpaper

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.bnnwallpaper.energy.R
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.tools.Tools
import com.jallenia.wallpaper.config.AppConfig
import com.jallenia.wallpaper.event.AppStatusChangedEvent
import com.jallenia.wallpaper.ui.activity.WallpaperSplashActivity
import com.jallenia.wallpaper.ui.fragment.TabRankFragment
import com.jallenia.wallpaper.ui.fragment.TabWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.UserFragment
import com.jallenia.wallpaper.ui.main.MainActivity
import com.jallenia.wallpaper.util.PrivacyUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ChannelManager
import unnamed.PreferenceStore
import java.time.Duration

class ShellTest : AppTestBase() {
    private fun launchSplash() = Robolectric.buildActivity(
        WallpaperSplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    private fun agreementView(splash: WallpaperSplashActivity) =
        (splash.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment).dialog!!.window!!.decorView

    /**
     * Records the isBackground flag of each AppStatusChangedEvent in arrival order; it receives
     * events only while registered with the default EventBus.
     */
    class StatusLog {
        val events = ArrayList<Boolean>()
        @Subscribe fun on(e: AppStatusChangedEvent) { events += e.isBackground }
    }

    @Test
    fun appStartSetsUpConfigAndReportsForegroundAndBackground() {
        assertEquals(ChannelManager.getChannelName(), Tools.channelName)
        assertEquals("100003", Tools.appClient)
        assertFalse(PrivacyUtil.isAgreePrivacy())
        // Earlier runs in this JVM keep activities open, so the process owner's registry is driven as the last
        // activity stopping and the next one starting would drive it.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // The log is registered after the first stop, so only the events from the start, resume
        // and stop below are collected.
        val log = StatusLog().also { EventBus.getDefault().register(it) }
        try {
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            // distinct() collapses repeated reports, so this checks that a foreground report
            // (false) came first and a background report (true) followed.
            assertEquals(listOf(false, true), log.events.distinct())
        } finally {
            // Unregistering in finally stops the log from collecting events in later tests when an
            // assertion fails.
            EventBus.getDefault().unregister(log)
        }
        // Consent stored by an earlier run is restored on the next start.
        PreferenceStore.put("is_accept_agreement", true)
        // init reads the stored flag again, so consent counts as given without the dialog.
        AppConfig.instance.init(RuntimeEnvironment.getApplication())
        assertTrue(PrivacyUtil.isAgreePrivacy())
    }

    @Test
    fun decliningClosesTheAppAndTheLinksOpenTheAgreementPages() {
        val splash = launchSplash()
        assertEquals("温馨提示（版本 1.0.0）", agreementView(splash).findViewById<TextView>(R.id.tv_hint0).text.toString())
        val text = agreementView(splash).findViewById<TextView>(R.id.but_agreement)
        // The agreement text holds exactly two clickable spans; each is clicked in turn, and the
        // activity it starts must be WebViewActivity, whose title and url extras are collected.
        val spans = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, spans.size)
        val pages = spans.map { span ->
            span.onClick(text)
            shadowOf(splash).nextStartedActivity.also {
                assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            }.let { it.getStringExtra("title") to it.getStringExtra("url") }
        }
        assertEquals(listOf("用户协议" to server.baseUrl + "agreement/user", "隐私政策" to server.baseUrl + "agreement/privacy"), pages)

        agreementView(splash).findViewById<View>(R.id.tvDisagree).performClick()
        // Idling runs what the click posted before the checks; declining finishes the splash,
        // stores nothing and starts no activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertEquals(false, PreferenceStore.get("is_accept_agreement", false))
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun channel003DialogNeedsItsBoxTickedBeforeAgreeing() {
        val before = ChannelManager.getChannel()
        ChannelManager.setChannel("003")
        try {
            val splash = launchSplash()
            val view = agreementView(splash)
            // The bottom stub is still uninflated when the dialog first shows.
            assertTrue(view.findViewById<View>(R.id.v_bottom_one) is ViewStub)
            // The main looper clock is moved on one second before each Agree click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            view.findViewById<View>(R.id.buAgree).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // With the box unticked, Agree only shows a toast: consent stays unstored and the
            // splash stays open.
            assertEquals("我已阅读并知晓《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
            assertEquals(false, PreferenceStore.get("is_accept_agreement", false))
            assertFalse(splash.isFinishing)

            // After the box icon is ticked, the next Agree stores consent and the splash starts
            // MainActivity.
            view.findViewById<View>(R.id.buAgree_ico).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            view.findViewById<View>(R.id.buAgree).performClick()
            assertEquals(true, PreferenceStore.get("is_accept_agreement", false))
            waitFor { shadowOf(splash).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        } finally {
            ChannelManager.setChannel(before)
        }
    }

    @Test
    fun bottomTabsSwitchPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.bottomTab)
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        assertEquals(listOf("首页", "精选", "壁纸", "排行", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Only tabs 2, 3 and 4 are clicked, each paired with the fragment class its page should
        // show.
        for ((index, type) in listOf(2 to TabWallpaperFragment::class.java, 3 to TabRankFragment::class.java, 4 to UserFragment::class.java)) {
            tabs.getTabAt(index)!!.view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            val shown = main.supportFragmentManager.fragments
                .filter { (it.view?.parent as? View)?.run { parent == pager.getChildAt(0) && left == 0 } == true }
            assertEquals(listOf(type), shown.map { it.javaClass })
        }
    }
}
