/*
 * Declares a binding with one EditText and one TextView, both final and assigned once from the
 * protected constructor; callers read or change the entered text through etContent.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserTypeEditBinding extends ViewDataBinding {
  @NonNull public final EditText etContent;
  @NonNull public final TextView tvSave;

  protected FragmentUserTypeEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvSave = tvSave;
  }
}
