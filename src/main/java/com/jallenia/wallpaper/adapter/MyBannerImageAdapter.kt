package com.jallenia.wallpaper.adapter

import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.jallenia.wallpaper.model.BannerModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The home carousel: each page shows its banner's image. It shows the list it is given, not a copy. */
class MyBannerImageAdapter(datas: List<BannerModel>) : BannerImageAdapter<BannerModel>(datas) {
    init {
        mDatas = datas
    }

    override fun onBindView(holder: BannerImageHolder, data: BannerModel, position: Int, size: Int) {
        Glide.with(holder.imageView)
            .load(data.url)
            .placeholder(R.mipmap.ic_image_loding)
            .error(R.mipmap.ic_image_loding)
            .into(holder.imageView)
    }
}
