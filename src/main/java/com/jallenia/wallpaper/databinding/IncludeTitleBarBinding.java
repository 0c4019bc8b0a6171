/*
 * Declares the title bar binding: three views stored from the constructor, two of them exposed
 * again under second names, plus a static bind that obtains the binding for an already inflated
 * view.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTitleBarBinding extends ViewDataBinding {
  @NonNull public final View vStatusBar;
  @NonNull public final ImageView backButton;
  @NonNull public final TextView titleText;
  /** The same views under the names some screens use. */
  @NonNull public final ImageView ivBack;
  @NonNull public final TextView tvTitle;

  protected IncludeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vStatusBar, ImageView backButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.backButton = backButton;
    this.titleText = titleText;
    // Both aliases are final and take the same arguments as backButton and titleText, so each pair
    // always names one view.
    this.ivBack = backButton;
    this.tvTitle = titleText;
  }

  /**
   * DataBindingUtil.bind returns the binding already attached to the view if there is one,
   * otherwise it builds one from the view's layout tag.
   */
  @NonNull
  public static IncludeTitleBarBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
