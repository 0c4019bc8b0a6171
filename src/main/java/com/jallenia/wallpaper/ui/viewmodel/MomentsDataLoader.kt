/*
 * Requests one moments page and hands a successful result to applyMoments.
 */
package com.jallenia.wallpaper.ui.viewmodel

import unnamed.NetworkHelper

internal suspend fun MomentsFragmentViewModel.loadMoments(page: Int) {
    NetworkHelper.request { requestMoments(page) }
        .onSuccess { bean -> applyMoments(bean, page) }
        .onFailure()
}
