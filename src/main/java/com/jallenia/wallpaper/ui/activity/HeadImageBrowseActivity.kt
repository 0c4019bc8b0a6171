/*
 * Pages through head or meme images, one HeadBrowseFragment per url, starting at the index extra.
 * The download button saves the current page's image as a jpg once storage permission is granted.
 * On success it writes a download log entry with the type extra, which keeps heads and memes
 * apart. start packs the parallel url and id arrays into extras, turning nulls into empty strings.
 */
package com.jallenia.wallpaper.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.FragmentAdapter
import com.jallenia.wallpaper.databinding.ActivityHeadImageBrowseBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.dialog.fragment.HeadBrowseFragment
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.FileNameUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DownloadListener
import unnamed.DownloadLogRepository

/**
 * 头像、表情包浏览：每页一个 HeadBrowseFragment，工具栏可下载当前图片（type 4 头像，5 表情包）
 */
class HeadImageBrowseActivity : BaseActivity<BaseViewModel<*>, ActivityHeadImageBrowseBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_head_image_browse

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        // A missing extra becomes an empty array, which leaves the pager with no pages.
        val urls = intent.getStringArrayExtra("datas").orEmpty()
        val ids = intent.getStringArrayExtra("ids").orEmpty()
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }
        val adapter = FragmentAdapter(this)
        urls.forEachIndexed { index, url -> adapter.addFragment(HeadBrowseFragment.newInstance(url), index, index.toLong()) }
        mDataBinding.viewPager.adapter = adapter
        mDataBinding.viewPager.setCurrentItem(intent.getIntExtra("index", 0), false)
        mDataBinding.tvDownload.isVisible = intent.getBooleanExtra("showTools", true)
        mDataBinding.tvDownload.setOnClickListener {
            val index = mDataBinding.viewPager.currentItem
            // ids may be shorter than urls; a missing id is logged as an empty string.
            download(urls[index], ids.getOrElse(index) { "" })
        }
    }

    private fun download(url: String, id: String) = requestStoragePermission(onGranted = {
        AriaDownloadManagement.instance.startOneDownloadFile(this, url, "${FileNameUtil.getFileName(url)}.jpg",
            object : DownloadListener {
                override fun onDownloadComplete(isSuccess: Boolean) {
                    // The toast is switched to the main dispatcher, while the log save below runs
                    // on the callback's own thread.
                    launch(Dispatchers.Main) { showToast(if (isSuccess) "下载成功 SDcard/Download目录" else "下载失败") }
                    // Only successful downloads are logged. The url fills both url fields, the
                    // time is the moment of completion, and the type defaults to 4.
                    if (isSuccess) DownloadLogRepository.saveDownloadLog(
                        DownloadLogBean(intent.getIntExtra("type", 4), url, url, System.currentTimeMillis(), id)
                    ) {}
                }

                // Progress updates are ignored.
                override fun onDownloadProgress(progress: Int) {
                }
            })
    })

    override fun initDataObserver() {
    }

    companion object {
        /**
         * type is stored with each download, 4 for heads and 5 for memes. showTools set to false
         * hides the download button.
         */
        fun start(
            activity: Activity, datas: Array<out String?>, ids: Array<out String?>, index: Int, type: Int,
            showTools: Boolean = true
        ) {
            activity.startActivity(
                Intent(activity, HeadImageBrowseActivity::class.java)
                    .putExtra("datas", datas.map { it.orEmpty() }.toTypedArray())
                    .putExtra("ids", ids.map { it.orEmpty() }.toTypedArray())
                    .putExtra("index", index).putExtra("type", type).putExtra("showTools", showTools)
            )
        }
    }
}
