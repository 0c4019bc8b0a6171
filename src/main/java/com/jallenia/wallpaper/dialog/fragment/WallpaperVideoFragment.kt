/*
 * Shows a class's wallpapers or videos in a three-column grid that is fed page by page.
 * lazyLoadData starts an automatic refresh. The refresh layout's callbacks call load with page 1
 * or pageNo + 1, and load runs fetch off the main thread, then on success stores the page and
 * hands the records to the adapter. After each attempt the indicator is stopped and the empty view
 * is toggled. Subclasses may override fetch and openPreview.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bnnwallpaper.energy.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.databinding.FragmentWallpaperVideoBinding
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.MainWallpaperAdAdapter
import com.jallenia.wallpaper.util.CommonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiClient
import unnamed.NetworkUtil
import unnamed.OnRefreshLoadMoreListener
import unnamed.RefreshLayout

/**
 * One class's wallpapers (isWallpaper) or videos in a 3-column grid, paged by pull to refresh and
 * load more; a tap opens the image preview or the video browser.
 */
open class WallpaperVideoFragment :
    BaseLazyFragment<BaseViewModel<*>, FragmentWallpaperVideoBinding>(), OnRefreshLoadMoreListener {

    companion object {
        fun newInstance(id: Int, isWallpaper: Boolean, pageType: Int): WallpaperVideoFragment =
            WallpaperVideoFragment().apply {
                arguments = Bundle().apply {
                    putInt("ID_KEY", id)
                    putBoolean("IS_WALLPAPER_KEY", isWallpaper)
                    putInt("PAGE_TYPE_KEY", pageType)
                }
            }
    }

    /**
     * The page size is sent with every request and is also used by SearchResultFragment's fetch.
     */
    protected val pageSize = 20
    /**
     * The last page loaded successfully. It starts at 1 and changes only in load's success branch,
     * so a load more asks for pageNo + 1.
     */
    private var pageNo = 1
    private lateinit var adapter: MainWallpaperAdAdapter

    override fun getLayoutId(): Int = R.layout.fragment_wallpaper_video

    override fun initView() {
        adapter = MainWallpaperAdAdapter(requireActivity())
        adapter.setListener { _, position -> openPreview(adapter.getData(), position) }
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = load(refreshLayout, 1)

    /**
     * For example, after pages 1 to 3 have loaded, pageNo is 3 and this asks for page 4. If that
     * fails, pageNo stays 3 and the next attempt asks for 4 again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) = load(refreshLayout, pageNo + 1)

    /** The records of [page]; a reply other than "200" throws IllegalStateException with its msg. */
    protected open suspend fun fetch(page: Int): List<FreewallpaperDiscoverTabRecord> {
        val args = requireArguments()
        val params = hashMapOf(
            "classId" to args.getInt("ID_KEY").toString(),
            "pageNo" to page.toString(),
            "pageSize" to pageSize.toString()
        )
        val api = ApiClient.wallpaperApi()
        return if (args.getBoolean("IS_WALLPAPER_KEY")) {
            api.getWallpaperNewList(params).dataOrThrow().records
        } else {
            api.getVideoListPage(HashMap<String, String?>(params)).dataOrThrow().records
        }
    }

    /**
     * Unwraps a reply: code "200" yields data, and anything else throws IllegalStateException
     * carrying the server msg, which load tells apart from other failures.
     */
    protected fun <T> BaseResponse<T>.dataOrThrow(): T = if (code == "200") data else throw IllegalStateException(msg)

    private fun load(refreshLayout: RefreshLayout, page: Int) {
        launch {
            // fetch runs on the IO dispatcher and runCatching turns any exception into a failed
            // Result, so the code after it runs on both outcomes.
            withContext(Dispatchers.IO) { runCatching { fetch(page) } }
                .onSuccess {
                    pageNo = page
                    // The second argument is true for pages after the first and false on refresh.
                    adapter.updateData(ArrayList(it), page > 1)
                }
                .onFailure {
                    // An IllegalStateException carries the server's message; any other exception
                    // shows the generic network failure text.
                    ToastUtils.showShort(if (it is IllegalStateException) it.message else "网络请求失败，请重试")
                }
            // Stops whichever indicator this load started, on success or failure.
            if (page == 1) refreshLayout.finishRefresh() else refreshLayout.finishLoadMore()
            // Checked after each attempt, so a failed refresh on an empty list still shows the
            // empty view.
            showEmpty(adapter.getData().isEmpty())
        }
    }

    private fun showEmpty(show: Boolean) {
        val view = mDataBinding.nullDataView
        view.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) return
        // When the empty view is shown, its image and text depend on connectivity: a no-data
        // message when online and a network error when offline.
        val online = NetworkUtil.isNetworkConnected(requireContext())
        view.findViewById<ImageView>(R.id.null_data_image)
            .setImageResource(if (online) R.mipmap.ic_null_data else R.mipmap.icon_error_network)
        view.findViewById<TextView>(R.id.tv_null_data)
            .setText(if (online) R.string.null_data_txt else R.string.null_data_network)
    }

    /** Pictures open in the image preview; when the tapped item has a video, the list plays as videos. */
    protected open fun openPreview(datas: List<FreewallpaperDiscoverTabRecord>, position: Int) {
        // Only the tapped item's videoUrl is checked. If that item has a video, every item's
        // videoUrl, coverUrl and id go to the video browser in parallel arrays indexed like datas.
        if (datas[position].videoUrl.isEmpty()) {
            val images = ArrayList(datas.map { PreviewImageModel(it.id, 2, it.url) })
            CommonUtil.toImageViewPreviewActivity(requireActivity(), images, position = position, type = 2, isAd = false)
        } else {
            VideoBrowseActivity.start(
                requireActivity() as AppCompatActivity,
                Array<String?>(datas.size) { datas[it].videoUrl },
                Array<String?>(datas.size) { datas[it].coverUrl },
                Array<String?>(datas.size) { datas[it].id.toString() },
                position
            )
        }
    }
}
