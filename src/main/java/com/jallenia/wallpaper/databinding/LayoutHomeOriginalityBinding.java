/*
 * Exposes nine ImageViews, img1 to img9, as final public fields of a binding for one layout. A
 * subclass looks each one up in the inflated root and passes them to the constructor in numeric
 * order.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHomeOriginalityBinding extends ViewDataBinding {
  @NonNull public final ImageView img1;
  @NonNull public final ImageView img2;
  @NonNull public final ImageView img3;
  @NonNull public final ImageView img4;
  @NonNull public final ImageView img5;
  @NonNull public final ImageView img6;
  @NonNull public final ImageView img7;
  @NonNull public final ImageView img8;
  @NonNull public final ImageView img9;

  /**
   * Parameters map by position: the first image argument becomes img1 and the ninth becomes img9,
   * so swapping two arguments swaps the views that callers get.
   */
  protected LayoutHomeOriginalityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img1,
      ImageView img2,
      ImageView img3,
      ImageView img4,
      ImageView img5,
      ImageView img6,
      ImageView img7,
      ImageView img8,
      ImageView img9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
  }
}
