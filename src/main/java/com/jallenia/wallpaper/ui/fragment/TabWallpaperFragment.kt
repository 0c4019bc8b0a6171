/*
 * Switches between two WallpaperFragment children, created with arguments 2 and 1, inside one
 * container, and restyles the two header tabs to match. Each selectTab call runs one child
 * transaction in a fixed order: it adds any fragment not yet created, hides both, resets both tab
 * styles, then styles the chosen tab, shows its fragment and commits. initView selects position 0,
 * and clicks on rlStatic and rlDynamic select 0 and 1.
 */
package com.jallenia.wallpaper.ui.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.jallenia.ad.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentTabWallpaperBinding
import com.jallenia.wallpaper.dialog.fragment.WallpaperFragment
import com.gyf.immersionbar.ImmersionBar
import unnamed.toColor

/**
 * 壁纸
 */
class TabWallpaperFragment : BaseLazyFragment<BaseViewModel<*>,FragmentTabWallpaperBinding>() {

    /**
     * Stays null until the first selectTab call adds it. After that the same instance is only
     * hidden and shown, never replaced.
     */
    private var staticFragment: WallpaperFragment? = null
    private var dynamicFragment: WallpaperFragment? = null

    override fun getLayoutId(): Int {
        // The layout is named through the app's R in full because the imported R refers to the ad
        // module.
        return com.bnnwallpaper.energy.R.layout.fragment_tab_wallpaper
    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBar(mDataBinding.backgroundView)
            .init()
        initListener()
        selectTab(0)
    }

    fun initListener() {
        mDataBinding.rlStatic.setOnClickListener { selectTab(0) }
        mDataBinding.rlDynamic.setOnClickListener { selectTab(1) }
    }

    override fun lazyLoadData() {

    }

    override fun initDataObserver() {

    }

    fun selectTab(position: Int) {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // 添加fragment
        addFragments(transaction)
        // 隐藏所有fragment
        hideFragments(transaction)
        // 修改样式和fragment
        resetTabStyles()
        // Only 0 and 1 are handled. Any other position leaves both tabs in the reset style and
        // returns without committing the transaction.
        when (position) {
            0 -> {
                mDataBinding.tvStatic.setTextColor("#333333".toColor())
                mDataBinding.tvStatic.typeface = Typeface.DEFAULT_BOLD
                mDataBinding.tvStatic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                mDataBinding.imgStatic.visibility = View.VISIBLE
                mDataBinding.bgContainer.setBackgroundResource(com.bnnwallpaper.energy.R.mipmap.bg_wallpager_static)
                // On the first call both fragments were just added and then hidden in this same
                // transaction, so only this one ends up visible.
                transaction.show(staticFragment!!)
                // commitAllowingStateLoss lets the switch run even after the fragment's state has
                // been saved, instead of throwing.
                transaction.commitAllowingStateLoss()
            }
            1 ->{
                mDataBinding.tvDynamic.setTextColor("#333333".toColor())
                mDataBinding.tvDynamic.typeface = Typeface.DEFAULT_BOLD
                mDataBinding.tvDynamic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                mDataBinding.imgDynamic.visibility = View.VISIBLE
                mDataBinding.bgContainer.setBackgroundResource(com.bnnwallpaper.energy.R.mipmap.bg_wallpager_dynamic)
                transaction.show(dynamicFragment!!)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * 重置切换按钮的样式
     */
    fun resetTabStyles() {
        // Both tabs go back to white, normal weight and 16sp with their indicator images gone.
        // selectTab then raises the chosen tab to #333333, bold and 18sp.
        mDataBinding.tvStatic.setTextColor("#FFFFFF".toColor())
        mDataBinding.tvStatic.typeface = Typeface.DEFAULT
        mDataBinding.tvStatic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        mDataBinding.imgStatic.visibility = View.GONE
        mDataBinding.tvDynamic.setTextColor("#FFFFFF".toColor())
        mDataBinding.tvDynamic.typeface = Typeface.DEFAULT
        mDataBinding.tvDynamic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        mDataBinding.imgDynamic.visibility = View.GONE
    }

    fun hideFragments(transaction: FragmentTransaction) {
        if (staticFragment != null) transaction.hide(staticFragment!!)
        if (dynamicFragment != null) transaction.hide(dynamicFragment!!)
    }

    /**
     * Each fragment is created once and reused on later calls. The container id comes from
     * com.jallenia.ad.R, not the app's R.
     */
    fun addFragments(transaction: FragmentTransaction) {
        if (staticFragment == null) {
            staticFragment = WallpaperFragment.newInstance(2)
            transaction.add(R.id.container, staticFragment!!)
        }
        if (dynamicFragment == null) {
            dynamicFragment = WallpaperFragment.newInstance(1)
            transaction.add(R.id.container, dynamicFragment!!)
        }
    }


    companion object {
        fun create():TabWallpaperFragment{
            return TabWallpaperFragment()
        }
    }
}
