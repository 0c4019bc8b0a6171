/*
 * Exposes the layout's single ImageView, ivImage, as a final field that the subclass constructor
 * fills from the inflated root; the field is set once and not reassigned.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTrendWallpaperLayoutBinding extends ViewDataBinding {
  @NonNull public final ImageView ivImage;

  protected ItemTrendWallpaperLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }
}
