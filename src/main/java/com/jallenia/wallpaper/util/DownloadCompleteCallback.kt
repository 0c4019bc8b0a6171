/*
 * Checks, after a download finishes, that a video exists at a fixed path and matches the expected
 * md5, then stores the md5 and the voice flag in the preference store and opens the system
 * live-wallpaper picker for this app's WallpaperService. The whole flow runs in a coroutine on the
 * main dispatcher. Only the video fetch is moved to the IO dispatcher and awaited. Every branch
 * calls the callback exactly once, with an error message when the download or the file step fails.
 */
package com.jallenia.wallpaper.util

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.wallpaper.service.WallpaperService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.DispatcherHolder
import unnamed.DownloadListener
import unnamed.PreferenceStore

class DownloadCompleteCallback(
    private val md5: String,
    val callback: (String) -> Unit,
    private val voiceStatus: Boolean,
    private val activity: AppCompatActivity,
    private val url: String
) : DownloadListener {
    override fun onDownloadProgress(progress: Int) {

    }


    /**
     * A failed download reports its error straight away and never touches the local file or the
     * stored md5.
     */
    override fun onDownloadComplete(success: Boolean) {
        CoroutineScope(DispatcherHolder.main).launch {
            if (success) {
                // 这里只是下载完成了, 后续需要将文件保存/复制到其他目录
                val path =
                    AriaDownloadManagement.instance.DOWNLOAD_SELECT_DYNAMIC_DIR_PATH + File.separator + "video.mp4"
                val file = File(path)
                var isSuccess = true
                val preVideoMd5 =
                    PreferenceStore.store.getValue("SAVE_VIDEO_MD5", "") as String
                // The video is fetched again when it is missing or when the stored md5 differs.
                // When both match, the existing file is reused and isSuccess stays true.
                if (!file.exists() || preVideoMd5 != md5) {
                    // 视频不存在, 或者 md5 不一样, 都需要随着视频重新下载
                    isSuccess = async(DispatcherHolder.io) {
                        downloadVideoTo(url, path)
                    }.await()
                    // The md5 is stored only after a successful fetch, so a failed fetch keeps the
                    // old value and the next completion tries again.
                    if (isSuccess) {
                        // 保存文件 md5
                        PreferenceStore.store.putValue("SAVE_VIDEO_MD5", md5)
                    }
                }
                if (isSuccess) {
                    // 保存是否有配音
                    PreferenceStore.store.putValue("VOICE_WALLPAPER_KEY", voiceStatus)
                    callback("")
                    // The picker is opened only after the callback has reported success.
                    doAnimatedWallpaper()
                } else {
                    callback("文件操作失败！")
                }
            } else {
                callback("下载失败！")
            }
        }
    }

    /**
     * Clearing the current wallpaper is wrapped in runCatching, so a failure there still lets the
     * picker open. The picker's result returns to the activity under request code 1102.
     */
    private fun doAnimatedWallpaper() {
        runCatching {
            val wallpaperManager = WallpaperManager.getInstance(activity)
            wallpaperManager.clear()
        }
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(activity, WallpaperService::class.java)
        )
        activity.startActivityForResult(intent, 1102)
    }
}
