package com.jallenia.wallpaper.ui.viewmodel

import com.jallenia.base.base.BaseViewModel
import unnamed.BaseRepository

/** TwoPicHistoryFragment reads its lists from the repositories directly; nothing is kept here. */
class TwoPicHistoryViewModel : BaseViewModel<BaseRepository<*>>()
