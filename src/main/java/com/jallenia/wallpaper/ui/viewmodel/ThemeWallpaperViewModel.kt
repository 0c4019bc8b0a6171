package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.ThemeListRecords
import kotlinx.coroutines.launch
import unnamed.BaseRepository

class ThemeWallpaperViewModel : BaseViewModel<BaseRepository<*>>() {
    val pageSize = 20
    var pageNo = 1

    /** Each emission holds only the page just fetched. */
    val listLiveData = MutableLiveData<List<ThemeListRecords>>()

    /** Loads the next page of the theme class; [refresh] starts again from page 1. */
    fun load(classId: Int, refresh: Boolean = false) {
        if (refresh) pageNo = 1
        viewModelScope.launch { loadThemeWallpapers(classId) }
    }
}
