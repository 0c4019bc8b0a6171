/*
 * Runs the app end to end on a fixed 360x640 dp screen against the stub server, then prints a text
 * outline of what MainActivity shows and saves a PNG of its window. idleUntil pumps the main
 * looper while background work goes on. describe walks the view tree to build the outline, and
 * start also polls that outline to decide when enough images have loaded.
 */
package com.jallenia.wallpaper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bnnwallpaper.energy.R
import com.google.android.material.tabs.TabLayout
import com.jallenia.wallpaper.ui.activity.WallpaperSplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The start (README): Robolectric hosts the app as Android would. The stub server listens on
 * 127.0.0.1:8086, where the app's base URL setting points; the launcher intent opens the splash,
 * the agreement is accepted, and MainActivity's first tab is printed and saved as target/screen.png.
 * Run by scripts/start.sh; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * Idles the main looper and sleeps 50 ms in turn until done returns true or timeoutMs runs
     * out; on timeout it just returns, so a caller that needs the result must check it.
     */
    private fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun describe(view: View, out: MutableList<String>) {
        // Hidden views and views with no on-screen area are skipped, together with their children.
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(android.graphics.Rect())) return
        // TabLayout is matched before ViewGroup because it is one; its tabs make a single line
        // with the selected tab in brackets, and the walk does not descend into it.
        when (view) {
            is TabLayout -> out += "tabs: " + (0 until view.tabCount).joinToString(" | ") {
                val tab = view.getTabAt(it)!!
                if (tab.isSelected) "[${tab.text}]" else "${tab.text}"
            }
            is TextView -> if (view.text.isNotBlank()) out += "text: ${view.text}"
            is ImageView -> if (view.drawable != null && view.id != View.NO_ID)
                out += "image: ${view.resources.getResourceEntryName(view.id)}"
            is ViewGroup -> (0 until view.childCount).forEach { describe(view.getChildAt(it), out) }
        }
    }

    @Test
    fun start() {
        val server = StubServer.start(8086)
        val splash = Robolectric.buildActivity(
            WallpaperSplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        val agreement = splash.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment?
        println("splash: agreement dialog shown = ${agreement != null}")
        // The dialog is absent when consent is already stored, so the click happens only if it
        // exists.
        agreement?.dialog?.findViewById<View>(R.id.buAgree)?.performClick()
        var next: Intent? = null
        idleUntil(10000) { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val intent = next ?: error("the splash did not go on")
        println("started: ${intent.component?.className}")
        // The started intent is replayed on the class it names, as the system would launch it.
        val main = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent)
            .setup().get()
        val root = main.window.decorView
        // Waits up to 15 s for at least seven named images to be visible, then idles 2 s more
        // before the final outline is taken.
        idleUntil(15000) { mutableListOf<String>().also { describe(root, it) }.count { it.startsWith("image") } >= 7 }
        idleUntil(2000) { false }
        val lines = mutableListOf<String>()
        describe(root, lines)
        lines.forEach { println("screen: $it") }
        // The decor view is drawn into a bitmap of its laid-out size; PNG is lossless, so the
        // quality value 100 has no effect.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screen.png (${root.width}x${root.height})")
        server.stop()
    }
}
