package com.jallenia.wallpaper.ui.activity

import com.jallenia.wallpaper.ui.main.AdBaseActivity

/** The ad screens' base under the name SearchActivity uses. */
typealias BaseAdActivity<VM, DB> = AdBaseActivity<VM, DB>
