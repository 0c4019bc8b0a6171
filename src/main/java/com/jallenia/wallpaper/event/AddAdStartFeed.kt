package com.jallenia.wallpaper.event

/** Posted when ads are switched back on. */
class AddAdStartFeed
