/*
 * Checks the first launch from the launcher: accepting the agreement on the splash starts
 * MainActivity and stores consent, so a second launch skips the dialog.
 */
package com.jallenia.wallpaper

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bnnwallpaper.energy.R
import com.jallenia.wallpaper.ui.activity.WallpaperSplashActivity
import com.jallenia.wallpaper.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTestBase() {
    /**
     * The controller is returned after setup, so each call is a new launch with the launcher
     * intent.
     */
    private fun launch() = Robolectric.buildActivity(
        WallpaperSplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup()

    @Test
    fun agreeingOpensMainAndALaterLaunchSkipsTheDialog() {
        val splash = launch().get()
        val dialog = splash.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.buAgree).performClick()
        waitFor { shadowOf(splash).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        val again = launch().get()
        assertEquals(null, again.supportFragmentManager.findFragmentByTag("agreement"))
        // A later launch has either finished already or started its next activity; either way it
        // went on without asking.
        assertTrue(again.isFinishing || shadowOf(again).nextStartedActivity != null)
    }
}
