/*
 * Shows a two-column grid of type-6 records, read from the download store when type is 1 and from
 * the history store for any other type. A url that holds several comma-joined addresses becomes
 * one grid entry per address. lazyLoadData starts a refresh on the refresh layout. The refresh
 * listener registered in initView routes onRefresh and onLoadMore into loadData, which refills
 * dataList in place and then finishes the refresh. The adapter and the click handler both read
 * that same dataList. A click sends every entry's url and the tapped position to the preview
 * screen, and the empty view appears whenever a query returns no records.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.adapter.WallpaperTypeAdapter
import com.jallenia.wallpaper.databinding.FragmentCommonRefreshListBinding
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.ui.viewmodel.TwoPicHistoryViewModel
import com.jallenia.wallpaper.util.CommonUtil

import unnamed.DownloadRepository
import unnamed.HistoryRepository
import unnamed.NetworkUtil
import unnamed.OnRefreshLoadMoreListener
import unnamed.RefreshLayout
import unnamed.RetryListener

class TwoPicHistoryFragment :
    BaseLazyFragment<TwoPicHistoryViewModel, FragmentCommonRefreshListBinding>(),
    OnRefreshLoadMoreListener, RetryListener {

    /**
     * Set from arguments in onCreate. Without arguments it stays 0, which takes the history branch
     * of loadData.
     */
    private var type = 0 //记录类型 1：保存  其他：浏览
    private var adapter: WallpaperTypeAdapter? = null
    /**
     * onRefresh resets this to 1 and onLoadMore adds 1.
     */
    private var pageNumber = 1
    /**
     * The same list object goes to the adapter in initView, so loadData clears and refills it in
     * place and then notifies the adapter.
     */
    private var dataList: ArrayList<BaseDbBean> = ArrayList()

    companion object {
        // The type is stored under "type_key", and onCreate reads it back under that same key; for
        // example, newInstance(1) lists saved records.
        fun newInstance(type: Int): TwoPicHistoryFragment {
            val fragment =
                TwoPicHistoryFragment()
            fragment.arguments = Bundle().apply {
                putInt("type_key", type)
            }
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            type = getInt("type_key")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_refresh_list
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(
            requireContext(), 2
        )
        adapter = WallpaperTypeAdapter(dataList, false)
        mBinding.recyclerView.adapter = adapter
        // Urls are collected in dataList order, so position points at the same entry in the
        // preview list; the last argument is true for browsing history and false for saved
        // records.
        adapter?.setOnItemClickListener { _, _, position ->
            val structureList = ArrayList<String>()
            for (bean in dataList) {
                structureList.add(bean.url)
            }
            CommonUtil.toTwoPicPreviewActivity(
                requireActivity(),
                structureList,
                "6", "", false, position, false,
                type != 1
            )
        }

        // Only pull-to-refresh is enabled, but the listener handles both refresh and load-more
        // callbacks.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun lazyLoadData() {
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * 结构化数据
     */
    private fun loadData(refreshLayout: RefreshLayout) {
        // Both branches query with 6 and handle the result in a callback with the same steps; only
        // the source repository differs.
        if (type == 1) {
            DownloadRepository.queryByType(6) {
                // When there are results, the empty view is hidden and the list is rebuilt from
                // scratch, so a refresh never duplicates entries.
                if (it.isNotEmpty()) {
                    nullDataView(false)
                    dataList.clear()
                    val structureList = ArrayList<BaseDbBean>()
                    for (item in it) {
                        // A record is kept if either url or coverUrl is non-empty. A record with
                        // only coverUrl takes the single-entry branch below.
                        if (!TextUtils.isEmpty(item.url) || !TextUtils.isEmpty(item.coverUrl)) {
                            // Example: the url "a,b" sets item.url to "a" and then to "b", with a
                            // setDataType call after each, giving two entries.
                            if (item.url.contains(",")) {
                                val imgArray: List<String> = item.url.split(",")
                                for (imgUrl in imgArray) {
                                    item.url = imgUrl
                                    structureList.add(
                                        BaseDbBean().setDataType(
                                            item
                                        )
                                    )
                                }
                            } else {
                                structureList.add(
                                    BaseDbBean().setDataType(
                                        item
                                    )
                                )
                            }
                        }
                    }
                    // The list is built in full before it reaches dataList, so the adapter is
                    // notified once with the complete list.
                    dataList.addAll(structureList)
                    adapter?.notifyDataSetChanged()
                } else {
                    // Old entries are cleared before the empty view shows, so no stale cards
                    // remain behind it.
                    dataList.clear()
                    adapter?.notifyDataSetChanged()
                    nullDataView(true)
                }
                // This runs in both result cases, so the refresh indicator stops even when nothing
                // was found.
                refreshLayout.finishRefresh()
            }
        } else {
            HistoryRepository.queryByType(6) {
                if (it.isNotEmpty()) {
                    nullDataView(false)
                    dataList.clear()
                    val structureList = ArrayList<BaseDbBean>()
                    for (item in it) {
                        if (!TextUtils.isEmpty(item.url) || !TextUtils.isEmpty(item.coverUrl)) {
                            // As in the saved branch, a comma-joined url fans out into one entry per
                            // part, and a single url gives one entry.
                            if (item.url.contains(",")) {
                                val imgArray: List<String> = item.url.split(",")
                                for (imgUrl in imgArray) {
                                    item.url = imgUrl
                                    structureList.add(
                                        BaseDbBean().setDataType(
                                            item
                                        )
                                    )
                                }
                            } else {
                                structureList.add(BaseDbBean().setDataType(item))
                            }
                        }
                    }
                    dataList.addAll(structureList)
                    adapter?.notifyDataSetChanged()
                } else {
                    dataList.clear()
                    adapter?.notifyDataSetChanged()
                    nullDataView(true)
                }
                // As in the saved branch, this ends the refresh whether or not records were found.
                refreshLayout.finishRefresh()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        // Reloads the whole list from the store.
        loadData(refreshLayout)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNumber += 1
        // Reloads the same full query as a refresh.
        loadData(refreshLayout)
    }


    /**
     * 是否显示空布局
     */
    private fun nullDataView(isNullData: Boolean) {
        // A true argument shows the empty view, with image and text chosen by network state. A
        // false argument hides it. Visibility is assigned only when it changes.
        if (isNullData) {
            if (mBinding.nullDataView.visibility != View.VISIBLE) {
                mBinding.nullDataView.visibility = View.VISIBLE
            }

            // Connected means the store is genuinely empty. Without a network, the network-error
            // image and text are shown instead.
            if (NetworkUtil.isNetworkConnected(requireContext())) {//有网络
                mBinding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.ic_null_data)
                mBinding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
                    .text = mBinding.nullDataView.context.getText(
                    R.string.null_data_txt)
            } else//无网络
            {
                mBinding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
                    .text = mBinding.nullDataView.context.getText(
                    R.string.null_data_network)
                mBinding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (mBinding.nullDataView.visibility != View.GONE) {
                mBinding.nullDataView.visibility = View.GONE
            }
        }
    }
}
