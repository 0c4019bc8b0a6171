/*
 * Builds the home tab: a transparent status bar, shortcuts that start search and three wallpaper
 * category activities, a showcase view of images, and an ad slot. initView sets up the bar and the
 * listeners and asks the view model for 7 items. Each list emission toggles the empty view, feeds
 * the showcase view and installs its click handler again. The ad is loaded only in lazyLoadData.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.view.View
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentTabHomeBinding
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.LoverWallpaperActivity
import com.jallenia.wallpaper.ui.activity.OtherWallpaperActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.ThemeWallpaperActivity
import com.jallenia.wallpaper.ui.viewmodel.TabHomeViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.gyf.immersionbar.ImmersionBar
import unnamed.setOnIntervalClickListener

class TabHomeFragment:BaseLazyFragment<TabHomeViewModel,FragmentTabHomeBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_home
    }

    override fun initDataObserver() {
        getViewModel().listLiveData.observe(this) {
            // An empty list shows the empty view, whose refresh text retries the same 7-item
            // request.
            if (it.size == 0) getBinding().nullDataView.visibility = View.VISIBLE else getBinding().nullDataView.visibility = View.GONE
            //数据请求成功
            getBinding().originalityView.setData(it)
            // The handler turns every item in the list it receives into a type 2 preview model,
            // and position opens the preview at the tapped one.
            getBinding().originalityView.setOnItemClickListener { data, position ->
                val models = ArrayList<PreviewImageModel>()
                data.forEach {
                    // A null urls field becomes an empty string, so the model always gets a
                    // non-null url.
                    var imagePath = it.urls ?: ""
                    models.add(
                        PreviewImageModel(
                            id = it.id,
                            type = 2,
                            url = imagePath
                        )
                    )
                }
                CommonUtil.toImageViewPreviewActivity(
                    requireActivity(),
                    models,
                    position = position,
                    type = 2,
                    isAd = false,
                    isShowLike = true
                )
            }
        }

    }

    private fun initListener() {
        //搜索
        with(getBinding()) {
            layoutSearch.setOnIntervalClickListener(200L) {
                startActivity(Intent(requireActivity(), SearchActivity::class.java))
            }
            //情侣墙纸
            layoutLovers.setOnIntervalClickListener(200L) {
                val intent = Intent(context, LoverWallpaperActivity::class.java)
                startActivity(intent)
            }
            //主题壁纸
            layoutTheme.setOnIntervalClickListener(200L) {
                val intent = Intent(context, ThemeWallpaperActivity::class.java)
                startActivity(intent)
            }
            //其他壁纸
            layoutOther.setOnIntervalClickListener(200L) {
                val intent = Intent(context, OtherWallpaperActivity::class.java)
                startActivity(intent)
            }
            // Uses a plain click listener and repeats the initial request for 7 items.
            refreshText.setOnClickListener {
                getViewModel().loadList(7)
            }


        }

    }

    /**
     * titleBar has ImmersionBar pad backgroundView by the status bar height, so content sits below
     * the transparent bar.
     */
    override fun initView() {

        //设置透明状态栏
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBar(getBinding().backgroundView)
            .init()
        initListener()
        //请求7条数据
        getViewModel().loadList(7)
    }

    /**
     * Loads an ad into adContainer through the host activity, tagged with this fragment's name;
     * the activity must be a BaseActivity.
     */
    override fun lazyLoadData() {
        (requireActivity() as BaseActivity<*, *>).loadAd(
            getBinding().adContainer,
            "TabHomeFragment"
        )
    }
    companion object {
        fun newInstance(): TabHomeFragment {
            return TabHomeFragment()
        }
    }

}
