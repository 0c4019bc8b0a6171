/*
 * Shows up to nine wallpaper thumbnails in a fixed layout of nine image views and loads each one
 * with Glide. setData stores the list, hides all nine views, then shows and loads one view per
 * item in list order. Each image's click handler maps that image to a fixed index from 0 to 8. It
 * passes the stored list and that index to the listener registered through setOnItemClickListener.
 * When no listener is set, clicks do nothing.
 */
package com.jallenia.wallpaper.view.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.jallenia.wallpaper.databinding.LayoutHomeOriginalityBinding
import com.jallenia.wallpaper.model.ListRecords

class HomeOriginalityView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    /**
     * The binding is assigned in init, but every access goes through safe calls.
     */
    private var binding: LayoutHomeOriginalityBinding? = null
    /**
     * Holds the last list given to setData and starts empty. The click listener receives this same
     * list.
     */
    private var dataList: List<ListRecords> = ArrayList()


    /**
     * The layout is inflated with attachToRoot true, so its views become children of this
     * LinearLayout.
     */
    init {
        // 加载布局文件
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_home_originality,
            this,
            true
        )

        // 设置点击事件监听器
        binding?.apply {
            // Each handler ignores the View it receives and forwards only its fixed index.
            img1.setOnClickListener(this@HomeOriginalityView::onImage1Clicked)
            img2.setOnClickListener(this@HomeOriginalityView::onImage2Clicked)
            img3.setOnClickListener(this@HomeOriginalityView::onImage3Clicked)
            img4.setOnClickListener(this@HomeOriginalityView::onImage4Clicked)
            img5.setOnClickListener(this@HomeOriginalityView::onImage5Clicked)
            img6.setOnClickListener(this@HomeOriginalityView::onImage6Clicked)
            img7.setOnClickListener(this@HomeOriginalityView::onImage7Clicked)
            img8.setOnClickListener(this@HomeOriginalityView::onImage8Clicked)
            img9.setOnClickListener(this@HomeOriginalityView::onImage9Clicked)
        }
    }
    /**
     * Image n reports index n - 1, which is the position of the record that setData loaded into
     * it.
     */
    private fun onImage1Clicked(view: View) {
        notifyItemClick(0)
    }


    private fun onImage2Clicked(view: View) {
        notifyItemClick(1)
    }

    private fun onImage3Clicked(view: View) {
        notifyItemClick(2)
    }

    private fun onImage4Clicked(view: View) {
        notifyItemClick(3)
    }

    private fun onImage5Clicked(view: View) {
        notifyItemClick(4)
    }

    private fun onImage6Clicked(view: View) {
        notifyItemClick(5)
    }

    private fun onImage7Clicked(view: View) {
        notifyItemClick(6)
    }

    private fun onImage8Clicked(view: View) {
        notifyItemClick(7)
    }

    private fun onImage9Clicked(view: View) {
        notifyItemClick(8)
    }

    // 隐藏所有图片
    private fun hideAllImages() {
        // INVISIBLE is used rather than GONE, so hidden slots keep their space and the visible
        // thumbnails do not shift.
        binding?.img1?.visibility = INVISIBLE
        binding?.img2?.visibility = INVISIBLE
        binding?.img3?.visibility = INVISIBLE
        binding?.img4?.visibility = INVISIBLE
        binding?.img5?.visibility = INVISIBLE
        binding?.img6?.visibility = INVISIBLE
        binding?.img7?.visibility = INVISIBLE
        binding?.img8?.visibility = INVISIBLE
        binding?.img9?.visibility = INVISIBLE
    }

    /**
     * If loading fails, the ic_image_loding mipmap is shown in place of the image.
     */
    private fun loadImage(path: String, imageView: ImageView) {
        Glide.with(context)
            .load(path)
            .error(R.mipmap.ic_image_loding)   //失败后的图片
            .into(imageView)
    }

    /**
     * All images are hidden first so a shorter list does not leave old thumbnails behind. For
     * example, after a list of 5 and then a list of 2, img3 to img5 are hidden again.
     */
    fun setData(datas: List<ListRecords>) {
        dataList = datas
        hideAllImages() // 隐藏所有图片
        binding?.let {
            // 显示前两张图片，根据列表数据设置图片
            if (datas.isNotEmpty()) {
                it.img1.visibility = VISIBLE
                // A record with null urls still makes its slot visible; the null is passed on as a
                // blank path.
                loadImage(datas[0].urls ?: "", it.img1)
            }
            if (datas.size > 1) {
                it.img2.visibility = VISIBLE
                loadImage(datas[1].urls ?: "", it.img2)
            }
            // 再根据需要显示后续的图片
            if (datas.size > 2) {
                it.img3.visibility = VISIBLE
                loadImage(datas[2].urls ?: "", it.img3)
            }
            if (datas.size > 3) {
                it.img4.visibility = VISIBLE
                loadImage(datas[3].urls ?: "", it.img4)
            }
            if (datas.size > 4) {
                it.img5.visibility = VISIBLE
                loadImage(datas[4].urls ?: "", it.img5)
            }
            if (datas.size > 5) {
                it.img6.visibility = VISIBLE
                loadImage(datas[5].urls ?: "", it.img6)
            }
            if (datas.size > 6) {
                it.img7.visibility = VISIBLE
                loadImage(datas[6].urls ?: "", it.img7)
            }
            if (datas.size > 7) {
                it.img8.visibility = VISIBLE
                loadImage(datas[7].urls ?: "", it.img8)
            }
            // Items past the ninth are never shown, but they stay in dataList.
            if (datas.size > 8) {
                it.img9.visibility = VISIBLE
                loadImage(datas[8].urls ?: "", it.img9)
            }
        }
    }

    /**
     * The listener receives the whole list plus an index, not a single record.
     */
    private var itemClickListener: ((List<ListRecords>, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (List<ListRecords>, Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Does nothing until a listener has been set.
     */
    private fun notifyItemClick(position: Int) {
        itemClickListener?.invoke(dataList, position)
    }
}
