/*
 * Builds a home screen with a carousel banner, a horizontal row of newest video wallpapers, a
 * three-column grid of recommended wallpapers and a feed-ad slot. initView wires the click
 * targets, the banner and both lists. lazyLoadData then loads the ad and fetches both lists, with
 * each request running on Dispatchers.IO and handing its result to the adapter on the main thread.
 * Taps in either list go through openPreview, which opens an image or a video browser with the
 * whole list and the tapped index. Two event-bus handlers show or hide the ad slot and refetch
 * both lists.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.MyBannerImageAdapter
import com.jallenia.wallpaper.databinding.FragmentMainBinding
import com.jallenia.wallpaper.event.AddAdStartFeed
import com.jallenia.wallpaper.event.RemoveAdStartFeed
import com.jallenia.wallpaper.model.BannerModel
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.ClassifyWallPaperActivity
import com.jallenia.wallpaper.ui.activity.GuessLikeActivity
import com.jallenia.wallpaper.ui.activity.HomeMoreWallpapaerActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.MainWallpaperAdAdapter
import com.jallenia.wallpaper.ui.adapter.NewVideoWallpaperAdAdapter
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiClient
import unnamed.SdkStarter
import unnamed.setOnSingleClickListener

class MainFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMainBinding>() {
    companion object

    private var newVideoAdapter: NewVideoWallpaperAdAdapter? = null
    private var wallpaperAdapter: MainWallpaperAdAdapter? = null

    /**
     * The banner adapter is built over this same list object, so filling or clearing bannerList
     * changes what the banner shows once it is notified.
     */
    private val bannerList = ArrayList<BannerModel>()
    private val bannerAdapter = MyBannerImageAdapter(bannerList)


    private var pageNumber = 1
    private var everydayPage = 1
    private var newVideoPage = 1

    override fun getLayoutId() = R.layout.fragment_main

    /**
     * Views and adapters are created here, so lazyLoadData and the event handlers, which call into
     * the adapters, rely on this having run first.
     */
    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().titleBar(mDataBinding.topView).init()
        initClicks()
        initBanner()
        initRecycler()
    }

    private fun initClicks() {
        // Each tap target ignores repeated taps within 200 ms, so a double tap opens one screen
        // instead of two.
        mDataBinding.llHotRecommend.setOnSingleClickListener(200L) {
            startActivity(Intent(requireContext(), GuessLikeActivity::class.java))
        }

        mDataBinding.llMeme.setOnSingleClickListener(200L) {
            ClassifyWallPaperActivity.start(this@MainFragment.requireContext(), 4)
        }

        mDataBinding.llHead.setOnSingleClickListener(200L) {
            ClassifyWallPaperActivity.start(this@MainFragment.requireContext(), 3)
        }

        mDataBinding.llGroup.setOnSingleClickListener(200L) {
            ClassifyWallPaperActivity.start(this@MainFragment.requireContext(), 2)
        }

        mDataBinding.rlSearch.setOnSingleClickListener(200L) {
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }

        mDataBinding.moreText.setOnClickListener {
            //查看更多
            HomeMoreWallpapaerActivity.start(requireContext(), 3, 2)
        }

        mDataBinding.moreText2.setOnClickListener {
            //查看更多
            HomeMoreWallpapaerActivity.start(requireContext(), 4, 1)
        }


    }

    private fun initBanner() {
        //初始化bannerList
        bannerList.add(BannerModel("", "", "\u7cbe\u7f8e\u7ec4\u56fe"))

        mDataBinding.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this).indicator = CircleIndicator(requireContext())
        mDataBinding.banner.setOnBannerListener { data: Any, position: Int ->
            val bannerModel = data as BannerModel
            // Only a loaded item carries a group id, so an empty id means the banner still shows
            // the initial entry and no preview can open.
            if (bannerModel.groupId.isNotEmpty()) {
                CommonUtil.toGroupsImageViewPreviewActivity(
                    requireActivity(), bannerModel.groupName, bannerModel.groupId
                )
            } else {
                ToastUtils.showShort("\u6570\u636e\u52a0\u8f7d\u4e2d...")
            }

        }

        // The carousel request waits one second on the IO dispatcher before it runs, so it does
        // not compete with the first screen setup.
        launch(Dispatchers.IO) {
            //延迟一秒请求数据，请求到数据后在刷新数据

            delay(1000)
            val params = HashMap<String, String>()
            kotlin.runCatching {
                ApiClient.getApiService().getCarousel(HashMap(params))
            }.onSuccess {
                if (it.code == "200") {
                    // The banner's list and adapter change on the main thread, where the banner
                    // reads them.
                    withContext(Dispatchers.Main) {
                        // An empty record list leaves the initial entry in place rather than
                        // clearing the banner to nothing.
                        if (it.data.records.isNotEmpty()) {
                            bannerList.clear()
                            for (item in it.data.records) {
                                bannerList.add(
                                    BannerModel(
                                        item.url, item.groupId.toString(), "\u7cbe\u7f8e\u7ec4\u56fe"
                                    )
                                )
                            }
                        }
                        // Notify runs even when nothing was replaced, which is harmless because
                        // the list is unchanged.
                        bannerAdapter.notifyDataSetChanged()
                    }
                } else {
                    // When the server gives a non-200 code, its own message is shown, or the
                    // generic failure text if the message is empty.
                    if (it.msg.isNotEmpty())
                        ToastUtils.showShort(it.msg)
                    else
                        ToastUtils.showShort("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25~")
                }
            }.onFailure {
                ToastUtils.showShort("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25~")
            }
        }
    }

    private fun initRecycler() {
        //最新视频墙纸
        mDataBinding.newestRecycler.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            newVideoAdapter = NewVideoWallpaperAdAdapter(requireActivity())
            adapter = newVideoAdapter
        }
        // The listener passes the adapter's full current list, so the preview can page through
        // every item and not only the one that was tapped.
        newVideoAdapter?.setListener { bean, position ->
            openPreview(newVideoAdapter?.data ?: ArrayList(), bean, position)
        }

        //每日推荐
        mDataBinding.recommendRecycler.apply {
            val spanCount = 3
            val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
            // Items of view type 1 span all three columns, and every other type takes one cell.
            // For example, a type 1 item followed by five normal items gives one full row, then a
            // row of three, then a row of two.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // This lookup can run before wallpaperAdapter is assigned below; the null
                    // check then gives span 1.
                    return if (wallpaperAdapter?.getItemViewType(position) == 1) {
                        spanCount
                    } else {
                        1
                    }
                }
            }
            layoutManager = gridLayoutManager



            wallpaperAdapter = MainWallpaperAdAdapter(requireActivity())
            wallpaperAdapter?.setListener { bean, position ->
                openPreview(wallpaperAdapter?.getData() ?: ArrayList(), bean, position)
            }

            adapter = wallpaperAdapter
        }
    }

    override fun initDataObserver() {

    }


    /**
     * The tapped bean's videoUrl alone picks the mode. An empty url opens the image preview over
     * the whole list, and otherwise every item is sent to the video browser, even items that have
     * no video.
     */
    private fun openPreview(
        datas: ArrayList<FreewallpaperDiscoverTabRecord>,
        bean: FreewallpaperDiscoverTabRecord,
        position: Int
    ) {
        // In image mode, each record becomes a PreviewImageModel in list order, so position still
        // points at the tapped item.
        if (TextUtils.isEmpty(bean.videoUrl)) {
            //图片
            val imageList = ArrayList<PreviewImageModel>()
            for (item in datas) {
                imageList.add(
                    PreviewImageModel(
                        item.id, 2, item.url
                    )
                )
            }
            CommonUtil.toImageViewPreviewActivity(
                context as BaseActivity<*, *>, imageList, position = position, type = 2, isAd = false
            )

        } else {
            //视频
            val listPlayVideoModel = arrayOfNulls<String>(datas.size)
            for ((index, item) in datas.withIndex()) {
                listPlayVideoModel[index] = item.videoUrl
            }

            val listPlayVideoPicModel = arrayOfNulls<String>(datas.size)
            for ((index, item) in datas.withIndex()) {
                listPlayVideoPicModel[index] = item.coverUrl
            }

            val ids = arrayOfNulls<String>(datas.size)
            for ((index, item) in datas.withIndex()) {
                ids[index] = item.id.toString()
            }



            VideoBrowseActivity.start(
                context as BaseActivity<*, *>,
                listPlayVideoModel,
                listPlayVideoPicModel,
                ids,
                position
            )
        }
    }

    /**
     * The ad request is made before the two data requests, and the ad loads into adContainer
     * through the hosting activity.
     */
    override fun lazyLoadData() {
        //1、申请广告
        (requireActivity() as BaseActivity<*, *>).loadFeedAd(
            mDataBinding.adContainer, "MainFragment"
        )

        //2、请求数据
        requestNewVideoData()
        requestEveryDayWallpaperData()
    }

    /**
     * The result replaces the newest-video adapter's data on the main thread, and any thrown
     * error, including a network failure, ends in the failure toast.
     */
    private fun requestNewVideoData() {
        //最新->请求数据
        launch(Dispatchers.IO) {
            launch(Dispatchers.IO) {
                val params = HashMap<String, String>()
                kotlin.runCatching {
                    ApiClient.getApiService().getNewVideoFeed(params)
                }.onSuccess {
                    launch(Dispatchers.Main) {
                        if (it.code == "200") {
                            newVideoAdapter?.updateData(it.data.records, false)
                        } else {
                            if (it.msg.isNotEmpty())
                                ToastUtils.showShort(it.msg)
                            else
                                ToastUtils.showShort("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25~")
                        }
                    }
                }.onFailure {
                    launch(Dispatchers.Main) {
                        ToastUtils.showShort("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25~")
                    }
                }
            }
        }

    }


    /**
     * This has the same flow as requestNewVideoData, but it fills the recommendation grid from a
     * different endpoint.
     */
    private fun requestEveryDayWallpaperData() {
        //每日推荐->请求数据
        launch(Dispatchers.IO) {
            launch(Dispatchers.IO) {
                val params = HashMap<String, String>()
                kotlin.runCatching {
                    ApiClient.getApiService().getNewWallpaperList(params)
                }.onSuccess {
                    launch(Dispatchers.Main) {
                        if (it.code == "200") {
                            wallpaperAdapter?.updateData(it.data.records, false)
                        } else {
                            if (it.msg.isNotEmpty())
                                ToastUtils.showShort(it.msg)
                            else
                                ToastUtils.showShort("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25~")
                        }
                    }
                }.onFailure {
                    launch(Dispatchers.Main) {
                        ToastUtils.showShort("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25~")
                    }
                }
            }
        }

    }



    override fun regEvent(): Boolean {
        return true
    }

    /**
     * 广告开启或关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        //关闭广告
        SdkStarter.setAdRemoved(true)
        mDataBinding.adContainer.visibility = View.GONE

        //请求数据
        requestNewVideoData()
        requestEveryDayWallpaperData()
    }

    /**
     * This has the same method name as the handler above, and the event type decides which one
     * runs. It clears the removed flag, shows the slot, requests a new feed ad and refetches both
     * lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        //显示广告
        SdkStarter.setAdRemoved(false)
        mDataBinding.adContainer.visibility = View.VISIBLE
        (requireActivity() as BaseActivity<*, *>).loadFeedAd(
            mDataBinding.adContainer, "MainFragment"
        )

        //请求数据
        requestNewVideoData()
        requestEveryDayWallpaperData()
    }
}
