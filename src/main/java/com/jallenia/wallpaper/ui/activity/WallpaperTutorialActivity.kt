/*
 * Shows the wallpaper tutorial screen: initView sets the toolbar title, makes the back button call
 * onBackPressed, and applies setStatusBar using the toolbar's vStatusBar view.
 */
package com.jallenia.wallpaper.ui.activity

import android.view.View
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityWallpaperTutorialBinding

/**
 * 壁纸教程
 */
class WallpaperTutorialActivity : BaseActivity<BaseViewModel<*>, ActivityWallpaperTutorialBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_wallpaper_tutorial

    override fun initView() {
        mDataBinding.toolbar.titleText.text = "壁纸教程"
        // 设置返回按钮点击事件
        mDataBinding.toolbar.backButton.setOnClickListener { onBackPressed() }
        setStatusBar()
    }
    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar


    /**
     * The screen has no observed data, so this is left empty.
     */
    override fun initDataObserver() {
    }


}
