/*
 * Shows a two-column grid of wallpaper entries from the view model, spaced by a grid divider
 * decoration. Data is requested as soon as the view is built, and each LiveData emission is passed
 * to the adapter's setList. Tapping an entry opens search with that entry's name and its video
 * flag, wrapped in the host activity's runAction.
 */
package com.jallenia.wallpaper.ui.fragment

import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentStaticWallpaperBinding
import com.jallenia.wallpaper.view.weight.GridDividerItemDecoration
import com.jallenia.wallpaper.ui.adapter.StaticWallpaperAdapter
import com.jallenia.wallpaper.ui.viewmodel.StaticWallpaperFragmentViewModel
import com.jallenia.wallpaper.util.CommonUtil
import androidx.recyclerview.widget.GridLayoutManager
import unnamed.DimenUtil

class StaticWallpaperFragment:BaseLazyFragment<StaticWallpaperFragmentViewModel,FragmentStaticWallpaperBinding>() {
    var adapter: StaticWallpaperAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_static_wallpaper
    }

    override fun initDataObserver() {
        getViewModel().wallpapers.observe(this) {
            adapter?.apply {
                setList(it)
            }
        }

    }

    override fun initView() {
        //获取recyclerView对象
        val recyclerView = getBinding().recyclerView
        val layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.layoutManager = layoutManager
        val horizontalSpacing = DimenUtil.dp(9)
        val verticalSpacing = DimenUtil.dp(10)
        // spanCount matches the layout manager's 2 columns, with 9 dp between columns and 10 dp
        // between rows.
        recyclerView.addItemDecoration(
            GridDividerItemDecoration(
                spanCount = 2,
                dividerWidth = horizontalSpacing,
                verticalSpacing = verticalSpacing,
            )
        )


        adapter = StaticWallpaperAdapter()
        recyclerView.adapter = adapter

        // Called after the adapter is assigned; lazyLoadData stays empty because loading happens
        // here.
        getViewModel().getData()

        adapter?.setOnItemClickListener { _, _, position ->

            adapter?.data?.let {
                // The host activity must be a BaseActivity for this cast.
                val activity = requireActivity() as BaseActivity<*, *>

                activity.runAction {
                    CommonUtil.toSearchActivityWithQueryText(
                        requireContext(),
                        it[position].name,
                        it[position].isVideo
                    )
                }
            }

        }


    }

    override fun lazyLoadData() {

    }
}
