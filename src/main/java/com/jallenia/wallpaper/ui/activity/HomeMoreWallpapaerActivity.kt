/*
 * Hosts a single ClassifyListFragment under a title chosen by type. Type 3 maps to list type 5,
 * the newest videos, and any other value maps to type 6, the daily picks. The number of columns
 * comes from the spanCount extra, or 3 when it is missing.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityHomeMoreWallpaperBinding

/**
 * 首页查看更多：type 3 最新视频，4 每日推荐；spanCount 是每行的列数
 */
class HomeMoreWallpapaerActivity : BaseActivity<BaseViewModel<*>, ActivityHomeMoreWallpaperBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_home_more_wallpaper

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        // A missing type defaults to 4, which gives the daily picks list.
        val type = intent.getIntExtra("type", 4)
        mDataBinding.toolbar.titleText.text = if (type == 3) "最新视频" else "每日推荐"
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }
        supportFragmentManager.beginTransaction().replace(
            R.id.flContainer,
            ClassifyListFragment.newInstance(if (type == 3) 5 else 6, intent.getIntExtra("spanCount", 3))
        ).commit()
    }

    override fun initDataObserver() {
    }

    companion object {
        /**
         * spanCount becomes the grid's column count in the hosted list.
         */
        fun start(context: Context, type: Int, spanCount: Int) {
            context.startActivity(
                Intent(context, HomeMoreWallpapaerActivity::class.java)
                    .putExtra("type", type).putExtra("spanCount", spanCount)
            )
        }
    }
}
