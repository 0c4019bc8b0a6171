/*
 * Loads the wallpapers of one class page by page. onRefresh restarts at page 1 and loadMore asks
 * for the next page; both go through fetchPage, which posts each successful page to listLiveData.
 * A failure shows a toast and, when loading more, undoes the page advance.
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
import unnamed.RetrofitClient

class LoverWallpaperViewModel : BaseViewModel<BaseRepository<*>>() {
    val listLiveData = MutableLiveData<List<ListRecords>>()
    //页码
    var pageNo = 1
        private set
    //每页个数
    private val pageSize = 20
    /**
     * Set by the latest onRefresh or loadMore call and read only when a response arrives, to
     * decide whether a failure steps pageNo back.
     */
    private var isLoadingMore = false

    fun onRefresh(id:Int) {
        pageNo = 1
        isLoadingMore = false
        fetchPage(id)
    }

    fun loadMore(id:Int) {
        // The page number is advanced before the request is made, and stepped back when that
        // request fails, so each call asks for the page after the last one received.
        pageNo++
        isLoadingMore = true
        fetchPage(id)
    }

    private fun fetchPage(id:Int) {
        viewModelScope.launch {
            val params =  hashMapOf<String,String>()
            params["classId"]   = id.toString()
            params["pageNo"]    = pageNo.toString()
            params["pageSize"]  = pageSize.toString()
            params["appClient"]  = "100003"
            val response      = runCatching {
                RetrofitClient.wallpaperApi().getWallpaperListByClassId(params)
            }.getOrNull()
            //结果回来
            response?.let {
                if (it.code == "200"){
                    val recordsList  = CollectionUtils.copyOf(it.data.records)
                    // Each success replaces the posted value with this page alone, so earlier
                    // pages are not kept here.
                    listLiveData.value = recordsList
                }else{
                    // With pageNo at 2, loadMore asks for page 3; a failure here returns pageNo to
                    // 2, so the next loadMore asks for page 3 again.
                    if (isLoadingMore) pageNo--
                    ToastUtils.showShort(it.msg)
                }
            }
            //判断结果是否异常
            if (response == null){
                if (isLoadingMore) pageNo--
                ToastUtils.showShort("网络请求失败，请重试")
            }

        }
    }

}
