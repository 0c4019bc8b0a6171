/*
 * Shows wallpaper records in a RecyclerView and can put one ad slot among them. updateData builds
 * a mixed items list of records and AdBean markers, plus a dataList that holds only records.
 * getItemViewType and onCreateViewHolder pick the ad or wallpaper layout from each items entry.
 * onBindViewHolder loads the image with Glide, or asks the host BaseActivity for a feed ad. A
 * click reports the record with its index in dataList, so that index does not count the ad slot.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import unnamed.SdkStarter
import unnamed.clickDebounce

/**
 * 主页
 */
class MainClassifyAdapter(val activity: FragmentActivity,
    private val useUrl:Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the entries in display order, both records and AdBean markers; its size is the item
     * count.
     */
    private val items = mutableListOf<Any>()

    /**
     * Holds the records only, without ad markers; getData hands out this same list.
     */
    private val dataList = ArrayList<FreewallpaperDiscoverTabRecord>()

    fun getData() = dataList

    fun setListener(listener: (FreewallpaperDiscoverTabRecord, Int) -> Unit) {
        this.listener = listener
    }

    private var listener: ((FreewallpaperDiscoverTabRecord, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * onCreateViewHolder relies on exactly these values: 1 for an ad, 2 for anything else.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AdBean -> 1
            else -> 2
        }
    }

    /**
     * An append adds records to items with no ad check. A reset clears and rebuilds both lists.
     */
    fun updateData(newData: List<FreewallpaperDiscoverTabRecord>, appendData: Boolean) {
        val tmpList = newData
        var index = 3
        if (appendData) {
            items.addAll(tmpList)
        } else {
            items.clear()
            dataList.clear()
            // An ad goes in only when the user info reports VIP and SdkStarter is not ad-free, and
            // then once, before the record at index 3. For example, 10 records give 11 items with
            // the ad at position 3, and fewer than 4 records give no ad.
            tmpList.forEachIndexed { i, item ->
                // 在第 index 个条目前插入一个广告位
                if ((SdkStarter.getUserInfo().isVip() && !SdkStarter.isAdFree()) && i == index) {
                    items.add(AdBean())
                }
                items.add(item)
            }
        }
        notifyDataSetChanged()
        dataList.addAll(newData)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WallpaperViewHolder -> {
                val wallpaper = items[position] as FreewallpaperDiscoverTabRecord
                // When useUrl is true it loads the full url, otherwise coverUrl; a failed load
                // shows the error image.
                Glide.with(holder.itemView.context)
                    .load(if (useUrl) wallpaper.url else wallpaper.coverUrl)
                    .error(R.mipmap.ic_image_loding) // 设置加载错误的占位图
                    .into(holder.imageView)

                holder.itemView.clickDebounce {
                    // indexOf returns the first equal record in dataList, which skips the ad. For
                    // example, adapter position 5 maps to index 4 when the ad sits at position 3.
                    listener?.invoke(wallpaper, dataList.indexOf(wallpaper))
                }
            }

            is AdViewHolder -> {
                val adContentContainer = holder.viewAd
                // The ad is requested only while the container is visible and this AdBean has not
                // reported a load. The callback sets isLoaded, so rebinding the same slot does not
                // request it again. The cast requires the activity to be a BaseActivity.
                if (adContentContainer.isVisible) {
                    val ad = items[position] as AdBean
                    if (!ad.isLoaded) {
                        (activity as BaseActivity<*, *>).showFeedAd(
                            container = adContentContainer,
                            key = "MainWallpaperAdAdapter",
                            callback = { ad.isLoaded = true }
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        return if (viewType == 1) {
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_main_ad, parent, false)
            AdViewHolder(itemView)
        } else {
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_more_wallpaper, parent, false)
            WallpaperViewHolder(itemView)
        }
    }

    /**
     * 内容
     */
    private class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivWallpaper)
    }

    class AdBean {
        var isLoaded = false
    }

    private class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewAd: FrameLayout = view.findViewById(R.id.viewAd)
    }

}
