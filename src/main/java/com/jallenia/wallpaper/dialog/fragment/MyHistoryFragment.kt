/*
 * Builds a tabbed pager of history lists, chosen by an integer type. newInstance puts the type and
 * a search flag into the arguments, onCreate reads them, and initView hides the classify icon and,
 * if asked, the search bar. lazyLoadData picks tab titles from the type and builds the pages. Each
 * title becomes a tab and a page fragment at the same index. When the strip is shown, the tab
 * strip and the pager are linked so either one drives the other.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.FragmentAdapter
import com.jallenia.wallpaper.databinding.FragmentBaseToolbarViewPagerBinding
import com.jallenia.wallpaper.ui.fragment.TwoPicHistoryFragment
import com.google.android.material.tabs.TabLayout

class MyHistoryFragment : BaseLazyFragment<BaseViewModel<*>, FragmentBaseToolbarViewPagerBinding>() {
    /**
     * Stays 0 when no argument is given, which falls into the else branch and gives all five tabs.
     */
    private var type: Int = 0

    //是否显示搜索布局
    private var showSearch: Boolean = true


    //tabLayout标题
    private var tabTitles: ArrayList<String>? = null

    //viewPager适配器
    private var pagerAdapter: FragmentAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_toolbar_view_pager
    }

    override fun regEvent(): Boolean {
        return false
    }

    override fun initView() {
        binding.classifyIcon.visibility = View.GONE
        if (!showSearch) {
            binding.searchLayout.visibility = View.GONE
        }
    }

    override fun initDataObserver() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("MY_TYPE_KEY")
            showSearch = it.getBoolean("SHOW_SEARCH")
        }
    }

    override fun lazyLoadData() {
        // Types 4 to 7 get one tab each and type 2 gets two. Every other value, including 0, 1 and
        // 3, gets the full five-title list in this order.
        when (type) {
            7 -> tabTitles = arrayListOf("组图")
            6 -> tabTitles = arrayListOf("头像")
            5 -> tabTitles = arrayListOf("壁纸")
            4 -> tabTitles = arrayListOf("视频")
            2 -> tabTitles = arrayListOf("视频", "壁纸")
            else -> tabTitles = arrayListOf("视频", "壁纸", "组图", "头像", "表情包")
        }
        initViewPager2AndTabLayout()
    }


    private fun initViewPager2AndTabLayout() {
        pagerAdapter = FragmentAdapter(requireActivity())
        tabTitles?.let {
            for (i in it.indices) {
                val title: String = it[i]
                val tab = binding.tabLayout.newTab().setText(title)
                tab.tag = title
                binding.tabLayout.addTab(tab)
                // For type 7 every page is a MyItemGroupFragment. For other types the "组图" title
                // maps to TwoPicHistoryFragment and every other title to MyItemHistoryFragment.
                // Each page is added with its index i and i * 100 (0, 100, 200 and so on).
                if (type == 7) {
                    pagerAdapter?.addFragment(MyItemGroupFragment.newInstance(title, type), i, i * 100L)
                } else {
                    if (title == "组图") {
                        pagerAdapter?.addFragment(TwoPicHistoryFragment.newInstance(type), i, i * 100L)
                    } else {
                        pagerAdapter?.addFragment(MyItemHistoryFragment.newInstance(title, type), i, i * 100L)
                    }
                }
            }
        }
        binding.viewPager.adapter = pagerAdapter
        // Keeps every page alive off screen, so in the five-tab case all five fragments are held
        // at once.
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.itemCount
        // For types above 3 the tab strip is hidden and no sync listeners are attached, so only
        // the pager handles paging.
        if (type > 3) {
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true)
                }
            })
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tab tags are the titles, which are unique in each list, so indexOf gives the
                    // tab's position.
                    binding.viewPager.currentItem = tabTitles?.indexOf(tab?.tag) ?: 0
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }


    companion object {
        /**
         * 按类型显示对应的标签页
         */
        fun newInstance(type: Int, showSearch: Boolean = true): MyHistoryFragment {
            val history = MyHistoryFragment()
            val args = Bundle()
            args.putInt("MY_TYPE_KEY", type)
            args.putBoolean("SHOW_SEARCH", showSearch)
            history.arguments = args
            return history
        }
    }
}
