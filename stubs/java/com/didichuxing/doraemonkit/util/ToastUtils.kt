// Stand-in for DoKit's com.didichuxing.doraemonkit.util.ToastUtils: the one toast member the app calls.
package com.didichuxing.doraemonkit.util

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {
    /** Shows [text] as a short toast, on the main thread whichever thread calls. */
    fun showShort(text: CharSequence?) {
        val app = Utils.app ?: Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
        val show = Runnable { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }
}
