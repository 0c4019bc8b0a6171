/*
 * Builds the main screen from five bottom tabs, each paired with one page fragment in a pager fed
 * by FragmentAdapter. Tabs and pages are added in the same loop and order, so a tab's position is
 * also its page index. Selecting a tab moves the pager to that index. Swiping is turned off, so
 * the tabs are the only way to change pages.
 */
package com.jallenia.wallpaper.ui.main

import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.FragmentAdapter
import com.jallenia.wallpaper.databinding.ActivityMainBinding
import com.jallenia.wallpaper.ui.fragment.MainFragment
import com.jallenia.wallpaper.ui.fragment.TabHomeFragment
import com.jallenia.wallpaper.ui.fragment.TabRankFragment
import com.jallenia.wallpaper.ui.fragment.TabWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.UserFragment
import com.google.android.material.tabs.TabLayout

/**
 * 主界面：底部标签切换各个页面
 */
class MainActivity : BaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        val adapter = FragmentAdapter(this)
        listOf(
            "首页" to TabHomeFragment.newInstance(),
            "精选" to MainFragment(),
            "壁纸" to TabWallpaperFragment.create(),
            "排行" to TabRankFragment.create(),
            "我的" to UserFragment.newInstance(4)
        ).forEachIndexed { index, (name, fragment) ->
            mDataBinding.bottomTab.addTab(mDataBinding.bottomTab.newTab().setText(name))
            // Each page gets index * 100L as its third argument, so the five pages get 0, 100,
            // 200, 300 and 400.
            adapter.addFragment(fragment, index, index * 100L)
        }
        mDataBinding.bottomTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // false skips the scroll animation, so the page switches at once.
                mDataBinding.viewPager.setCurrentItem(tab.position, false)
            }

            // Unselecting or reselecting a tab changes nothing; reselecting the current tab leaves
            // its page as it is.
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mDataBinding.viewPager.adapter = adapter
        // Pages change only through the bottom tabs, and all of them stay alive once created.
        mDataBinding.viewPager.isUserInputEnabled = false
        // itemCount is read after all five addFragment calls, so the limit is 5.
        mDataBinding.viewPager.offscreenPageLimit = adapter.itemCount
    }

    /**
     * This screen has no view-model data to observe.
     */
    override fun initDataObserver() {
    }
}
