/*
 * Binds each RecommendWallpaperModel to a row. It shows the like block for home-page items, loads
 * the image from url through Glide with 25 px rounded corners and a cross-fade, and writes the
 * like count.
 */
package com.jallenia.wallpaper.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.wallpaper.model.RecommendWallpaperModel

class RecommendWallpaperAdapter protected constructor() :
    BaseQuickAdapter<RecommendWallpaperModel, BaseViewHolder>(0) {
    override fun convert(holder: BaseViewHolder, item: RecommendWallpaperModel) {
        // Holders are not recycled, so a like block made VISIBLE for a home-page item stays with
        // that item's row only.
        holder.setIsRecyclable(false)
        if (item.isFromHomePage) {
            holder.getView<LinearLayout>(R.id.llLike).visibility = View.VISIBLE
        }
        val options = RequestOptions()
            .transform(RoundedCorners(25))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .centerCrop()
        Glide.with(holder.itemView.context)
            .applyDefaultRequestOptions(options)
            .load(item.url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.itemView.findViewById<ImageView>(com.bnnwallpaper.energy.R.id.iv_video_cover))
        holder.setText(R.id.tvLikeCount, item.countLike.toString())
    }
}
