/*
 * Lists the view model's videos in a three-column grid. Tapping one opens the video browser at
 * that position with the whole list. getData fills videoList, and the videoList observer replaces
 * the adapter's list.
 */
package com.jallenia.wallpaper.ui.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.adapter.NewestVideoAdapter
import com.jallenia.wallpaper.databinding.ActivityGuessLikeBinding
import com.jallenia.wallpaper.ui.viewmodel.HotRecommendTrendsWallpaperFragmentViewModel

/**
 * 热门推荐（猜你喜欢）：最新视频壁纸，点击进入视频浏览
 */
class GuessLikeActivity : BaseActivity<HotRecommendTrendsWallpaperFragmentViewModel, ActivityGuessLikeBinding>() {
    /**
     * Starts empty until videoList sends its first value.
     */
    private val adapter = NewestVideoAdapter(ArrayList())

    override fun getLayoutId(): Int = R.layout.activity_guess_like

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.titleText.text = "热门推荐"
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val list = adapter.data
            VideoBrowseActivity.start(
                this, list.map { it.videoUrl }.toTypedArray(), list.map { it.cover }.toTypedArray(),
                list.map { it.id.toString() }.toTypedArray(), position
            )
        }
        viewModel.getData()
    }

    override fun initDataObserver() {
        viewModel.videoList.observe(this) { adapter.setList(it) }
    }
}
