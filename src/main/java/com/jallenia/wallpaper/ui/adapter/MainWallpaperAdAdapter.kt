/*
 * Shows wallpaper records with like counts in a RecyclerView and puts an ad slot after every six
 * entries. items holds records and AdBean markers in display order, and dataList holds only
 * records, so click indexes do not count ads. A reset rebuilds both lists. An append continues the
 * ad spacing from the last existing ad and notifies only the inserted range. Binding either loads
 * the image and count, or asks the host BaseActivity for a feed ad once per slot.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import unnamed.SdkStarter
import unnamed.clickDebounce

class MainWallpaperAdAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the mixed display list whose size is the item count. getItemViewType maps AdBean to 1
     * and anything else to 2.
     */
    private val items = mutableListOf<Any>()

    private val dataList = ArrayList<FreewallpaperDiscoverTabRecord>()

    fun getData() = dataList

    fun setListener(listener: (FreewallpaperDiscoverTabRecord, Int) -> Unit) {
        this.listener = listener
    }

    private var listener: ((FreewallpaperDiscoverTabRecord, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AdBean -> 1
            else -> 2
        }
    }

    fun updateData(newData: ArrayList<FreewallpaperDiscoverTabRecord>, appendData: Boolean) {
        if (appendData) {
            val startPosition = items.size

            // An empty append returns here, before dataList or any notification is touched.
            if (newData.size == 0) return
            // Stores the position of the last AdBean in items. It stays 0 when there is none, so
            // counting then starts after the first entry.
            var lastAdIndex = 0
            items.forEachIndexed { index, any ->
                if (any is AdBean) {
                    lastAdIndex = index
                }
            }

            // adIndex counts the entries after the last ad, and an ad goes in when that count is a
            // nonzero multiple of 6 (VIP and not ad-free only). For example, items of size 15 with
            // an ad at 13 give the first new record adIndex 1, so the sixth new record sees 6 and
            // gets an ad before it.
            newData.forEach { wallpaperBean ->
                val adIndex = items.size - (lastAdIndex + 1)

                if ((SdkStarter.getUserInfo().isVip() && !SdkStarter.isAdFree()) && (adIndex % 6 == 0 && adIndex != 0)) {
                    // 距上一个广告位每隔 6 个条目插入一个广告位
                    items.add(AdBean())
                    // Moves the counting point to the new ad, so the next ad comes six records
                    // later.
                    lastAdIndex = items.size - 1
                }
                items.add(wallpaperBean)
            }

            notifyItemRangeInserted(startPosition, items.size - startPosition)
        } else {
            items.clear()
            dataList.clear()
            // The condition reduces to i nonzero and divisible by 6, so ads go before records 6,
            // 12 and so on. For example, 13 records give 15 items with ads at positions 6 and 13.
            newData.forEachIndexed { i, item ->
                if ((SdkStarter.getUserInfo().isVip() && !SdkStarter.isAdFree()) && ((i == 0 || i % 6 != 0) == false)) {
                    // 每隔 6 个条目插入一个广告位
                    items.add(AdBean())
                }
                items.add(item)
            }
            notifyDataSetChanged()
        }
        dataList.addAll(newData)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WallpaperViewHolder -> {
                val wallpaper = items[position] as FreewallpaperDiscoverTabRecord
                Glide.with(holder.itemView.context)
                    .load(wallpaper.url)
                    .error(R.mipmap.ic_image_loding) // 设置加载错误的占位图
                    .into(holder.imageView)
                // Writes collectNum beside the image.
                holder.likeView.text = wallpaper.collectNum.toString()

                holder.itemView.clickDebounce {
                    // Passes the record's first equal match in dataList, so the index does not
                    // count the ad slots.
                    listener?.invoke(wallpaper, dataList.indexOf(wallpaper))
                }
            }

            is AdViewHolder -> {
                val adContentContainer = holder.viewAd
                // Loads an ad only into a visible container whose AdBean has not reported a load,
                // and the callback then marks it loaded.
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
                .inflate(R.layout.item_main_wallpaper, parent, false)
            WallpaperViewHolder(itemView)
        }
    }

    /**
     * 内容
     */
    private class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivWallpaper)
        val likeView: TextView = itemView.findViewById(R.id.tvNumLike)
    }

    class AdBean {
        var isLoaded = false
    }

    private class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewAd: FrameLayout = view.findViewById(R.id.viewAd)
    }

}
