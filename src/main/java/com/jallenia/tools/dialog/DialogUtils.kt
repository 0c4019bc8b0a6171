package com.jallenia.tools.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

object DialogUtils {
    /** A list of choices under a title; the tapped one goes to onSelected and the dialog closes. */
    fun showLoanTypeDialog(context: Context, items: List<String>, title: String, onSelected: (String) -> Unit) {
        AlertDialog.Builder(context).setTitle(title)
            .setItems(items.toTypedArray()) { _, which -> onSelected(items[which]) }
            .show()
    }
}
