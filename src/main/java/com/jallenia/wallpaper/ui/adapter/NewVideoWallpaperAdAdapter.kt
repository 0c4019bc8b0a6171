/*
 * Feeds the home screen's row of newest videos. updateData replaces or extends the list. Each bind
 * loads the cover and shows the collect count, and a debounced tap reports the record and its
 * current position to the listener given to setListener.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import unnamed.clickDebounce

/**
 * The home screen's horizontal row of newest videos: each cover with its collect count.
 */
class NewVideoWallpaperAdAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<NewVideoWallpaperAdAdapter.VideoViewHolder>() {

    /**
     * Callers can read and change it directly, but only updateData tells the view to redraw.
     */
    val data = ArrayList<FreewallpaperDiscoverTabRecord>()
    /**
     * While it is unset, taps do nothing.
     */
    private var listener: ((FreewallpaperDiscoverTabRecord, Int) -> Unit)? = null

    fun setListener(listener: (FreewallpaperDiscoverTabRecord, Int) -> Unit) {
        this.listener = listener
    }

    /** Replaces the list, or appends to it when [appendData] is true. */
    fun updateData(newData: List<FreewallpaperDiscoverTabRecord>, appendData: Boolean) {
        if (!appendData) data.clear()
        data.addAll(newData)
        // Redraws the whole row, whether the list was replaced or appended to.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_wallpaper, parent, false)
        // A third of the screen wide, so about three covers show in the row.
        view.layoutParams.width = parent.resources.displayMetrics.widthPixels / 3
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = data[position]
        Glide.with(holder.itemView.context)
            .load(video.coverUrl.ifEmpty { video.url })
            .error(R.mipmap.ic_image_loding)
            .into(holder.imageView)
        holder.likeView.text = video.collectNum.toString()
        // The record is the one bound here, while bindingAdapterPosition is read at tap time
        // rather than at bind time.
        holder.itemView.clickDebounce { listener?.invoke(video, holder.bindingAdapterPosition) }
    }

    class VideoViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivWallpaper)
        val likeView: TextView = itemView.findViewById(R.id.tvNumLike)
    }
}
