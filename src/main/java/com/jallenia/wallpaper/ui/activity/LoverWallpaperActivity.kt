/*
 * Shows a paged list of lover-wallpaper items and can download every picture of one item. The view
 * model's listLiveData drives the adapter, and each emission also ends the refresh layout's
 * refresh and load-more spinners. Pull-to-refresh and load-more both call the view model with the
 * argument 6. A download tap first asks for storage permission and then starts one download per
 * URL. The callbacks of that batch share the counters below, and after the last callback a single
 * toast and a single download-log record follow.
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
import com.jallenia.wallpaper.ui.viewmodel.LoverWallpaperViewModel
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.FileNameUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DownloadListener
import unnamed.DownloadRepository
import unnamed.Logger
import unnamed.OnRefreshLoadMoreListener
import unnamed.PermissionUtil
import unnamed.RefreshLayout
import unnamed.RetryListener

/**
 * 情侣壁纸页面
 */
class LoverWallpaperActivity : BaseActivity<LoverWallpaperViewModel, ActivityCommonRefreshListBinding>(), 
    OnRefreshLoadMoreListener, RetryListener {

    // 下载相关变量
    private var isDownloading = false
    /**
     * Number of URLs in the item being downloaded; each callback compares completedCount with it
     * to find the last callback.
     */
    private var totalCount = 0
    /**
     * Counts the callbacks received so far in the current batch, whether they succeeded or failed.
     */
    private var completedCount = 0
    /**
     * Counts the callbacks that reported failure; if it is still zero when the batch ends, the
     * success toast is shown.
     */
    private var failedCount = 0

    // 列表适配器
    private var adapter: TwoPicCategoryAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_common_refresh_list

    override fun initDataObserver() {
        // 监听列表数据
        viewModel.listLiveData.observe(this) { list ->
            adapter?.let {
                // The second argument is false only when the view model's pageNo is 1, and true
                // for any later page such as 2 or 3.
                it.appendData(list, viewModel.pageNo != 1)
                // Emptiness is checked on the adapter's data after the call, not on the list just
                // received.
                if (it.getData().isEmpty()) {
                    mDataBinding.placeholderView.visibility = View.VISIBLE
                } else {
                    mDataBinding.placeholderView.visibility = View.GONE
                }
            }
            // Both are finished on every emission, because one observer serves refresh and
            // load-more and the code does not track which of them is running.
            mDataBinding.refreshLayout.finishRefresh()
            mDataBinding.refreshLayout.finishLoadMore()
        }
    }

    override fun initView() {
        // 设置标题
        mDataBinding.toolbar.tvTitle.text = "情侣壁纸"
        mDataBinding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        // 初始化RecyclerView
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is created before its click and download listeners are set, so the safe
        // calls below always find it.
        adapter = TwoPicCategoryAdapter(this)
        mDataBinding.recyclerView.adapter = adapter
        
        // 设置图片点击监听
        adapter?.setImageClickListener { item, index ->
            // 跳转到二图预览页面
            CommonUtil.toTwoPicPreviewActivity(
                this,
                item.urlList,
                item.id.toString(),
                item.urls ?: "",
                position = index,
                isAd = false,
                isNeedDownload = true
            )
        }
        
        // 设置下载监听
        adapter?.setDownloadListener { item ->
            // 直接执行下载逻辑，不显示选择框
            requestDownload(item)
        }
        
        // 设置下拉刷新和上拉加载监听
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        // This activity handles refresh, load-more and retry, and each of them goes through the
        // view model.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mDataBinding.refreshLayout.setRetryListener(this)
        // Starts a refresh as soon as the view is built, so the first page is requested through
        // onRefresh with no separate initial call.
        mDataBinding.refreshLayout.autoRefresh()
        
        setupStatusBar()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh and load-more pass the same 6 to the view model.
        viewModel.onRefresh(6)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore(6)
    }

    override fun getStatusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    /**
     * 请求权限后下载全部图片
     */
    private fun requestDownload(item: ListRecords) {
        // 使用PermissionUtil请求权限
        requestPermission(
            onRequest = {
                PermissionUtil.storageCheck().invoke(this)
            },
            onGranted = {
                if (isDownloading) {
                    // 已经在下载中，直接返回
                    return@requestPermission
                }
                
                // 下载列表中所有图片
                item.urlList?.takeIf { it.isNotEmpty() }?.let { urls ->
                    // 开始下载流程; it ends when the last file of this item completes, and taps
                    // meanwhile are ignored, so the counters belong to this item alone.
                    isDownloading = true
                    // The counters are reset before the first download starts, so no callback sees
                    // values from an earlier batch. For example, 3 URLs give totalCount 3, and the
                    // finishing branch runs on the third callback.
                    totalCount = urls.size
                    completedCount = 0
                    failedCount = 0
                    
                    // One download per URL; a null or empty urlList starts nothing.
                    for (url in urls) {
                        // Each call registers its own listener, and all of these listeners update
                        // the same activity fields.
                        downLoadMethod(url, item)
                    }
                }
            }
        )
    }

    /**
     * Starts the download of a single file and feeds its result into the shared counters; item is
     * used only to build the log record when the batch ends.
     */
    private fun downLoadMethod(downurl: String, item: ListRecords) {
        try {
            // 根据下载地址生成文件名
            var fileName = FileNameUtil.getFileName(downurl)
            // The .jpg suffix is always appended to whatever FileNameUtil returns; for example,
            // abc becomes abc.jpg.
            fileName = "$fileName.jpg"

            AriaDownloadManagement.instance.startOneDownloadFile(
                this,
                downurl,
                fileName,
                object : DownloadListener {
                    override fun onDownloadComplete(isSuccess: Boolean) {
                        // Failures count too, so the toast and log run once the last callback
                        // arrives; the toast tells success only when no file of the item failed.
                        completedCount++
                        if (!isSuccess) failedCount++
                        if (completedCount == totalCount) {
                            // Cleared before the toast and the log, so a tap right after the last
                            // callback can start a new batch.
                            isDownloading = false
                            val allSuccess = failedCount == 0
                            // The toast is posted to the main dispatcher because the thread of
                            // this callback is not fixed here; allSuccess is captured first, so
                            // the toast uses the value from this moment.
                            launch(Dispatchers.Main) {
                                if (allSuccess) {
                                    showToast("下载成功 SDcard/Download目录")
                                } else {
                                    showToast("下载失败，存储权限未获取")
                                }
                            }

                            // 保存下载记录到本地
                            val downloadLogBean = DownloadLogBean(
                                url = item.urls ?: "",
                                type = 6,
                                coverUrl = "",
                                update = System.currentTimeMillis(),
                                idType = item.id.toString()
                            )
                            // One record is written per item, not per file, using the item's urls
                            // string and id with the fixed type 6; the result is only logged.
                            DownloadRepository.saveDownloadLog(downloadLogBean) { flag ->
                                Logger.log(if (flag) "保存下载记录成功" else "保存下载记录失败")
                            }
                        }
                    }

                    // Progress is ignored, and only completion moves the counters.
                    override fun onDownloadProgress(progress: Int) {
                    }
                }
            )
        } catch (ex: Exception) {
            // Only exceptions thrown while starting the download land here; the counters are left
            // untouched.
            ex.printStackTrace()
            // A download that never started never completes: later taps may start again.
            isDownloading = false
            // Because this method runs once per URL, the toast can appear once for every URL that
            // fails to start.
            showToast("URL下载异常")
        }
    }
}
