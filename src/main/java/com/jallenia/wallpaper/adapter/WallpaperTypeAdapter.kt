/*
 * Binds wallpaper grid cells whose image height is 120 dp when showGroup is true and 250 dp
 * otherwise. A type 3 item with a non-empty group array shows the group strip, uses its first
 * image as the cover and shows a count. Every other item hides the strip and loads coverUrl for
 * type 1 or url for any other type, with Glide drawing a rounded center-crop and a shared
 * placeholder.
 */
package com.jallenia.wallpaper.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.wallpaper.db.BaseDbBean

import java.util.ArrayList

import unnamed.dpToPx

class WallpaperTypeAdapter(datas: ArrayList<BaseDbBean>,
                           private val showGroup: Boolean) : BaseQuickAdapter<BaseDbBean, BaseViewHolder>(R.layout.item_wallpaper_type_layout,datas) {

    override fun convert(holder: BaseViewHolder, item: BaseDbBean) {
        val iv = holder.getView<ImageView>(R.id.item_wallpaper_type)
        val horizonView = holder.getView<LinearLayoutCompat>(R.id.wallpaper_type_group)
        val tvCount = holder.getView<TextView>(R.id.wallpaper_type_group_count)

        val lp = iv.layoutParams as FrameLayout.LayoutParams
        lp.height = if (showGroup) 120.dpToPx(iv.context) else 250.dpToPx(iv.context)
        iv.layoutParams = lp

        // This condition already excludes null and empty arrays, so the early-return branches in
        // bindGroupCover never run from this call.
        if (item.type == 3 && !item.groupImage.isNullOrEmpty()) {
            if (horizonView.visibility != View.VISIBLE) {
                horizonView.visibility = View.VISIBLE
            }

            bindGroupCover(iv, tvCount, item.groupImage, item.picNum)
            return
        }

        // Hiding is needed because a recycled cell may still show the strip from an earlier group
        // item; the check writes only on a change.
        if (horizonView.visibility != View.GONE) {
            horizonView.visibility = View.GONE
        }

        val url:String = when(item.type){
            1 -> {
                item.coverUrl
            }
            else -> {
                item.url
            }
        }

        loadImage(iv, url)
    }

    /**
     * The options go in through applyDefaultRequestOptions on the view's request manager, and
     * DiskCacheStrategy.ALL caches both source and transformed data.
     */
    private fun loadImage(iv: ImageView, str: String) {
        val cornerOptions = RequestOptions()
            .fitCenter() //将图片适当缩小以*完整*放到ImageView中，除可能存在的padding外完全填充ImageView
            //图片圆角
            .transform(CenterCrop(), RoundedCorners(15)).diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.mipmap.ic_image_loding)
            .placeholder(R.mipmap.ic_image_loding) //图片加载出来前，显示的图片
        Glide.with(iv).applyDefaultRequestOptions(cornerOptions).load(str).into(iv)

    }

    private fun bindGroupCover(iv: ImageView, tvCount: TextView, groupList: Array<CollectGroupBean>?, picNum: Int) {
        if (groupList == null) {
            return
        }
        if (groupList.isEmpty()) {
            tvCount.text = "0"
            return
        }

        loadImage(iv, groupList[0].url)
        // A picNum of 0 falls back to the array length: 0 with four images shows "4", while 12
        // shows "12" whatever the array holds.
        tvCount.text = when (picNum) {
            0 -> groupList.size.toString()
            else -> picNum.toString()
        }
    }
}
