/*
 * Loads one page of wallpapers for a class id and publishes it through listLiveData. onRefresh
 * resets pageNo to 1, and loadMore advances it before loadPage reads it. When the code is not
 * "200" or the call throws, a load-more request steps pageNo back, so the same page is fetched
 * next time. Each success replaces the list with only that page's records.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.ListRecords
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch
import unnamed.BaseRepository
import unnamed.CollectionUtils
import unnamed.NetworkHelper

class OtherWallpaperViewModel : BaseViewModel<BaseRepository<*>>() {
    val listLiveData = MutableLiveData<List<ListRecords>>()
    var pageNo = 1
        private set
    private val pageSize = 20
    /**
     * Set by onRefresh and loadMore. It decides whether a failed load rolls pageNo back, so a
     * refresh at page 1 is never decremented.
     */
    private var loadingMore = false

    /**
     * Reads the current pageNo and loadingMore, so callers set both before calling.
     */
    private fun loadPage(classId: Int) {
        viewModelScope.launch {
            runCatching {
                NetworkHelper.wallpaperApi().getWallpaperListByClassId(
                    HashMap<String, String>().apply {
                        put("classId", classId.toString())
                        put("pageNo", pageNo.toString())
                        put("pageSize", pageSize.toString())
                        put("appClient", "100003")
                    }
                )
            }.onSuccess { response ->
                if (response.code == "200") {
                    listLiveData.value =
                        CollectionUtils.toArrayList<ListRecords>(response.data.records)
                } else {
                    if (loadingMore) pageNo--
                    ToastUtils.showShort(response.msg)
                }
            }.onFailure {
                if (loadingMore) pageNo--
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }

    fun onRefresh(classId: Int) {
        pageNo = 1
        loadingMore = false
        loadPage(classId)
    }

    fun loadMore(classId: Int) {
        // Advances before the request; a failed request steps it back.
        pageNo++
        loadingMore = true
        loadPage(classId)
    }
}
