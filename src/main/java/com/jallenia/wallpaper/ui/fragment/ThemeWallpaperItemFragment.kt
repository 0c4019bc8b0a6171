/*
 * Shows a paged, pull-to-refresh list of two-picture wallpaper records for one list type and lets
 * the user download every image of a record. Refresh and load-more requests go to the view model
 * with listType, and the observer merges each result into the adapter. A download tap passes a
 * permission check, then starts one download per URL. The downloads share counters, so the toast
 * and the download log happen once, after the last callback. isLoading blocks a second batch until
 * then.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentCommonRefreshListBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.model.ListRecords
import com.jallenia.wallpaper.ui.adapter.TwoPicCategoryAdapter
import com.jallenia.wallpaper.ui.viewmodel.ThemeWallpaperItemViewModel
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.FileNameUtil
import unnamed.ActivityNavigator
import unnamed.DispatcherHolder
import unnamed.DownloadCallback
import unnamed.DownloadRepository
import unnamed.Logger
import unnamed.OnRefreshLoadMoreListener
import unnamed.RefreshLayout
import unnamed.RetryListener
import kotlinx.coroutines.launch

class ThemeWallpaperItemFragment : BaseLazyFragment<ThemeWallpaperItemViewModel, FragmentCommonRefreshListBinding>(),
    OnRefreshLoadMoreListener, RetryListener {

    /**
     * Defaults to 1 and is replaced in onCreate by the "TYPE_KEY" argument that newInstance
     * stores.
     */
    private var listType = 1
    private var adapter: TwoPicCategoryAdapter? = null
    private var isLoading = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_common_refresh_list
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = requireActivity().let { TwoPicCategoryAdapter(it) }
        binding.recyclerView.adapter = adapter
        // Opens the preview at the tapped picture's position with downloading enabled; a null urls
        // field is passed as an empty string.
        adapter?.setImageClickListener {  listWallpaperModel,position ->
            CommonUtil.toTwoPicPreviewActivity(requireActivity(),listWallpaperModel.urlList,listWallpaperModel.id.toString(),listWallpaperModel.urls?:"",position=position,isAd=false,isNeedDownload=true)
        }
        adapter?.setDownloadListener { data ->
            loadRecords(data)
        }
        binding.refreshLayout.setEnableLoadMore(true)


        //设置刷新监听
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // The fragment itself is the listener, so refresh calls onRefresh and load-more calls
        // onLoadMore below.
        binding.refreshLayout.setRetryListener(this)

        //触发自动刷新
        binding.refreshLayout.autoRefresh()

    }

    /**
     * Shared by every download in a batch. A batch runs alone: isLoading stays set until its last
     * download completes, so a new batch never resets them while callbacks are pending.
     */
    private var completedCount = 0
    private var totalCount = 0
    private var failedCount = 0
    private fun loadRecords(data: ListRecords) {
        // 使用 BaseActivity 的 checkPermissions 方法检查和请求权限
        (requireActivity() as BaseActivity<*, *>).checkPermissions(
            permissionReject = { ActivityNavigator.launcher(requireActivity()) },
            permissionAllow = {
                // 防止重复点击
                if (isLoading) {
                    // This leaves only the permissionAllow lambda, so a tap during a running batch
                    // is ignored without any message.
                    return@checkPermissions
                }

                data.urlList?.takeIf { it.isNotEmpty() }?.let { urlList ->
                    isLoading = true
                    // The counters are reset before any download starts because each callback
                    // compares completedCount with totalCount to find the last one.
                    totalCount = urlList.size
                    completedCount = 0
                    failedCount = 0

                    // A null or empty urlList starts nothing, so no toast and no log follow.
                    urlList.forEach { url ->
                        downloadRecordImage(url, data)
                    }
                }
            }
        )
    }


    private fun downloadRecordImage(url: String, data: ListRecords) {
        try {
            // 根据url生成文件名
            val fileName = "${FileNameUtil.getFileName(url)}.jpg"
            AriaDownloadManagement.instance
                .startOneDownloadFile(requireActivity(), url, fileName, object : DownloadCallback {
                    override fun onDownloadComplete(success: Boolean) {
                        completedCount++
                        if (!success) failedCount++
                        if (completedCount == totalCount) {
                            isLoading = false
                            // The result is fixed before launching, so the posted toast uses this
                            // batch's outcome.
                            val allSuccess = failedCount == 0
                            // The toast is posted to the main dispatcher rather than shown
                            // directly from the callback.
                            launch(DispatcherHolder.main) {
                                if (allSuccess) {
                                    (requireActivity() as BaseActivity<*, *>)
                                        .showToast("下载成功 SDcard/Download目录")
                                } else {
                                    (requireActivity() as BaseActivity<*, *>)
                                        .showToast("下载失败，存储权限未获取")
                                }
                            }
                            // One log entry of type 6 is saved per batch, whether or not the
                            // downloads succeeded, keyed by the record's id and urls.
                            DownloadRepository.saveDownloadLog(
                                DownloadLogBean(
                                    type = 6,
                                    url = data.urls ?: "",
                                    update = System.currentTimeMillis(),
                                    coverUrl = "",
                                    idType = data.id.toString()
                                )
                            ) { isSuccess ->
                                Logger.info(if (isSuccess) "保存下载记录成功" else "保存下载记录失败")
                            }
                        }
                    }

                    override fun onDownloadProgress(progress: Int) {
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
            // A download that never started never completes: later taps may start again.
            isLoading = false
            (requireActivity() as BaseActivity<*, *>).showToast("URL下载异常")
        }
    }


    /**
     * Repeats the auto-refresh from initView, so each lazy load reloads from the first page.
     */
    override fun lazyLoadData() {
        //触发自动刷新
        binding.refreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.onRefresh(listType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore(listType)
    }


    override fun initDataObserver() {
        viewModel.listLiveData.observe(this@ThemeWallpaperItemFragment) {
            adapter?.let { adapter ->
                adapter.appendData(it, viewModel.pageNo != 1)
                // The empty view depends on the adapter's merged data, not on the size of this
                // page.
                if (adapter.getData().size == 0) {
                    binding.nullDataView.visibility = View.VISIBLE
                } else {
                    binding.nullDataView.visibility = View.GONE
                }
            }

            // Both states are finished on every emission, whichever action started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

        }
    }


    companion object {
        fun newInstance(type: Int): ThemeWallpaperItemFragment {
            val fragment = ThemeWallpaperItemFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE_KEY", type)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, listType stays at 1.
        arguments?.let { bundle ->
            listType = bundle.getInt("TYPE_KEY")
        }
    }
}
