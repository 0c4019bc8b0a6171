package com.jallenia.wallpaper.event

/** Posted after a login or logout changed the user info. */
class LoginEvent
