package com.jallenia.wallpaper.event

/** isBackground is true when the app went to the background, false when it came back. */
data class AppStatusChangedEvent(val isBackground: Boolean)
