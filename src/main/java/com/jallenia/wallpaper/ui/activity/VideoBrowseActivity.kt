/*
 * Pages through videos passed in as parallel url, cover and id arrays, each page showing a
 * VideoView over its cover. A page starts playing when it is attached to the window and pauses
 * when detached, and its cover hides once the video is prepared. Set-wallpaper downloads the
 * current video as an mp4 after storage permission is granted. It then hands the result to
 * DownloadCompleteCallback along with the voice checkbox state.
 */
package com.jallenia.wallpaper.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityVideoBrowseBinding
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.DownloadCompleteCallback
import com.jallenia.wallpaper.util.FileNameUtil

/**
 * 视频浏览：上下滑动播放，工具栏可设为动态壁纸（是否带声音）
 */
class VideoBrowseActivity : BaseActivity<BaseViewModel<*>, ActivityVideoBrowseBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_video_browse

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        val videos = intent.getStringArrayExtra("videos").orEmpty()
        val covers = intent.getStringArrayExtra("covers").orEmpty()
        val ids = intent.getStringArrayExtra("ids").orEmpty()
        mDataBinding.toolbar.backButton.setColorFilter(Color.WHITE)
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }
        // When showTools is false, the set-wallpaper tools are hidden.
        mDataBinding.llTools.isVisible = intent.getBooleanExtra("showTools", true)
        mDataBinding.viewPager.adapter = PageAdapter(videos, covers)
        mDataBinding.viewPager.setCurrentItem(intent.getIntExtra("index", 0), false)
        mDataBinding.tvSetWallpaper.setOnClickListener {
            val index = mDataBinding.viewPager.currentItem
            // The id is passed as md5. When ids has no entry at this index, the video url is
            // passed instead.
            setLiveWallpaper(videos[index].orEmpty(), ids.getOrNull(index) ?: videos[index].orEmpty())
        }
    }

    /** Downloads the video; DownloadCompleteCallback saves it for WallpaperService and opens the chooser. */
    private fun setLiveWallpaper(url: String, md5: String) = requestStoragePermission(onGranted = {
        showToast("视频下载中...")
        AriaDownloadManagement.instance.startOneDownloadFile(
            this, url, "${FileNameUtil.getFileName(url)}.mp4",
            DownloadCompleteCallback(md5, { if (it.isNotEmpty()) showToast(it) }, mDataBinding.cbVoice.isChecked, this, url)
        )
    })

    override fun initDataObserver() {
    }

    private class PageAdapter(val videos: Array<out String?>, val covers: Array<out String?>) :
        RecyclerView.Adapter<PageHolder>() {
        /**
         * The page count follows videos. covers may be shorter, and a missing cover loads null.
         */
        override fun getItemCount() = videos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_video_browse, parent, false))

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // The cover is shown again on every bind, because a recycled holder may have hidden it
            // for an earlier video.
            holder.cover.isVisible = true
            Glide.with(holder.cover).load(covers.getOrNull(position)).into(holder.cover)
            holder.video.setVideoPath(videos[position])
        }

        // The page on screen plays; a page leaving the screen pauses.
        override fun onViewAttachedToWindow(holder: PageHolder) = holder.video.start()

        override fun onViewDetachedFromWindow(holder: PageHolder) = holder.video.pause()
    }

    private class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val video: VideoView = view.requireViewById(R.id.videoView)
        val cover: ImageView = view.requireViewById(R.id.ivCover)

        init {
            // Looping is set on every prepare, and the cover stays visible until the first prepare
            // of this video finishes.
            video.setOnPreparedListener {
                it.isLooping = true
                cover.isVisible = false
            }
        }
    }

    companion object {
        /**
         * Nulls in any array become empty strings. index sets the first page, and showTools
         * controls the toolbar.
         */
        fun start(
            activity: Activity, videos: Array<out String?>, covers: Array<out String?>, ids: Array<out String?>,
            index: Int, showTools: Boolean = true
        ) {
            activity.startActivity(
                Intent(activity, VideoBrowseActivity::class.java)
                    .putExtra("videos", videos.map { it.orEmpty() }.toTypedArray())
                    .putExtra("covers", covers.map { it.orEmpty() }.toTypedArray())
                    .putExtra("ids", ids.map { it.orEmpty() }.toTypedArray())
                    .putExtra("index", index).putExtra("showTools", showTools)
            )
        }
    }
}
