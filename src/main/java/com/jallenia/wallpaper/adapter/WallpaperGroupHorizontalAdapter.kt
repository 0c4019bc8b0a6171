/*
 * Shows a list of image URL strings, one per row. Each row's head view is hidden, and each image
 * is loaded through Glide into a rounded, center-cropped view that caches on disk with ALL.
 */
package com.jallenia.wallpaper.adapter

import android.widget.ImageView

import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.DensityUtils

/**
 * 壁纸列表图片列表适配器
 */
class WallpaperGroupHorizontalAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_wallpaper_group_image_layout, list) {
    /**
     * In the options, the later transform call replaces the fitCenter set before it. Images are
     * therefore center-cropped, then rounded by the radius DensityUtils.dpToPx returns for 10.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        // setGone with true sets headView to GONE, so it takes no space in these rows.
        holder.setGone(R.id.headView, true)
        //壁纸封面
        val imageView = holder.getView<ImageView>(R.id.item_wallpaper_group_type)
        //创建一个RequestOptions对象，用于配置Glide加载图片的选项
        val options: RequestOptions = RequestOptions()
            .fitCenter()//图片会缩放以适应目标布局，保持原始图像的宽高比，但可能不会填满整个布局
            .transform(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(10, imageView.context))) // 裁剪后设置圆角半径
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // Glide.with(imageView) ties the request to the view's host lifecycle, and into() clears
        // any earlier load on this reused view.
        Glide.with(imageView)
            .applyDefaultRequestOptions(options)
            .load(item)
            .into(imageView)
    }
}
