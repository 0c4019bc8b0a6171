/*
 * Builds the pageNo and pageSize query map for one moments page and calls getMomentsImageList with
 * it.
 */
package com.jallenia.wallpaper.ui.viewmodel

import unnamed.NetworkHelper

internal suspend fun MomentsFragmentViewModel.requestMoments(page: Int) =
    NetworkHelper.wallpaperApi().getMomentsImageList(
        HashMap<String, String>().apply {
            put("pageNo", page.toString())
            put("pageSize", pageSize.toString())
        }
    )
