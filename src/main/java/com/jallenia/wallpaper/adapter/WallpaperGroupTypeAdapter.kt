/*
 * Binds each group row of a vertical list with a name (falling back to a fixed label when empty),
 * a picture count and a nested horizontal RecyclerView of the group's image URLs. Tapping the
 * row's button or any nested picture opens the same group preview through CommonUtil, using the
 * item's name and id. All rows share one lazily built divider decoration, so each bind removes it
 * before adding it again.
 */
package com.jallenia.wallpaper.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bnnwallpaper.energy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.util.CommonUtil
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import unnamed.toPx

class WallpaperGroupTypeAdapter(val activity: Activity, list: MutableList<BaseDbBean>) : BaseQuickAdapter<BaseDbBean, BaseViewHolder>(R.layout.item_wallpaper_group_type_layout,list) {

    /**
     * One shared instance lets removeItemDecoration below find the copy added by an earlier bind
     * of a recycled view; color 0 makes the 10-unit gap transparent.
     */
    private val itemDecoration by lazy {
        VerticalDividerItemDecoration.Builder(context).size(10.toPx()).color(0)
            .build()
    }

    override fun convert(helper: BaseViewHolder, item: BaseDbBean) {
        val tv_count = helper.getView<TextView>(R.id.tv_group_count)
        val tv_name = helper.getView<TextView>(R.id.tv_group_name)
        val recyclerView = helper.getView<RecyclerView>(R.id.fragment_group_recycler)

        helper.getView<View>(R.id.but_group).setOnClickListener {
            CommonUtil.toGroupsImageViewPreviewActivity(activity,item.name,item.id)
        }
        tv_name.text = if(!TextUtils.isEmpty(item.name)) item.name else "精美组图"
        tv_count.text = String.format("共%s张",item.picNum)
        // Without group images, the inner list drops a recycled row's pictures.
        if(item.groupImage!=null) {
            // A fresh layout manager and adapter are built on every bind, so the nested list
            // always reflects the current item.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,LinearLayoutManager.HORIZONTAL,false)
            val pictures = arrayListOf<String>()
            item.groupImage!!.forEach {
                val element = it
                pictures.add(element.url)
            }
            val recyclerViewAdapter = WallpaperGroupHorizontalAdapter(pictures)
            recyclerView.adapter = recyclerViewAdapter
            // Removing first keeps decorations from stacking: without it, a row bound three times
            // would carry three gaps between pictures.
            recyclerView.removeItemDecoration(itemDecoration)
            recyclerView.addItemDecoration(itemDecoration)

            //图片点击
            recyclerViewAdapter.setOnItemClickListener { _, _, _ ->
                CommonUtil.toGroupsImageViewPreviewActivity(activity,item.name,item.id)
            }
        } else {
            recyclerView.adapter = null
        }
    }

}
