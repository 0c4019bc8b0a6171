/*
 * Shows a layout chosen by resource id as a DialogFragment. onCreateView inflates it over a
 * transparent window background, then onViewCreated passes the inflated view to setViewData, which
 * subclasses override to fill it.
 */
package com.jallenia.wallpaper.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A DialogFragment on a transparent window that inflates the given layout and hands it to
 * setViewData.
 */
open class QQClearDialog : DialogFragment {
    private var layoutId = 0

    constructor() : super()

    constructor(layoutId: Int) : super() {
        this.layoutId = layoutId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A value of 0, which the no-argument constructor leaves, creates no view, so
        // onViewCreated and setViewData do not run.
        if (layoutId == 0) return null
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewData(view)
    }

    open fun setViewData(viewLayout: View) {}

    /**
     * False when no dialog exists yet or the dialog is hidden.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true
}
