/*
 * Shows wallpaper records as two-image rows in a RecyclerView, optionally putting a feed ad slot
 * after each record. appendData fills a mixed items list of records and ad markers that drives
 * item count and view types, while a separate data list keeps only the records for getData. Row
 * binds load up to two pictures and forward clicks to the callbacks given to the two setters; ad
 * binds ask the hosting activity to load a feed ad once per slot.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.shape.ShapeLinearLayout
import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.model.ListRecords
import unnamed.SdkStarter
import unnamed.onClick

class TwoPicCategoryAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Display list mixing ListRecords and AdBean entries; RecyclerView positions index into this
     * list, not into data.
     */
    private val items = ArrayList<Any>()
    /**
     * Records only, without ad markers, so with ads enabled an index here differs from an adapter
     * position.
     */
    private val data = arrayListOf<ListRecords>()
    private var imageClickListener: ((ListRecords, Int) -> Unit)? = null
    private var downloadListener: ((ListRecords) -> Unit)? = null

    fun getData() = data

    /**
     * 设置图片点击监听
     * @param listener 回调监听器，参数为当前Records对象和点击的图片索引
     */
    fun setImageClickListener(listener: (ListRecords, Int) -> Unit) {
        imageClickListener = listener
    }

    /**
     * 设置下载按钮点击监听
     * @param listener 回调监听器，参数为当前Records对象
     */
    fun setDownloadListener(listener: (ListRecords) -> Unit) {
        downloadListener = listener
    }

    override fun getItemCount(): Int = items.size

    /**
     * Type 1 marks an ad slot and type 2 everything else; onCreateViewHolder relies on the same
     * numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AdBean -> 1
            else -> 2
        }
    }

    fun appendData(list: List<ListRecords>, hasMore: Boolean) {
        // When hasMore is false both lists are emptied first, so the given page replaces the
        // content instead of extending it.
        if (!hasMore) {
            items.clear()
            this.data.clear()
        }

        // With feed ads enabled and no crash reported, each record is followed by its own ad
        // marker: a page of 3 records adds 6 items, record, ad, record, ad, record, ad.
        list.forEachIndexed { index, item ->
            items.add(item)
            if (SdkStarter.sdkConfig.isFeedAdEnabled()) {
                if (!SdkStarter.checkCrash())
                    items.add(AdBean())
            }
        }

        notifyDataSetChanged()
        this.data.addAll(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PicViewHolder -> {
                // The cast holds because only non-AdBean items get type 2, and items only ever
                // receives ListRecords and AdBean entries.
                val item = items[position] as ListRecords
                // 使用 Glide 加载左侧图片
                val listUrl = item.urlList
                if(listUrl != null){
                    Glide.with(holder.itemView.context)
                        .load(listUrl[0])
                        .error(R.mipmap.ic_image_loding)
                        .into(holder.leftImage)

                    // The right image loads only when a second URL exists; otherwise a recycled
                    // row's earlier picture is cleared.
                    if(listUrl.size > 1){
                        // 使用 Glide 加载右侧图片
                        Glide.with(holder.itemView.context)
                            .load(listUrl[1])
                            .error(R.mipmap.ic_image_loding)
                            .into(holder.rightImage)
                    } else {
                        Glide.with(holder.itemView.context).clear(holder.rightImage)
                    }
                } else {
                    // A null URL list clears both images so a reused holder does not keep another
                    // record's pictures.
                    Glide.with(holder.itemView.context).clear(holder.leftImage)
                    Glide.with(holder.itemView.context).clear(holder.rightImage)
                }

                // The ad icon on the download button is hidden when ads are hidden in the config
                // or only splash ads are used.
                if (SdkStarter.sdkConfig.isAdHidden() || SQAdManager.isOnlySplashAd()) {
                    holder.downloadAdIcon.visibility = View.GONE
                } else {
                    holder.downloadAdIcon.visibility = View.VISIBLE
                }

                // 左图点击事件
                holder.leftImage.onClick {
                    imageClickListener?.invoke(
                        item,
                        0
                    )
                }

                // 右图点击事件
                holder.rightImage.onClick {
                    imageClickListener?.invoke(
                        item,
                        1
                    )
                }

                // 下载按钮点击事件
                holder.downloadButton.onClick {
                    downloadListener?.invoke(item)
                }
            }

            is AdViewHolder -> {
                // An ad is requested only while the container is visible.
                if (holder.adContainer.visibility == View.VISIBLE) {
                    val item = items[position] as AdBean
                    // loaded turns true only in onAdShow, so a slot whose ad never showed requests
                    // again each time it is rebound; the activity must be a BaseActivity or this
                    // cast throws.
                    if (!item.loaded) {
                        (activity as BaseActivity<*, *>).loadFeedAd(
                            holder.adContainer, "TwoPicCategoryAdapter",
                            listener = object : FeedAdListener {
                                override fun onAdShow() {
                                    super.onAdShow()
                                    item.loaded = true
                                }
                            })
                    }
                }
            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder
        // Uses the numbers from getItemViewType: 1 inflates the ad layout, any other value the
        // two-picture row.
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_main_ad, parent, false)
            viewHolder = AdViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_two_pic_category, parent, false)
            viewHolder = PicViewHolder(view)
        }
        return viewHolder
    }

    /**
     * ViewHolder for the item
     */
    private inner class PicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val leftImage: ImageView = view.findViewById(R.id.img_left)
        val rightImage: ImageView = view.findViewById(R.id.img_right)
        val downloadButton: ShapeLinearLayout = view.findViewById(R.id.btn_download)
        val downloadAdIcon: ImageView = view.findViewById(R.id.iv_download_ad)
    }

    private inner class AdViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val adContainer: FrameLayout = itemView.findViewById(R.id.viewAd)
    }

    /**
     * Marker placed in items for one ad slot; its loaded flag lives with the item, not the holder,
     * so it survives view recycling.
     */
    inner class AdBean {
        var loaded = false
    }
}
