package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.MomentsBeanRecord
import kotlinx.coroutines.launch
import unnamed.BaseRepository

class MomentsFragmentViewModel : BaseViewModel<BaseRepository<*>>() {
    val pageSize = 20
    /** The next page to ask for; applyMoments advances it. */
    var pageNo = 1

    /** All pages loaded so far. */
    val listLiveData = MutableLiveData<ArrayList<MomentsBeanRecord>>()

    /** Loads the next page; [refresh] starts again from page 1 and replaces the list. */
    fun load(refresh: Boolean = false) {
        if (refresh) pageNo = 1
        viewModelScope.launch { loadMoments(pageNo) }
    }
}
