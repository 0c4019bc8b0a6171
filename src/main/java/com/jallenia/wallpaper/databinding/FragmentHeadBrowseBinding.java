/*
 * Keeps the single ImageView of a layout as a final field, set once by a subclass through the
 * protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHeadBrowseBinding extends ViewDataBinding {
  @NonNull public final ImageView imageView;

  protected FragmentHeadBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
