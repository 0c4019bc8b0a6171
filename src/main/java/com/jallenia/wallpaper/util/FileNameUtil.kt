package com.jallenia.wallpaper.util

import android.app.WallpaperManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.WallpaperTarget

object FileNameUtil {

    /** The link's last path segment without query or extension, e.g. ".../a/b12.png?x=1" gives "b12". */
    fun getFileName(url: String): String {
        val name = url.substringBefore('?').substringBefore('#').trimEnd('/').substringAfterLast('/')
            .substringBeforeLast('.')
        return name.ifEmpty { Integer.toHexString(url.hashCode()) }
    }

    /**
     * Downloads the image at [url] and sets it as the wallpaper of [target]. [callback] runs on the
     * main thread with "" on success or the failure message.
     */
    fun downloadAndSetWallpaper(
        activity: AppCompatActivity,
        url: String,
        target: WallpaperTarget,
        callback: (String) -> Unit
    ) {
        val which = when (target) {
            WallpaperTarget.LockWallpaper -> WallpaperManager.FLAG_LOCK
            WallpaperTarget.DesktopWallpaper -> WallpaperManager.FLAG_SYSTEM
            else -> WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM
        }
        activity.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    URL(url).openStream().use {
                        WallpaperManager.getInstance(activity).setStream(it, null, true, which)
                    }
                }
            }
            callback(result.exceptionOrNull()?.let { it.message ?: "设置壁纸失败" } ?: "")
        }
    }
}
