/*
 * Requests a video list with no parameters in the view model's coroutine scope, turns each
 * returned record into a NewestVideoModel, and posts the result to videoList. A failed request
 * posts nothing and shows a retry toast unless the scope was cancelled.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.NewestVideoModel
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.BaseRepository
import unnamed.RetrofitClient

class HotRecommendTrendsWallpaperFragmentViewModel : BaseViewModel<BaseRepository<*>>() {
    val videoList = MutableLiveData<List<NewestVideoModel>>()

    fun getData() {
        viewModelScope.launch {
            val params =  hashMapOf<String,String>()
            // Any thrown failure, cancellation included, becomes null, so null here means the
            // request never completed; a cancelled scope shows no failure.
            val response = runCatching {
                RetrofitClient.wallpaperApi().getVideoNewList(params)
            }.getOrNull()
            response?.let {
                val liveList = arrayListOf<NewestVideoModel>()
                // Any code other than "200" still posts, but posts an empty list, so observers
                // clear what they show.
                if (it.code == "200"){
                    for (recodes in it.data.records) {
                        // Every model gets null for its fourth and fifth arguments and false for
                        // its last two.
                        val wi1 = NewestVideoModel(recodes.id,recodes.coverUrl,recodes.videoUrl,null,null,recodes.collectNum,false,false)
                        liveList.add(wi1)
                    }
                }
                videoList.value = liveList
            }
            if (response == null && isActive){
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }
}
