/*
 * Binds each moments record into a data-binding row through BaseQuickAdapter's convert. Glide
 * loads a center-cropped background and a head image with rounded corners. Both images show
 * ic_image_loding while loading and on error. Then the row's text is filled in and a feed ad is
 * requested into its viewAd container.
 */
package com.jallenia.wallpaper.ui.adapter

import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.databinding.ItemMomentsLayoutBinding
import com.jallenia.wallpaper.model.MomentsBeanRecord
import unnamed.DimenUtils

class MomentsImgAdapter :
    BaseQuickAdapter<MomentsBeanRecord, BaseDataBindingHolder<ItemMomentsLayoutBinding>>(
        R.layout.item_moments_layout
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemMomentsLayoutBinding>,
        item: MomentsBeanRecord
    ) {
        val binding = holder.dataBinding
        // Nothing is bound when the holder has no data binding.
        binding?.let {
            Glide.with(binding.ivBackground).applyDefaultRequestOptions(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            ).load(item.backgroundImage).into(binding.ivBackground)
            // Unlike the background, the head image also gets a RoundedCorners transform with
            // radius DimenUtils.dp(20).
            Glide.with(binding.ivHead)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                        .transform(RoundedCorners(DimenUtils.dp(20)))
                ).load(item.headImage).into(binding.ivHead)

            // After the texts, an ad is requested on every bind with no loaded flag or callback.
            // The cast requires the adapter's context to be a BaseActivity.
            binding.tvNickname.text = item.nickname
            binding.tvDesc.text = item.desc
            (context as BaseActivity<*, *>).showFeedAd(container = binding.viewAd, key = "VideoAdAdapter")
        }

    }
}
