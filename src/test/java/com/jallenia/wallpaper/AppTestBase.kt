package com.jallenia.wallpaper

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.InetAddress
import java.net.ServerSocket

/** Robolectric tests run the app against one stub server on 127.0.0.1, started once per JVM. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        val server: StubServer by lazy {
            StubServer.start(0).also {
                System.setProperty("wallpaper.api.url", it.baseUrl)
                System.setProperty("wallpaper.report.url", it.baseUrl)
            }
        }
    }

    init {
        server
    }

    /** Runs [block] with the app's server address pointing at a closed port, so every request fails. */
    fun <T> offline(block: () -> T): T {
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty("wallpaper.api.url", "http://127.0.0.1:$port/")
        try { return block() } finally { System.setProperty("wallpaper.api.url", server.baseUrl) }
    }

    /** Runs the main looper until [done] holds, letting network and database threads finish. */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
