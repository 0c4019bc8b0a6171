/*
 * Binds each NewestVideoModel to one list row: it shows or sizes parts of the row according to
 * isFromHomePage, loads the cover through Glide, then writes the name and like count. Home-page
 * rows keep the layout's cover size and show the like block. Other rows get a cover sized from the
 * screen and hide the tips block.
 */
package com.jallenia.wallpaper.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.wallpaper.model.NewestVideoModel

import unnamed.ScreenUtils

class NewestVideoAdapter(mData:MutableList<NewestVideoModel>):BaseQuickAdapter<NewestVideoModel,BaseViewHolder>(
    R.layout.item_newest_video,mData){
    override fun convert(holder: BaseViewHolder, item: NewestVideoModel) {
        // The holder is kept out of recycling. The like block is only ever switched to VISIBLE
        // here, so this stops that state from carrying over from one item's row to another's.
        holder.setIsRecyclable(false)
        if(item.isFromHomePage){
            holder.getView<LinearLayout>(R.id.llLike).visibility = View.VISIBLE
        }
        // The corner radius of 15 is in pixels. The same loading image is shown while the cover
        // loads and if the load fails.
        val options = RequestOptions()
            .transform(RoundedCorners(15))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .centerCrop()
            .error(com.bnnwallpaper.energy.R.mipmap.ic_image_loding)
            .placeholder(com.bnnwallpaper.energy.R.mipmap.ic_image_loding)

        Glide.with(holder.itemView.context)
            .applyDefaultRequestOptions(options)
            .load(item.cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.itemView.findViewById<ImageView>(com.bnnwallpaper.energy.R.id.iv_video_cover))

        //如果不是来自首页
        if(item.isFromHomePage.not()){
            val flVideoCover = holder.getView<CardView>(R.id.fl_video_cover)
            val lp = flVideoCover.layoutParams
            // WRAP_CONTENT lets the card follow the cover size set below instead of keeping the
            // layout's height.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            flVideoCover.layoutParams = lp
            holder.itemView.findViewById<LinearLayout>(R.id.ll_tips).visibility = View.GONE

            val ivVideoCover = holder.itemView.findViewById<ImageView>(com.bnnwallpaper.energy.R.id.iv_video_cover)
            ivVideoCover.adjustViewBounds = true
            val paramsIvCover = ivVideoCover.layoutParams
            // Example: on a 1080 x 2400 screen the cover becomes 1080/3 - 10 = 350 px wide and
            // 2400/5 - 10 = 470 px high.
            paramsIvCover.width = ScreenUtils.getScreenWidth() / 3 - 10
            paramsIvCover.height = ScreenUtils.getScreenHeight() / 5 - 10
            ivVideoCover.layoutParams = paramsIvCover

        }
        holder.setText(com.jallenia.ad.R.id.tv_name, item.name)
        holder.setText(R.id.tvLikeCount, item.countLike.toString())
    }
}
