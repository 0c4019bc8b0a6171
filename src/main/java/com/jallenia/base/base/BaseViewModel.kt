package com.jallenia.base.base

import androidx.lifecycle.ViewModel

/**
 * The view model the base screens create for their first type argument; R names the repository
 * type a subclass works with. Subclasses launch their work in viewModelScope.
 */
open class BaseViewModel<R> : ViewModel()
