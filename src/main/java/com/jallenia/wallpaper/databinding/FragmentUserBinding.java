/*
 * Declares the user screen binding: two ImageViews, a TextView, three LinearLayouts and a
 * FrameLayout, each final and copied from the protected constructor's arguments in declaration
 * order. The class resolves nothing itself, so the values are whatever the subclass found.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull public final ImageView ivSetting;
  @NonNull public final ImageView ivHead;
  @NonNull public final TextView tvUserName;
  @NonNull public final LinearLayout llHistory;
  @NonNull public final LinearLayout llCollect;
  @NonNull public final LinearLayout llDownload;
  /**
   * A FrameLayout, so callers can place child views inside it at runtime.
   */
  @NonNull public final FrameLayout viewAd;

  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSetting,
      ImageView ivHead,
      TextView tvUserName,
      LinearLayout llHistory,
      LinearLayout llCollect,
      LinearLayout llDownload,
      FrameLayout viewAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetting = ivSetting;
    this.ivHead = ivHead;
    this.tvUserName = tvUserName;
    this.llHistory = llHistory;
    this.llCollect = llCollect;
    this.llDownload = llDownload;
    this.viewAd = viewAd;
  }
}
