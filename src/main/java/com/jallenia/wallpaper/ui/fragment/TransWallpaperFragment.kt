/*
 * Shows trend wallpaper items in a two-column grid and opens a search for the tapped item. Data is
 * requested once in initView, since lazyLoadData is empty. The observer replaces the adapter's
 * list with each emission. A tap runs through runWithCheck before the search opens with the item's
 * name and isVideo flag.
 */
package com.jallenia.wallpaper.ui.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bnnwallpaper.energy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentStaticWallpaperBinding
import com.jallenia.wallpaper.view.weight.GridDividerItemDecoration
import com.jallenia.wallpaper.ui.adapter.TrendsWallpaperAdapter
import com.jallenia.wallpaper.ui.viewmodel.TrendsWallpaperFragmentViewModel
import com.jallenia.wallpaper.util.CommonUtil
import unnamed.SizeUtil

class TransWallpaperFragment :
    BaseLazyFragment<TrendsWallpaperFragmentViewModel, FragmentStaticWallpaperBinding>() {

    var adapter: TrendsWallpaperAdapter?=null

    override fun getLayoutId(): Int {
        return R.layout.fragment_static_wallpaper
    }

    override fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // The decoration is given the same column count of 2 as the layout manager, with 9 dp and
        // 10 dp spacing.
        binding.recyclerView.addItemDecoration(
            GridDividerItemDecoration(
                2,
                SizeUtil.dp(9), SizeUtil.dp(10)
            )
        )

        adapter= TrendsWallpaperAdapter()
        binding.recyclerView.adapter=adapter

        viewModel.getData()

        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter,view,position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the fragment's adapter field rather than the shadowing parameter, and indexes its
        // data with the clicked position.
        val data = this.adapter?.data
        //点击去搜索界面
        if (data != null) {
            (requireActivity() as BaseActivity<*, *>).runWithCheck(onAllow = {
                CommonUtil.toSearchActivityWithQueryText(requireContext(),data[position].name,data[position].isVideo)
            })
        }
    }

    override fun lazyLoadData() {

    }

    override fun initDataObserver() {
        viewModel.dataLiveData().observe(this) {
            // setList replaces the whole contents, so each emission is the full list and not a
            // page to append.
            adapter?.setList(it)
        }
    }

}
