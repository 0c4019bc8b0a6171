/*
 * Shows the shared refresh-list layout with only its empty-data view made visible. It observes
 * nothing and loads nothing, so the page stays empty.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.view.View
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentCommonRefreshListBinding

/**
 * The page shown for a type no screen handles: the empty-data view, with nothing to load.
 */
class BookFragment : BaseLazyFragment<BaseViewModel<*>, FragmentCommonRefreshListBinding>() {

    companion object {
        fun newInstance(type: Int): BookFragment = BookFragment().apply {
            arguments = Bundle().apply { putInt("TYPE_KEY", type) }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_common_refresh_list

    override fun initView() {
        // Made visible at creation because lazyLoadData fetches no data that could hide it.
        mDataBinding.nullDataView.visibility = View.VISIBLE
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {}
}
