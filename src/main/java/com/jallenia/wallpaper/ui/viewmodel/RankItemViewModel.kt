/*
 * Fetches one page of wallpapers for a class id and converts each record that has an image URL
 * into a FreewallpaperDiscoverTabRecord. The converted page is then published through
 * listLiveData. onRefresh resets pageNo to 1, and loadMore advances it before loadPage reads it.
 * When the response code is not "200" or the call throws, a load-more request steps pageNo back,
 * so the same page is requested again. Each success replaces the list with only that page.
 */
package com.jallenia.wallpaper.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.model.ListRecords
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch
import unnamed.BaseRepository
import unnamed.NetworkHelper

class RankItemViewModel : BaseViewModel<BaseRepository<*>>() {
    val listLiveData = MutableLiveData<List<FreewallpaperDiscoverTabRecord>>()
    /**
     * This is 21 per page, while OtherWallpaperViewModel asks the same endpoint for 20.
     */
    private val pageSize = 21
    var pageNo = 1
        private set
    private var loadingMore = false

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
                    val wallpaperItems = mutableListOf<FreewallpaperDiscoverTabRecord>()
                    // An empty records list still publishes an empty list, which notifies
                    // observers.
                    if (!response.data.records.isEmpty()) {
                        var wallpaperItem: FreewallpaperDiscoverTabRecord
                        for (records: ListRecords in response.data.records) {
                            // Records without an image URL are skipped
                            if (!TextUtils.isEmpty(records.urls)) {
                                // Only id, name, URL, class id and collect count come from the
                                // record. Every other argument is zero or an empty string.
                                wallpaperItem = FreewallpaperDiscoverTabRecord(
                                    0L,
                                    records.id,
                                    records.name,
                                    0,
                                    0L,
                                    records.urls ?: "",
                                    records.classId,
                                    0,
                                    records.collectNum,
                                    0,
                                    "",
                                    0,
                                    ""
                                )
                                wallpaperItems.add(wallpaperItem)
                            }
                        }
                    }
                    // For example, 21 records with 3 lacking urls publish 18 items, so a page may
                    // hold fewer than pageSize entries.
                    listLiveData.value = wallpaperItems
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
