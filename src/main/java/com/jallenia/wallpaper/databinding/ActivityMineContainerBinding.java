/*
 * Holds three views of a container screen: a plain View, a back ImageView and a title TextView.
 * The constructor assigns each once from the lookups a subclass performs.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMineContainerBinding extends ViewDataBinding {
  @NonNull public final View statusBarView;
  @NonNull public final ImageView backButton;
  @NonNull public final TextView titleView;

  protected ActivityMineContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView,
      ImageView backButton,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.backButton = backButton;
    this.titleView = titleView;
  }
}
