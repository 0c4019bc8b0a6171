package com.jallenia.wallpaper.ui.activity

import android.view.View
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

/**
 * 组图：extras title、groupsId、isFromSearch；图片来自 groups/getGroupPicList，点击进入图片预览
 */
class GroupImagePreviewActivity : BaseActivity<BaseViewModel<*>, ActivityGroupImagePreviewBinding>() {
    private val pics = ArrayList<PreviewImageModel>()
    private val urls = ArrayList<String>()
    private val adapter = WallpaperGroupHorizontalAdapter(urls)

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
                isFromSearch = intent.getBooleanExtra("isFromSearch", false)
            )
        }
        launch {
            runCatching {
                ApiClient.getApiService().getGroupPicList(hashMapOf("groupId" to intent.getIntExtra("groupsId", 0).toString()))
            }.onSuccess {
                val records = it.data?.records
                if (it.code != "200" || records == null) return@onSuccess showToast(it.msg)
                records.forEach { item -> pics.add(PreviewImageModel(item.id, 3, item.url)) }
                adapter.setList(records.map { item -> item.url })
            }.onFailure { showToast("网络请求失败，请重试") }
        }
    }

    override fun initDataObserver() {
    }
}
