/*
 * Shows one ranking list as a three-column grid with pull-to-refresh and load-more. The list type
 * comes from the fragment arguments and is passed to every view model request. The refresh
 * layout's callbacks call the view model, and its list LiveData then fills the adapter, toggles
 * the empty view and closes both indicators. A tap turns the whole adapter list into preview
 * models and opens the image preview at the tapped position.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentCommonRefreshListBinding
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.adapter.MainClassifyAdapter
import com.jallenia.wallpaper.ui.viewmodel.RankItemViewModel
import com.jallenia.wallpaper.util.CommonUtil
import unnamed.OnRefreshLoadMoreListener
import unnamed.RefreshLayout
import unnamed.RetryListener

class RankItemFragment:BaseLazyFragment<RankItemViewModel,FragmentCommonRefreshListBinding>(), OnRefreshLoadMoreListener,
    RetryListener {
    /**
     * Kept only when no arguments were set; otherwise onCreate replaces it, and getInt gives 0 if
     * TYPE_KEY is absent.
     */
    private var listType: Int = 8
    private var adapter: MainClassifyAdapter? = null

    companion object {
        /**
         * Stores the type under TYPE_KEY so it survives fragment recreation and is read back in
         * onCreate.
         */
        fun newInstance(type: Int): RankItemFragment {
            val fragment = RankItemFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE_KEY", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            listType = it.getInt("TYPE_KEY")
        }
    }

    // 获取布局ID，返回布局文件ID
    override fun getLayoutId(): Int {
        return R.layout.fragment_common_refresh_list
    }

    // 初始化数据观察者，监听ViewModel中的数据变化
    override fun initDataObserver() {
        // 获取列表数据的LiveData
        getViewModel().listLiveData.observe(this) {
            // 根据数据显示或隐藏空视图
            adapter?.apply {
                // Page 1 replaces the list and any later page is appended, so the empty check
                // below sees the merged data.
                updateData(it, getViewModel().pageNo != 1)
                if (getData().size == 0) {
                    getBinding().nullDataView.visibility = View.VISIBLE
                } else {
                    getBinding().nullDataView.visibility = View.GONE
                }
            }
            // 完成刷新和加载
            getBinding().refreshLayout.finishRefresh()
            getBinding().refreshLayout.finishLoadMore()
        }
    }

    // 初始化视图，设置布局和适配器等
    override fun initView() {
        // 设置Grid布局，每行3个item
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 根据item类型设置占用的列数
                return if (adapter?.getItemViewType(position) == 1)
                    3
                else 1
            }
        }
        // 设置RecyclerView的布局管理器和适配器
        getBinding().recyclerView.layoutManager = gridLayoutManager
        // 初始化适配器
        adapter = MainClassifyAdapter(
            requireActivity(),
            true
        )
        getBinding().recyclerView.adapter = adapter
        // 设置适配器的点击监听事件
         adapter?.setListener { item, position ->
             val dataList = adapter?.getData() ?: ArrayList()
             val models = ArrayList<PreviewImageModel>()
             dataList.forEach {
                 models.add(
                     PreviewImageModel(
                         it.id,
                         2,
                         url = it.url
                     )
                 )
             }
             // The context is cast to BaseActivity, so the host activity must be one.
             CommonUtil.toImageViewPreviewActivity(
                 getContext() as BaseActivity<*, *>,
                 models,
                 position = position,
                 type = 2,
                 isAd = false,
                 isShowLike = true,
             )
         }
        with(getBinding().refreshLayout){
            setEnableLoadMore(true)
        // 设置刷新和加载更多的监听器
            setOnRefreshListener(this@RankItemFragment)
            setOnLoadMoreListener(this@RankItemFragment)

        }


    }

    /**
     * autoRefresh fires onRefresh, so the first page loads through the same path as a manual pull.
     */
    override fun lazyLoadData() {
        // 首次加载时自动刷新
        getBinding().refreshLayout.autoRefresh()
    }

    // 刷新列表数据
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getViewModel().onRefresh(listType)
    }

    // 加载更多列表数据
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getViewModel().loadMore(listType)
    }
}
