/*
 * Pages through the wallpapers of one class id. onRefresh restarts from page 1 and loadMore asks
 * for the next page, and both go through loadPage, which publishes each page's records to
 * listLiveData. pageNo and loadingMore carry state between these calls. A rejected or failed
 * load-more steps pageNo back, so the same page is requested again.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.ListRecords
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.BaseRepository
import unnamed.CollectionUtils

class ThemeWallpaperItemViewModel : BaseViewModel<BaseRepository<*>>() {
    private val pageSize = 20
    var pageNo = 1
        private set

    val listLiveData = MutableLiveData<List<ListRecords>>()

    /**
     * Records whether the current request came from loadMore; only then does a failure undo the
     * page increment, since a refresh request is already at page 1.
     */
    private var loadingMore = false
    private fun loadPage(classId: Int) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                val params = HashMap<String, String>()
                params["classId"] = classId.toString()
                params["pageNo"] = pageNo.toString()
                params["pageSize"] = pageSize.toString()
                params["appClient"] = "100003"
                ApiClient.wallpaperApi().getWallpaperListByClassId(params)
            }
            if (result.isSuccess) {
                val model = result.getOrThrow()
                if (model.code == "200") {
                    // Each page replaces the value rather than adding to it, so any view that
                    // shows a growing list has to merge the pages itself.
                    listLiveData.value = CollectionUtils.copyList(model.data.records)
                } else {
                    if (loadingMore) pageNo--
                    ToastUtils.showShort(model.msg)
                }
            }
            if (result.exceptionOrNull() != null) {
                if (loadingMore) pageNo--
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }

    fun loadMore(classId: Int) {
        // pageNo is advanced before the request is sent, so the new page number goes out in
        // params; a failed request steps it back.
        pageNo++
        loadingMore = true
        loadPage(classId)
    }

    fun onRefresh(classId: Int) {
        // For example, after two loadMore calls pageNo is 3, and onRefresh sets it back to 1
        // before the request goes out.
        pageNo = 1
        loadingMore = false
        loadPage(classId)
    }


}
