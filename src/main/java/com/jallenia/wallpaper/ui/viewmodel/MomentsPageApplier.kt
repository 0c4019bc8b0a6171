/*
 * Stores a fetched moments page: page 1 replaces the published list, and any later page is
 * appended to it.
 */
package com.jallenia.wallpaper.ui.viewmodel

import com.jallenia.wallpaper.model.MomentsBean
import unnamed.CollectionUtils

internal suspend fun MomentsFragmentViewModel.applyMoments(
    bean: MomentsBean,
    page: Int
) {
    pageNo++
    if (page == 1) {
        listLiveData.value = CollectionUtils.toArrayList(bean.records)
    } else {
        // If no list has been published yet, appended records are dropped. Setting the same
        // instance again still notifies observers.
        listLiveData.value?.apply {
            addAll(bean.records)
            listLiveData.value = this
        }
    }
}
