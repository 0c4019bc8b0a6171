/*
 * Supplies the fixed list of static wallpaper categories, each made from a bundled image and a
 * category label. getData builds the whole list first and then posts it to wallpapers in one
 * assignment, so observers see every entry at once and never a partial list. No network or
 * repository call is made, so every call produces the same contents.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import kotlinx.coroutines.launch
import unnamed.BaseRepository

class StaticWallpaperFragmentViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Stays unset until getData has run once; each later call replaces it with a new list of
     * eighteen entries.
     */
    val wallpapers = MutableLiveData<List<BaseWallpaperModel>>()

    /**
     * Calling this again rebuilds the list and posts it again rather than appending, so observers
     * get the same eighteen entries a second time.
     */
    fun getData() {
        // viewModelScope runs on the main dispatcher, which is why wallpapers can be set through
        // .value directly, and it is cancelled with the view model, so a cleared view model posts
        // nothing.
        viewModelScope.launch {
            // The order of the adds below is the order observers receive. Every entry passes an
            // empty first argument and type "0", and only imagePath and descrip differ. A new
            // category needs its own mipmap resource in com.jallenia.tools.
            val list = ArrayList<BaseWallpaperModel>()
            // First entry, so it sits at index 0 of the posted list; imagePath here is an Int
            // resource id from R.mipmap, not a file path or url string.
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_comic,
                    descrip = "动漫",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_lovely,
                    descrip = "可爱",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_beauty,
                    descrip = "美女",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_game,
                    descrip = "游戏",
                    type = "0"
                )
            )
            // Fifth entry, index 4; the positions of all later entries shift if one is inserted or
            // removed above.
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_scenery,
                    descrip = "风景",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_star,
                    descrip = "明星",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_movies,
                    descrip = "电影",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_lovers,
                    descrip = "情侣",
                    type = "0"
                )
            )
            // Ninth entry, index 8; every descrip label in this list is distinct, so a label picks
            // out exactly one entry.
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_tidachart,
                    descrip = "潮图",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_gufeng,
                    descrip = "古风",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_automobile,
                    descrip = "汽车体育",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_pet,
                    descrip = "宠物",
                    type = "0"
                )
            )
            // Thirteenth entry, index 12; its label is plain Latin text while every other label is
            // Chinese.
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_logo,
                    descrip = "logo",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_fashionstyle,
                    descrip = "非主流",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_funny,
                    descrip = "搞笑",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_festivel,
                    descrip = "节日",
                    type = "0"
                )
            )
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_life,
                    descrip = "生活",
                    type = "0"
                )
            )
            // Last entry, index 17 of 18; a category added after this line appears at the end for
            // observers.
            list.add(
                BaseWallpaperModel(
                    "",
                    imagePath = com.jallenia.tools.R.mipmap.wallpaper_static_plants,
                    descrip = "植物",
                    type = "0"
                )
            )
            // A new ArrayList is built on each call, so the list posted here is never the instance
            // an earlier call posted, and setting .value notifies active observers straight away
            // on the main thread.
            wallpapers.value = list
        }
    }
}
