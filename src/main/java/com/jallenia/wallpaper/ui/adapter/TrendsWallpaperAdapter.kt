/*
 * Binds each wallpaper model to a data-bound list row by loading its classify image into the row's
 * image view with Glide, with rounded corners, automatic disk caching, and the same loading
 * drawable as both placeholder and error image.
 */
package com.jallenia.wallpaper.ui.adapter

import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.wallpaper.databinding.ItemTrendWallpaperLayoutBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel

/**
 * The row layout id is passed to the base adapter, which inflates it and supplies the data-binding
 * holder used in convert.
 */
class TrendsWallpaperAdapter : BaseQuickAdapter<BaseWallpaperModel,
    BaseDataBindingHolder<ItemTrendWallpaperLayoutBinding>>(R.layout.item_trend_wallpaper_layout) {

    override fun convert(holder: BaseDataBindingHolder<ItemTrendWallpaperLayoutBinding>, item: BaseWallpaperModel) {
        // Returns without binding if the holder has no data binding attached.
        val binding = holder.dataBinding ?: return
        binding.ivImage.let { imageView ->
            Glide.with(imageView)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .transform(RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(item.getClassifyImage()).into(imageView)
        }
    }
}
