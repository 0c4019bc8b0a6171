// Stand-in for com.tencent.mmkv.MMKV (its AAR holds only native libraries): the init the app calls.
package com.tencent.mmkv

import android.content.Context
import java.io.File

class MMKV private constructor() {
    companion object {
        private var rootDir: String? = null

        /** Makes the store's root folder under the app's files; returns its path. */
        @JvmStatic
        fun initialize(context: Context, logLevel: MMKVLogLevel): String =
            rootDir ?: File(context.filesDir, "mmkv").apply { mkdirs() }.absolutePath.also { rootDir = it }
    }
}
