/*
 * Shows a theme-wallpaper screen in which a TabLayout with four fixed categories drives a
 * ViewPager2 that cannot be swiped. Each page is a ThemeWallpaperItemFragment created from its
 * tab's id. initView sets the toolbar, and setupTabs then builds the tabs and the adapter pages in
 * one loop, so tab position i and page position i always match. Each tab carries its TabBean as
 * its tag, and selecting a tab looks that bean up in the list to find the page.
 */
package com.jallenia.wallpaper.ui.activity

import android.view.View
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.FragmentAdapter
import com.jallenia.wallpaper.bean.TabBean
import com.jallenia.wallpaper.databinding.ActivityThemeWallpaperBinding
import com.jallenia.wallpaper.ui.fragment.ThemeWallpaperItemFragment
import com.google.android.material.tabs.TabLayout

/**
 * 主题壁纸
 */
class ThemeWallpaperActivity : BaseActivity<BaseViewModel<*>, ActivityThemeWallpaperBinding>() {

    /**
     * Stays null until setupTabs creates it, so its non-null use is only safe after that call.
     */
    private var adapter: FragmentAdapter? = null

    // 标签列表
    private val tabTitleItemList = arrayListOf(
        TabBean(1, "主题套图"),
        TabBean(2, "最热主题"),
        TabBean(3, "男生"),
        TabBean(4, "女生")
    )

    override fun getLayoutId(): Int = R.layout.activity_theme_wallpaper

    override fun initView() {
        mDataBinding.toolbar.titleText.text = "主题壁纸"
        // 设置返回按钮点击事件
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }

        // 1. 创建 FragmentAdapter 实例
        setupTabs()
        setStatusBar()
    }

    override fun initDataObserver() {
    }

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    // 2. 设置标签页
    private fun setupTabs() {
        adapter = FragmentAdapter(this)
        // Each pass adds the tab and its fragment at the same index, and the third argument runs
        // 0, 100, 200, 300.
        tabTitleItemList.forEachIndexed { index, item ->
            // 添加标签到 TabLayout
            val tab = mDataBinding.themeTab.newTab().setText(item.name)
            tab.tag = item
            mDataBinding.themeTab.addTab(tab)

            // 3. 创建 Fragment 并添加到 Adapter
            adapter?.addFragment(ThemeWallpaperItemFragment.newInstance(item.id), index, index * 100L)
        }
        // 4. 设置 TabLayout 的点击监听器
        mDataBinding.themeTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The position comes from where the tag's bean sits in tabTitleItemList, which
                // relies on the tabs and pages sharing that order.
                val position = tabTitleItemList.indexOf(tab?.tag)
                // 5. 切换 ViewPager2 的页面
                mDataBinding.viewPager.setCurrentItem(position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // 6. 设置 ViewPager2 的适配器
        mDataBinding.viewPager.adapter = adapter
        // With swiping off, pages change only through tab selection, so the tab strip and the
        // pager cannot drift apart.
        mDataBinding.viewPager.isUserInputEnabled = false
        // A limit equal to the page count (4) keeps every page alive instead of rebuilding it on
        // each switch.
        mDataBinding.viewPager.offscreenPageLimit = adapter!!.itemCount
    }
}
