/*
 * Shows a paged list of paired wallpaper records with pull-to-refresh and load-more, and downloads
 * every image URL of a record when its download action is tapped. initView wires the toolbar,
 * adapter and refresh layout and starts an automatic refresh; the refresh and load-more callbacks
 * ask the view model for class id 5. initDataObserver appends each delivered page and stops both
 * loading indicators. A download tap passes a storage permission check into loadAllUrls, which
 * resets the shared counters and starts one download per URL; the completion that brings the count
 * to the total clears isDownloading, shows one toast and saves one download log entry.
 */
package com.jallenia.wallpaper.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.databinding.ActivityCommonRefreshListBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.model.ListRecords
import com.jallenia.wallpaper.ui.adapter.TwoPicCategoryAdapter
import com.jallenia.wallpaper.ui.viewmodel.OtherWallpaperViewModel
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.FileNameUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityActionProvider
import unnamed.DownloadRepository
import unnamed.Logger
import unnamed.OnDownloadListener
import unnamed.OnRefreshLoadMoreListener
import unnamed.RefreshLayout
import unnamed.RetryListener

class OtherWallpaperActivity :
    BaseActivity<OtherWallpaperViewModel, ActivityCommonRefreshListBinding>(),
    OnRefreshLoadMoreListener, RetryListener {
    private var adapter: TwoPicCategoryAdapter? = null

    /**
     * Guards against starting a second batch while one runs; it is cleared by the last completion
     * of a batch or when starting a download throws.
     */
    private var isDownloading = false
    
    // 下载进度跟踪属性
    private var totalCount = 0
    /**
     * Counts finished downloads whether or not they succeeded, so the end of the batch can be
     * detected; e.g. with 3 URLs where one fails, it reaches 3 and equals totalCount while
     * failedCount is 1, so the failure toast is shown.
     */
    private var downloadedCount = 0
    private var failedCount = 0

    /**
     * 下载单个URL
     * @param url 要下载的URL
     * @param urlRecord ListRecords对象
     */
    private fun downLoadMethod(url: String,urlRecord: ListRecords) {

        try {

            // 生成文件名
            val fileName = FileNameUtil.getFileName(url) + ".jpg"
            // The saved name is derived from the URL with ".jpg" appended, and each URL gets its
            // own listener that shares the counters above.
            AriaDownloadManagement.instance.startOneDownloadFile(
                this,
                url,
                fileName,  // 文件保存name
                object : OnDownloadListener {
                    override fun onDownloadProgress(progress:Int) {
                    }

                    override fun onDownloadComplete(isSuccess: Boolean) {
                        downloadedCount++
                        if (!isSuccess) failedCount++
                        
                        // 所有URL下载完成后再显示结果消息
                        if (downloadedCount == totalCount) {
                            isDownloading = false
                            val allSuccess = failedCount == 0
                            // The toast is launched on the main dispatcher through the activity's
                            // own coroutine scope rather than shown directly from the download
                            // callback.
                            this@OtherWallpaperActivity.launch(
                                Dispatchers.Main,  // 使用主线程调度器
                            ) {
                                showToast(
                                    if (allSuccess) "下载成功 SDcard/Download目录"
                                    else "下载失败，存储权限未获取"
                                )
                            }
                            // Only one log entry is written per batch, built from the record
                            // rather than from the individual URL, with an empty cover URL and the
                            // record id as text.
                            DownloadRepository.saveDownloadLog(
                                DownloadLogBean(
                                    type = 6,
                                    coverUrl = "",
                                    url = urlRecord.urls ?: "",
                                    update = System.currentTimeMillis(),
                                    idType = urlRecord.id.toString()
                                )
                            ){
                                Logger.log(if (it) "保存下载记录成功" else "保存下载记录失败")
                            }
                        }
                    }
                }
            )
            
        } catch (e: Exception) {
            // Catches only failures raised while starting a download; each failing URL shows its
            // own toast, and lets later taps start again, as that URL never completes.
            e.printStackTrace()
            isDownloading = false
            showToast("URL下载异常")
        }
    }
    
    /**
     * 下载记录中的所有URL
     */
    private fun loadAllUrls(urlRecord: ListRecords) {
        // When permission is denied, the action returned by the provider is invoked with this
        // activity; nothing is downloaded.
        checkStoragePermissions(
            onPermissionDenied = {
                ActivityActionProvider.getAction().invoke(this@OtherWallpaperActivity)
            },
            onPermissionGranted = {
                if (!isDownloading) {
                    // 初始化下载进度
                    val urls = urlRecord.urlList
                    if (!urls.isNullOrEmpty()) {
                        // Set before any download starts so early completions compare against the
                        // real total; the record's downloads run alone until the last completes,
                        // and an empty list starts nothing and shows no toast.
                        isDownloading = true
                        totalCount = urls.size
                        downloadedCount = 0
                        failedCount = 0
                        
                        // 逐个启动所有URL的下载
                        urls.forEach { url ->
                            downLoadMethod(url, urlRecord)
                        }
                    }
                }
            }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_refresh_list
    }

    override fun initDataObserver() {
        viewModel.apply {
            listLiveData.observe(this@OtherWallpaperActivity) {
                adapter?.let { adp ->
                    adp.appendData(it, viewModel.pageNo != 1)
                    if (adp.getData().isEmpty()) {
                        mDataBinding.emptyContainer.visibility = View.VISIBLE
                    } else {
                        mDataBinding.emptyContainer.visibility = View.GONE
                    }
                }
                // Both indicators are finished on every delivery, since the observer cannot tell
                // whether a refresh or a load-more produced the page.
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
            }
        }

    }

    override fun initView() {
        mDataBinding.toolbar.apply {
            tvTitle.text = "其他壁纸"
            ivBack.setOnClickListener {
                this@OtherWallpaperActivity.finish()
            }
        }
        mDataBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = TwoPicCategoryAdapter(this)
        mDataBinding.rvList.adapter = adapter

        // Tapping an image opens the preview with the whole record's URL list, its id and the
        // tapped position, with downloading enabled there.
        adapter?.setImageClickListener { url, position ->
                CommonUtil.toTwoPicPreviewActivity(
                    this,
                    url.urlList,
                    url.id.toString(),
                    url.urls ?: "",
                    position = position,
                    isAd = false,
                    isNeedDownload = true
                )
        }


        adapter?.setDownloadListener { urlEntry ->
            loadAllUrls(urlEntry)
        }

        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Starts the first load, so no separate initial request is made.
        mDataBinding.refreshLayout.autoRefresh()


    }

    /**
     * Both paging callbacks request class id 5; the view model's pageNo decides whether the
     * observer appends or starts over.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore(classId = 5)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.onRefresh(classId = 5)
    }

    /**
     * The toolbar's status bar view is handed to the base activity as the status bar area.
     */
    override fun getStatusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
}
