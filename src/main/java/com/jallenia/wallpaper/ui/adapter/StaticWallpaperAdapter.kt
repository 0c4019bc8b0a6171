/*
 * Shows each BaseWallpaperModel as a tile: its classify image loads into ivImage and its descrip
 * fills tvName.
 */
package com.jallenia.wallpaper.ui.adapter

import android.widget.ImageView
import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.wallpaper.model.BaseWallpaperModel

/** Category tiles: the category's image with its name on top. */
class StaticWallpaperAdapter :
    BaseQuickAdapter<BaseWallpaperModel, BaseViewHolder>(R.layout.item_static_wallpaper_layout) {
    override fun convert(holder: BaseViewHolder, item: BaseWallpaperModel) {
        // Glide is started from the item view, so the request follows that view; a failed load
        // shows ic_image_loding instead.
        Glide.with(holder.itemView)
            .load(item.getClassifyImage())
            .error(R.mipmap.ic_image_loding)
            .into(holder.getView<ImageView>(R.id.ivImage))
        holder.setText(R.id.tvName, item.descrip)
    }
}
