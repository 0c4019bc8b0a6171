/*
 * Shows a single image whose URL arrives in the fragment arguments. newInstance stores the string
 * under "INDEX_PATH", initView copies it into imageUrl, and lazyLoadData hands it to Glide, so
 * initView must run before the load for the URL to be seen.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.text.TextUtils
import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentHeadBrowseBinding
import com.didichuxing.doraemonkit.util.ToastUtils

class HeadBrowseFragment : BaseLazyFragment<BaseViewModel<*>, FragmentHeadBrowseBinding>() {
    /**
     * Stays empty when there are no arguments or no "INDEX_PATH" entry, and lazyLoadData treats
     * that as bad input.
     */
    private var imageUrl: String = ""

    override fun getLayoutId() = R.layout.fragment_head_browse

    override fun initView() {
        arguments?.run {
            imageUrl = getString("INDEX_PATH", "")
        }
    }

    override fun initDataObserver() {
    }


    override fun lazyLoadData() {
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with((binding.imageView))
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .centerCrop()
                        .centerInside()
                        .transform(CenterCrop(), RoundedCorners(10))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageView)
        } else {
            // A short toast says the passed-in data was wrong, and no image request is made.
            ToastUtils.showShort("数据传入错误")
        }
    }

    companion object {
        fun newInstance(param1: String): HeadBrowseFragment {
            val fragment = HeadBrowseFragment()
            val args = Bundle()
            // This key must match the one read in initView.
            args.putString("INDEX_PATH", param1)
            fragment.arguments = args
            return fragment
        }
    }
}
