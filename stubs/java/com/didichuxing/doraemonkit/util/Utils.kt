// Stand-in for DoKit's (com.didichuxing.doraemonkit) init entry; the dev tool itself is not rebuilt.
package com.didichuxing.doraemonkit.util

import android.app.Application

object Utils {
    internal var app: Application? = null

    /** DoKit's init: keeps the app for [ToastUtils]; the tool's panels are not part of this build. */
    fun init(app: Application) {
        this.app = app
    }
}
