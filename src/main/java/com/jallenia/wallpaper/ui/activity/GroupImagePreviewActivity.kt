/*
 * Shows a group's pictures in a three-column grid and lets the user collect or uncollect the
 * group. The pictures are fetched once from the group picture API and fill two parallel lists:
 * urls for the grid and pics for the preview screen. The collect button works only after the state
 * query has answered. Each successful toggle flips likeState and sets RESULT_OK.
 */
package com.jallenia.wallpaper.ui.activity

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.WallpaperGroupHorizontalAdapter
import com.jallenia.wallpaper.databinding.ActivityGroupImagePreviewBinding
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.util.CommonUtil
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.CollectHelper
import unnamed.clickWithDebounce

/**
 * 组图：extras title、groupsId、isFromSearch；图片来自 groups/getGroupPicList，点击进入图片预览；
 * 收藏组图（type 3），收藏状态变化后 setResult(RESULT_OK)
 */
class GroupImagePreviewActivity : BaseActivity<BaseViewModel<*>, ActivityGroupImagePreviewBinding>() {
    /**
     * Kept in the same order as the grid, so a tapped position picks the matching preview item.
     */
    private val pics = ArrayList<PreviewImageModel>()
    private val urls = ArrayList<String>()
    private val adapter = WallpaperGroupHorizontalAdapter(urls)
    /**
     * A missing extra gives "0".
     */
    private val groupId by lazy { intent.getIntExtra("groupsId", 0).toString() }
    private val isFromSearch by lazy { intent.getBooleanExtra("isFromSearch", false) }

    /** 0 until the state query answers, then 1 collected, 2 not. */
    private var likeState = 0

    override fun getLayoutId(): Int = R.layout.activity_group_image_preview

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.titleText.text = intent.getStringExtra("title")
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            CommonUtil.toImageViewPreviewActivity(
                this, pics, position = position, type = 3, isAd = false,
                isFromSearch = isFromSearch
            )
        }
        // "3" is the collect category used for both the query and the toggle below.
        CollectHelper.queryCollectState("3", groupId, isFromSearch, false) { updateLikeIcon(it) }
        mDataBinding.tvCollect.clickWithDebounce {
            // While the state is unknown, a toggle cannot tell adding from removing, so the tap is
            // refused.
            if (likeState == 0) return@clickWithDebounce showToast("请求服务异常!")
            // A result of 0 means success. Any other value toasts a failure and leaves the icon as
            // it is.
            CollectHelper.toggleCollect("3", groupId, isFromSearch, false) { result ->
                if (result != 0) return@toggleCollect showToast("请求失败!")
                // The message and the new state both read likeState before updateLikeIcon changes
                // it: 1 becomes 2 with the cancel message, and 2 becomes 1.
                showToast(if (likeState == 1) "取消收藏成功" else "收藏成功")
                updateLikeIcon(if (likeState == 1) 2 else 1)
                setResult(RESULT_OK)
            }
        }
        launch {
            runCatching {
                ApiClient.getApiService().getGroupPicList(hashMapOf("groupId" to groupId))
            }.onSuccess {
                val records = it.data?.records
                // A non-200 code or missing records shows the server message and adds nothing to
                // either list.
                if (it.code != "200" || records == null) return@onSuccess showToast(it.msg)
                // Type 3 marks these preview items as group pictures.
                records.forEach { item -> pics.add(PreviewImageModel(item.id, 3, item.url)) }
                adapter.setList(records.map { item -> item.url })
            }.onFailure { showToast("网络请求失败，请重试") }
        }
    }

    private fun updateLikeIcon(state: Int) {
        likeState = state
        // Only state 1 shows ic_preview_like_2; states 0 and 2 show the other drawable.
        val icon = AppCompatResources.getDrawable(this, if (state == 1) R.mipmap.ic_preview_like_2 else R.mipmap.ic_preview_lick)
        mDataBinding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    override fun initDataObserver() {
    }
}
