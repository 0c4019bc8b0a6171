/*
 * Holds the views of a splash screen: a FrameLayout for an ad, a ProgressBar and a loading
 * TextView. The constructor stores each once from views a subclass finds in the layout root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPowerSplashBinding extends ViewDataBinding {
  @NonNull public final FrameLayout splashAdContainer;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView loadingText;

  protected ActivityPowerSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout splashAdContainer,
      ProgressBar progressBar,
      TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashAdContainer = splashAdContainer;
    this.progressBar = progressBar;
    this.loadingText = loadingText;
  }
}
