/*
 * Each getData call requests the video types on viewModelScope and maps every returned record to a
 * BaseWallpaperModel, which observers get through a read-only LiveData. A code other than "200"
 * shows the server's msg as a toast. A thrown request shows a fixed retry toast. In both of those
 * cases the last published list stays as it was.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.BaseRepository

/**
 * The live (video) wallpaper categories: the server's video classes, each with its image and name
 * (type "1", so a tap searches videos).
 */
class TrendsWallpaperFragmentViewModel : BaseViewModel<BaseRepository<*>>() {
    /**
     * Private, so only getData writes it; outside code sees it through dataLiveData.
     */
    private val wallpapers = MutableLiveData<List<BaseWallpaperModel>>()

    fun dataLiveData(): LiveData<List<BaseWallpaperModel>> = wallpapers

    fun getData() {
        viewModelScope.launch {
            runCatching { ApiClient.wallpaperApi().getVideoTypes(HashMap()) }
                .onSuccess { response ->
                    if (response.code == "200") {
                        // Assigning value directly works because viewModelScope runs on the main
                        // dispatcher.
                        wallpapers.value = response.data.records.map {
                            BaseWallpaperModel(url = it.url, descrip = it.name, type = "1")
                        }
                    } else {
                        ToastUtils.showShort(response.msg)
                    }
                }
                .onFailure { ToastUtils.showShort("网络请求失败，请重试") }
        }
    }
}
