/*
 * Shows a five-tab category screen: static wallpapers, dynamic wallpapers, and three
 * ClassifyListFragment lists. Each tab switches its page directly, because swiping is turned off.
 * ClassifyListFragment loads one list page by page from the API, picking the call by its type, and
 * sends taps to the browser that suits that type. Its page counter moves forward only when a load
 * succeeds.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.adapter.FragmentAdapter
import com.jallenia.wallpaper.databinding.ActivityClassifyWallpaperBinding
import com.jallenia.wallpaper.databinding.FragmentCommonRefreshListBinding
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.adapter.MainClassifyAdapter
import com.jallenia.wallpaper.ui.fragment.StaticWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.TransWallpaperFragment
import com.jallenia.wallpaper.util.CommonUtil
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.OnRefreshLoadMoreListener
import unnamed.RefreshLayout

/**
 * 分类：静态、动态壁纸分类和组图、头像、表情包列表；type 是打开时选中的标签（2 组图，3 头像，4 表情包）
 */
class ClassifyWallPaperActivity : BaseActivity<BaseViewModel<*>, ActivityClassifyWallpaperBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_classify_wallpaper

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.titleText.text = "分类"
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }
        val adapter = FragmentAdapter(this)
        listOf(
            "静态壁纸" to StaticWallpaperFragment(),
            "动态壁纸" to TransWallpaperFragment(),
            "组图" to ClassifyListFragment.newInstance(2),
            "头像" to ClassifyListFragment.newInstance(3),
            "表情包" to ClassifyListFragment.newInstance(4)
        ).forEachIndexed { index, (name, fragment) ->
            mDataBinding.classifyTab.addTab(mDataBinding.classifyTab.newTab().setText(name), false)
            adapter.addFragment(fragment, index, index * 100L)
        }
        mDataBinding.classifyTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mDataBinding.viewPager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mDataBinding.viewPager.adapter = adapter
        // With swiping off, pages change only through the tab listener above.
        mDataBinding.viewPager.isUserInputEnabled = false
        // The type extra is a tab index: 2 opens groups, 3 heads and 4 memes. A value outside 0 to
        // 4 gives null, and no tab is selected.
        mDataBinding.classifyTab.getTabAt(intent.getIntExtra("type", 0))?.select()
    }

    override fun initDataObserver() {
    }

    companion object {
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, ClassifyWallPaperActivity::class.java).putExtra("type", type))
        }
    }
}

/**
 * A paged grid of one list: 2 groups, 3 heads, 4 memes, 5 newest videos, 6 daily picks. A tap opens
 * the matching browser.
 */
class ClassifyListFragment : BaseLazyFragment<BaseViewModel<*>, FragmentCommonRefreshListBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Read lazily from the arguments, so the fragment must be built with newInstance;
     * requireArguments throws when there is no bundle.
     */
    private val type by lazy { requireArguments().getInt("TYPE_KEY") }
    /**
     * The last page that loaded successfully; onLoadMore asks for the page after it.
     */
    private var pageNo = 1
    private lateinit var adapter: MainClassifyAdapter

    override fun getLayoutId(): Int = R.layout.fragment_common_refresh_list

    override fun initView() {
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), requireArguments().getInt("SPAN_KEY", 3))
        // The second argument is false only for the newest-video list, type 5.
        adapter = MainClassifyAdapter(requireActivity(), type != 5)
        binding.recyclerView.adapter = adapter
        // Hands the adapter's whole current list, with the tapped position, to open.
        adapter.setListener { _, position -> open(adapter.getData(), position) }
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        load(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        load(pageNo + 1)
    }

    /**
     * Loading waits until the fragment is first shown, and then goes through a refresh of the
     * layout.
     */
    override fun lazyLoadData() {
        binding.refreshLayout.autoRefresh()
    }

    override fun initDataObserver() {
    }

    private fun load(page: Int) = launch {
        // 21 items per page fill seven rows of the default three columns.
        val params = hashMapOf("pageNo" to "$page", "pageSize" to "21")
        // A thrown error toasts and becomes null. A non-200 code also becomes null, after check
        // toasts the server message.
        val records = runCatching {
            val api = ApiClient.getApiService()
            // Types 2 to 5 each have their own endpoint; any other type, such as 6, gets the
            // newest wallpaper list.
            when (type) {
                2 -> api.getGroupList(params).check()?.records
                3 -> api.getAvatarClassifyList(params).check()?.records
                4 -> api.getEmotsList(params).check()?.records
                5 -> api.getNewVideoFeed(params).check()?.records
                else -> api.getNewWallpaperList(params).check()?.records
            }
        }.onFailure { toast("网络请求失败，请重试") }.getOrNull()
        // On failure pageNo stays the same, so with pageNo 3 a failed load(4) is retried as page 4
        // on the next load-more. Page 1 replaces the list, and later pages append to it.
        if (records != null) {
            pageNo = page
            adapter.updateData(records, page != 1)
        }
        // The empty view follows the adapter after the attempt, so a failed refresh over existing
        // items keeps them on screen.
        binding.nullDataView.isVisible = adapter.getData().isEmpty()
        // Both finish calls run every time, so whichever indicator started is stopped.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Returns data only when the code is "200". Any other code toasts msg and returns null, even
     * if data is present.
     */
    private fun <T> BaseResponse<T>.check(): T? = if (code == "200") data else null.also { toast(msg) }

    private fun toast(msg: String) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

    private fun open(list: List<FreewallpaperDiscoverTabRecord>, position: Int) {
        val item = list[position]
        // Ids line up index by index with the url arrays built below.
        val ids = list.map { it.id.toString() }.toTypedArray()
        when (type) {
            2 -> CommonUtil.toGroupsImageViewPreviewActivity(requireActivity(), item.name, item.id.toString())
            // Downloads and history keep heads as 4 and memes as 5.
            3, 4 -> HeadImageBrowseActivity.start(
                requireActivity(), list.map { it.url }.toTypedArray(), ids, position, type + 1
            )
            // Video urls, cover urls and ids go in as parallel arrays, so one position picks the
            // same item in all three.
            5 -> VideoBrowseActivity.start(
                requireActivity(), list.map { it.videoUrl }.toTypedArray(),
                list.map { it.coverUrl }.toTypedArray(), ids, position
            )
            else -> CommonUtil.toImageViewPreviewActivity(
                requireActivity(), ArrayList(list.map { PreviewImageModel(it.id, 2, it.url) }),
                position = position, type = 2, isAd = false
            )
        }
    }

    companion object {
        /**
         * spanCount sets the number of grid columns, 3 unless given; HomeMoreWallpapaerActivity
         * passes its own value.
         */
        fun newInstance(type: Int, spanCount: Int = 3) = ClassifyListFragment().apply {
            arguments = Bundle().apply {
                putInt("TYPE_KEY", type)
                putInt("SPAN_KEY", spanCount)
            }
        }
    }
}
