/*
 * Shows a mixed list held in listAdData, where AdBean entries become ad slots and every other
 * entry becomes a wallpaper cover. getItemViewType maps an entry to 1 or 2, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. An ad slot is filled by asking the
 * hosting activity, cast to BaseActivity, to load an ad into the slot's container. Each AdBean's
 * isClicked flag is set from the load callback and stops that slot from being reloaded on later
 * binds.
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

class VideoAdAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both kinds of entries, so it is typed Any. Each entry is checked by its type when
     * binding.
     */
    private var listAdData = ArrayList<Any>()
    var activity: FragmentActivity? = null
        private set
    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return listAdData.size
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the list.
     */
    fun getItemData(position: Int): Any {
        return listAdData[position]
    }

    /**
     * The value 1 must stay in step with the ad layout chosen in onCreateViewHolder. Any other
     * entry, including one that is not a VideoItemBean, gets 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItemData(position)) {
            is AdBean ->{ 1 }
            else ->{ 2 }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            val data = getItemData(position)
            if (data is VideoItemBean) {//数据
                //创建一个RequestOptions对象，用于配置Glide加载图片的选项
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
                // The position reported on a tap is the one captured at this bind.
                holder.itemView.clickWithTrigger {
                    onItemClickListener?.onAdClicked(position)
                }
            } else {//空页面
                // A content entry that is not a VideoItemBean is drawn as the empty-data image.
                // Its click handler is removed, so a reused holder keeps no tap action from an
                // earlier cover.
                holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                // 停止监听item点击事件
                holder.itemView.setOnClickListener(null)
            }
        } else if(holder is AdViewHolder) {
            val ads = holder.ivAd
            // A hidden container is skipped, and a slot whose AdBean is already flagged keeps what
            // it shows. Otherwise the old views are removed first, so a new ad does not stack on
            // an earlier one.
            if (ads.visibility == View.VISIBLE) {
                val cSJAdBean = getItemData(position) as AdBean
                if (!cSJAdBean.isClicked) {
                    ads.removeAllViews()
                    (activity as BaseActivity<*, *>).loadAd(
                        ads,
                        "VideoAdapter", false,
                        {
                            cSJAdBean.isClicked = true
                        }
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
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
     * Marks an ad slot in listAdData. Because it is an inner class, each instance belongs to an
     * adapter instance.
     */
    inner class AdBean {
        /**
         * 是否点击过
         */
        var isClicked: Boolean = false
    }
}
