/*
 * Declares the home tab binding: nine child views, each final and copied unchanged from the
 * protected constructor's arguments, so subclasses must pass them in parameter order. Two of them,
 * backgroundView and nullDataView, are typed only as View, and originalityView uses the app's
 * HomeOriginalityView class.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenia.wallpaper.view.weight.HomeOriginalityView;

public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  /**
   * Plain View, so callers can change visibility or background but need a cast for anything
   * class-specific.
   */
  @NonNull public final View backgroundView;
  @NonNull public final LinearLayout layoutSearch;
  @NonNull public final LinearLayout layoutLovers;
  @NonNull public final LinearLayout layoutTheme;
  @NonNull public final LinearLayout layoutOther;
  @NonNull public final HomeOriginalityView originalityView;
  @NonNull public final View nullDataView;
  @NonNull public final TextView refreshText;
  /**
   * A FrameLayout, so callers can add child views into it at runtime.
   */
  @NonNull public final FrameLayout adContainer;

  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView,
      LinearLayout layoutSearch,
      LinearLayout layoutLovers,
      LinearLayout layoutTheme,
      LinearLayout layoutOther,
      HomeOriginalityView originalityView,
      View nullDataView,
      TextView refreshText,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.layoutSearch = layoutSearch;
    this.layoutLovers = layoutLovers;
    this.layoutTheme = layoutTheme;
    this.layoutOther = layoutOther;
    this.originalityView = originalityView;
    this.nullDataView = nullDataView;
    this.refreshText = refreshText;
    this.adContainer = adContainer;
  }
}
