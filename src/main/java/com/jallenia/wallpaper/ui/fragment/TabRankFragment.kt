/*
 * Shows four ranking lists as tabs over a ViewPager2 and links three header areas to other
 * screens. initView sets up the status bar first. It then calls initListener for the header clicks
 * and initViewPager2AndTabLayout, which builds one tab and one RankItemFragment per TabBean in
 * tabs, in list order.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.FragmentAdapter
import com.jallenia.wallpaper.bean.TabBean
import com.jallenia.wallpaper.databinding.FragmentTabRankBinding
import com.jallenia.wallpaper.ui.activity.ClassifyWallPaperActivity
import com.jallenia.wallpaper.ui.activity.WallpaperTutorialActivity
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import unnamed.click

class TabRankFragment : BaseLazyFragment<BaseViewModel<*>, FragmentTabRankBinding>() {

    // TabList
    private val tabs = arrayListOf<TabBean>(
        TabBean(9,"日排行"),
        TabBean(8,"周排行"),
        TabBean(10,"月排行"),
        TabBean(11,"季排行")
    )
    // ViewPager2的适配器
    private var adapter: FragmentAdapter? = null

    private fun initListener() = mDataBinding.run {
        layoutMeme.click(200L) {
            ClassifyWallPaperActivity.start(requireContext(), 4)
        }
        layoutHead.click(200L) {
            ClassifyWallPaperActivity.start(requireContext(), 3)
        }

        layoutTutorial.click(200L) {
            val intent = Intent(context, WallpaperTutorialActivity::class.java)
            startActivity(intent)
        }
    }

    // 初始化viewpager2 和 tablayout
    private fun initViewPager2AndTabLayout() {
        // viewpager2使用的适配器
        adapter = FragmentAdapter(requireActivity())
        // tablayout
        tabs.forEachIndexed { index, item ->
            mDataBinding.rankTab.newTab().apply {
                text = item.name
            }.also {
                // The TabBean is stored as the tab's tag so onTabSelected can find its page by its
                // position in tabs.
                it.tag = item
                mDataBinding.rankTab.addTab(it)
                // Each page goes in at the same index as its tab, and the Long argument is index
                // times 100, so the four pages get 0, 100, 200 and 300.
                adapter?.addFragment(RankItemFragment.newInstance(item.id),index, (index * 100).toLong())
            }
        }
        // 监听tablayout选择变化
        mDataBinding.rankTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // indexOf matches the tag against tabs by equality, so a tab's position in tabs is
                // its page index; for example, the third tab (id 10) opens page 2.
                val index = tabs.indexOf(tab?.tag)
                mDataBinding.viewPager.setCurrentItem(index,false)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        mDataBinding.viewPager.adapter = adapter
        // With swiping turned off, tab taps are the only way to change the page, which keeps the
        // tab and the page in step.
        mDataBinding.viewPager.isUserInputEnabled = false
        // A limit equal to the page count keeps all four rank pages alive once they are created.
        // The !! holds because adapter is assigned at the top of this method.
        mDataBinding.viewPager.offscreenPageLimit = adapter!!.itemCount
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_rank
    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBar(mDataBinding.dividerView)
            .init()

        initListener()
        initViewPager2AndTabLayout()
    }

    override fun lazyLoadData() {

    }

    override fun initDataObserver() {

    }


    companion object {
        fun create(): TabRankFragment {
            return TabRankFragment()
        }
    }
}
