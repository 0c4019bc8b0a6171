/*
 * Fetches one page of a theme's wallpapers for ThemeWallpaperViewModel, using that view model's
 * pageNo and pageSize, and publishes the records that have urls to its listLiveData. A "200" reply
 * advances pageNo. Any other code, or a thrown error, shows a toast instead.
 */
package com.jallenia.wallpaper.ui.viewmodel

import android.text.TextUtils
import com.jallenia.wallpaper.model.ThemeListRecords
import com.didichuxing.doraemonkit.util.ToastUtils
import unnamed.ApiClient

internal suspend fun ThemeWallpaperViewModel.loadThemeWallpapers(classId: Int) {
    val result = kotlin.runCatching {
        val params = HashMap<String, String>()
        params["classId"] = classId.toString()
        params["pageNo"] = pageNo.toString()
        params["pageSize"] = pageSize.toString()
        params["appClient"] = "100003"
        ApiClient.wallpaperApi().getThemeWallpaperList(params)
    }

    if (result.isSuccess) {
        val model = result.getOrThrow()
        if (model.code == "200") {
            // pageNo moves forward only after a "200" reply, so the next call asks for the
            // following page, while a rejected or failed call repeats the same page.
            pageNo++
            val listRecords = ArrayList<ThemeListRecords>()
            if (model.data.records.isNotEmpty()) {
                model.data.records.forEach {
                    // Keep only entries that carry image urls
                    if (it != null && !TextUtils.isEmpty(it.urls)) {
                        val newRecord = ThemeListRecords(
                            id = it.id,
                            urlList = it.urlList
                        )
                        listRecords.add(newRecord)
                    }
                }
            }
            // The value is replaced with this page alone, not appended; an empty or fully filtered
            // page posts an empty list.
            listLiveData.value = listRecords
        } else {
            ToastUtils.showShort(model.msg.toString())
        }
    }
    if (result.exceptionOrNull() != null) {
        ToastUtils.showShort("网络请求失败，请重试")
    }
}
