package com.jallenia.wallpaper.event

/** Posted when ads are removed. */
class RemoveAdStartFeed
