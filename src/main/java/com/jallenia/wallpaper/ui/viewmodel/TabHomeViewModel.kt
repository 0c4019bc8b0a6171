/*
 * Loads the wallpapers for a parent class id and publishes a copy of the returned records to
 * listLiveData. loadList sends only classId and the client value, with no page number or size, so
 * repeated calls make the same request.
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

class TabHomeViewModel:BaseViewModel<BaseRepository<*>>() {
    val listLiveData = MutableLiveData<List<ListRecords>>()

    fun loadList(classId: Int) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                val params = HashMap<String, String>()
                params["classId"] = classId.toString()
                params["appClient"] = "100003"
                ApiClient.wallpaperApi().getRandAllByParentId(params)
            }
            if (result.isSuccess) {
                val model = result.getOrThrow()
                if (model.code == "200") {
                    // An empty records list leaves listLiveData untouched, so observers keep the
                    // previous list rather than receiving an empty one.
                    if (model.data.records.isNotEmpty()) {
                        listLiveData.value = CollectionUtils.copyList(model.data.records)
                    }
                } else {
                    ToastUtils.showShort(model.msg)
                }
            }

            // exceptionOrNull is non-null exactly when isSuccess is false, so this toast and the
            // branch above never both run.
            if (result.exceptionOrNull() != null) {
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }
}
