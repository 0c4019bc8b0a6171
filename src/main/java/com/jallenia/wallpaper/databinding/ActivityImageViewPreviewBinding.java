/*
 * Holds typed handles for a full-screen image preview: a classic ViewPager, a back icon, a
 * position label, a collect row with its label, download and set-wallpaper labels, and two ad
 * views. A subclass finds these in the layout root, and the constructor stores each in a final
 * field.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityImageViewPreviewBinding extends ViewDataBinding {
  @NonNull public final ViewPager vp2;
  @NonNull public final ImageView ivBack;
  @NonNull public final TextView tvPosition;
  @NonNull public final LinearLayout layoutCollect;
  @NonNull public final TextView tvCollect;
  @NonNull public final TextView tvDownload;
  @NonNull public final TextView tvSetWallpaper;
  /**
   * Kept as a plain View, so callers get no widget-specific methods on it without casting.
   */
  @NonNull public final View adSpace;
  @NonNull public final FrameLayout adContainer;

  protected ActivityImageViewPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vp2,
      ImageView ivBack,
      TextView tvPosition,
      LinearLayout layoutCollect,
      TextView tvCollect,
      TextView tvDownload,
      TextView tvSetWallpaper,
      View adSpace,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vp2 = vp2;
    this.ivBack = ivBack;
    this.tvPosition = tvPosition;
    this.layoutCollect = layoutCollect;
    this.tvCollect = tvCollect;
    this.tvDownload = tvDownload;
    this.tvSetWallpaper = tvSetWallpaper;
    this.adSpace = adSpace;
    this.adContainer = adContainer;
  }
}
