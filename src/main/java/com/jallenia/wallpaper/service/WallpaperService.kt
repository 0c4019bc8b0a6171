/*
 * Plays video.mp4 from the download directory on the live wallpaper surface. Each engine builds
 * its MediaPlayer when the surface appears. It starts or pauses the player as the wallpaper is
 * shown or hidden, and releases it when the surface goes away. If setup throws, the player stays
 * null, so the later visibility and release calls do nothing.
 */
package com.jallenia.wallpaper.service

import android.media.MediaPlayer
import android.view.SurfaceHolder
import com.jallenia.wallpaper.util.AriaDownloadManagement
import java.io.File
import unnamed.PreferenceStore

/**
 * Live wallpaper that loops the saved video on the wallpaper surface, with sound only when the
 * stored voice setting is on.
 */
class WallpaperService : android.service.wallpaper.WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            val path = AriaDownloadManagement.instance.DOWNLOAD_SELECT_DYNAMIC_DIR_PATH + File.separator + "video.mp4"
            // Volume is 1 when the stored voice setting is true and 0 otherwise, applied to both
            // channels.
            val volume = if (PreferenceStore.get("VOICE_WALLPAPER_KEY", false) as Boolean) 1f else 0f
            player = runCatching {
                MediaPlayer().apply {
                    setSurface(holder.surface)
                    setDataSource(path)
                    isLooping = true
                    setVolume(volume, volume)
                    // Preparation is asynchronous, so playback starts here only if the wallpaper
                    // is already visible; otherwise onVisibilityChanged starts it later.
                    setOnPreparedListener { if (isVisible) it.start() }
                    prepareAsync()
                }
            }.getOrNull()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            runCatching { if (visible) player?.start() else player?.pause() }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            player = null
            super.onSurfaceDestroyed(holder)
        }
    }
}
