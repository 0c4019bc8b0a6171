/*
 * Shows a paged, pull-to-refresh list of collected items wrapped as BaseDbBean rows. initView sets
 * up the refresh layout and the adapter. lazyLoadData and an IMAGE_GROUP_BACK_KEY result both
 * trigger autoRefresh, and the refresh and load-more callbacks set the page counter before
 * loadData fetches from CollectRepository. The page field is the shared state: page 1 replaces the
 * list and may show the empty view, while higher pages append to it.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.WallpaperGroupTypeAdapter
import com.jallenia.wallpaper.databinding.FragmentWallpaperVideoBinding
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.util.CommonUtil
import unnamed.CollectRepository
import unnamed.NetworkUtil
import unnamed.OnRefreshLoadMoreListener
import unnamed.RefreshLayout
import unnamed.RetryListener

class MyItemGroupFragment : BaseLazyFragment<BaseViewModel<*>, FragmentWallpaperVideoBinding>(), OnRefreshLoadMoreListener,
    RetryListener {
    private var className: String? = null
    private var adapter: WallpaperGroupTypeAdapter? = null
    private var type = 0
    /**
     * One-based page number, sent to the repository as a string; it is reset on refresh and
     * incremented on each load-more.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper_video
    }

    override fun initView() {
        loadView()
    }

    override fun initDataObserver() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            className = it.getString("className_key")
            type = it.getInt("type_key")
        }
    }

    override fun lazyLoadData() {
        // Relies on the listener registered in loadView, so the refresh reaches onRefresh, which
        // resets page and fetches.
        binding.refreshLayout.autoRefresh()
    }

    private fun loadData(refreshLayout: RefreshLayout) {
        // Requests with a fixed first argument of 3 and the current page, and the callback
        // receives that page's items.
        CollectRepository.getCollectList(3, page.toString()) {
            // On the first page an empty result clears the adapter and shows the empty view, while
            // a non-empty one replaces the whole list.
            if (page == 1) {
                if (it.isNotEmpty()) {
                    setNullDataVisible(false)
                    val baseDataList = ArrayList<BaseDbBean>()
                    for (dbBean in it) {
                        baseDataList.add(BaseDbBean().setDataType(dbBean))
                    }
                    adapter?.setList(baseDataList)
                } else {
                    setNullDataVisible(true)
                    adapter?.setList(emptyList())
                }
                adapter?.notifyDataSetChanged()
            } else {
                // Later pages only append, so an empty later page adds nothing and leaves the list
                // as it was.
                if (it.isNotEmpty()) {
                    val baseDataList = ArrayList<BaseDbBean>()
                    for (dbBean in it) {
                        baseDataList.add(BaseDbBean().setDataType(dbBean))
                    }
                    adapter?.addData(baseDataList)
                }
            }
            // Ends the matching indicator. After one load-more, page is 2 and finishLoadMore runs;
            // a refresh sets page back to 1 and finishRefresh runs.
            if (page > 1) {
                refreshLayout.finishLoadMore()
            } else {
                refreshLayout.finishRefresh()
            }
        }
    }


    private fun loadView() {
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.refreshLayout.setRetryListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = WallpaperGroupTypeAdapter(requireActivity(), ArrayList())
        binding.recyclerView.adapter = adapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData(refreshLayout)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the fetch, so the first load-more after a refresh asks for page 2.
        ++page
        loadData(refreshLayout)
    }

    private fun setNullDataVisible(visible: Boolean) {
        if (visible) {
            // Visibility is written only when it differs from the current value, and the same
            // holds for hiding below.
            if (binding.nullDataView.visibility != View.VISIBLE) {
                binding.nullDataView.visibility = View.VISIBLE
            }
            // Connectivity at the moment the list came back empty decides which image and message
            // the empty view shows.
            if (NetworkUtil.isNetworkConnected(requireContext())) {
                //有网没有数据
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.ic_null_data)
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
                    .setText(binding.nullDataView.context.getText(R.string.null_data_txt))
            } else {
                //没网络没数据
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
                    .setText(binding.nullDataView.context.getText(R.string.null_data_network))
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.icon_error_network)

            }
        } else {
            if (binding.nullDataView.visibility != View.GONE) {
                binding.nullDataView.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code IMAGE_GROUP_BACK_KEY with RESULT_OK reloads, using the same call as lazyLoadData.
        if (requestCode == CommonUtil.IMAGE_GROUP_BACK_KEY && resultCode == Activity.RESULT_OK) {
            binding.refreshLayout.autoRefresh()
        }
    }

    companion object {
        fun newInstance(className: String, type: Int): MyItemGroupFragment {
            val fragment = MyItemGroupFragment()
            val args = Bundle()
            args.putString("className_key", className)
            // These keys must match the ones read in onCreate.
            args.putInt("type_key", type)
            fragment.arguments = args
            return fragment
        }
    }
}
