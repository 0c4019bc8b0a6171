/*
 * Backs a RecyclerView whose entries are either ad slots (AdBean) or wallpaper covers.
 * getItemViewType returns 1 for an AdBean and 2 otherwise, onCreateViewHolder inflates the ad or
 * video layout to match, and onBindViewHolder fills it. Covers of VideoItemBean entries load
 * through Glide and report taps to the item click listener. An ad slot asks the hosting activity,
 * cast to BaseActivity, to load an ad into its container under the tag WallpaperAdAdapter. The
 * AdBean's isClicked flag, set from the load callback, stops later reloads.
 */
package com.jallenia.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.bean.VideoItemBean

import unnamed.OnItemClickListener
import unnamed.clickWithTrigger

/**
 * 广告列表适配器封装类
 */
class WallpaperAdAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ads and covers share this one list, so entries are typed Any. The list order is the display
     * order.
     */
    private var listAdData = ArrayList<Any>()
    var activity: FragmentActivity? = null
        private set
    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return listAdData.size
    }

    /**
     * Indexes listAdData directly, so a position out of range throws IndexOutOfBoundsException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listAdData[position]) {
            is AdBean ->{ 1 }
            else ->{ 2 }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            // Only VideoItemBean entries get a cover and a tap action. Anything else reaching a
            // content holder falls to the empty-page branch.
            val data = listAdData[position]
            if (data is VideoItemBean) {//数据
                val options = RequestOptions()
                    .centerCrop()
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
                Glide.with(holder.ivContent)
                    .applyDefaultRequestOptions(options)
                    .load(data.coverUrl)
                    .transition(DrawableTransitionOptions.withCrossFade()) // 使用渐变过渡动画
                    .into(holder.ivContent)
                // Reports the position captured at this bind, not one looked up at tap time.
                holder.itemView.clickWithTrigger {
                    onItemClickListener?.onAdClicked(position)
                }
            } else {//空页面
                // Clearing the click listener matters because the holder may have been bound to a
                // cover with a tap action before.
                holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                // 停止监听item点击事件
                holder.itemView.setOnClickListener(null)
            }
        } else if(holder is AdViewHolder) {
            val ads = holder.ivAd
            if (ads.visibility == View.VISIBLE) {
                // The cast relies on getItemViewType having given this position type 1, which
                // happens only for AdBean entries.
                val cSJAdBean = listAdData[position] as AdBean
                // Once isClicked is set, the slot is left as it is on rebinds. Otherwise the
                // container is emptied before loadAd adds a new ad to it.
                if (!cSJAdBean.isClicked) {
                    ads.removeAllViews()
                    (activity as BaseActivity<*, *>).loadAd(
                        ads,
                        "WallpaperAdAdapter", false,
                        {
                            cSJAdBean.isClicked = true
                        }
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //viewType 这个参数是普通view还是广告的判断，这个交给你去判断，根据数据去判断，建议给item的内容标记上，
        // 为了好判断，比如：item的content动态切换这里也对应着变化
        return if (viewType == 1) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallpaper_ad_layout, parent, false)
            AdViewHolder(v)
        } else{
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallpaper_video_layout, parent, false)
            ContentViewHolder(v)
        }
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 视频壁纸
        val ivContent: ImageView = itemView.findViewById(R.id.item_wallpaper_video)
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 广告
        val ivAd: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
    }

    /**
     * Marker type for ad entries. Being inner, an instance must be created through an adapter
     * instance.
     */
    inner class AdBean {
        /**
         * 是否点击过
         */
        var isClicked: Boolean = false
    }
}
