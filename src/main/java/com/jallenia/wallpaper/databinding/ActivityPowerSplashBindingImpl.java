/*
 * Creates the splash binding by looking up the ad container, the progress bar and the loading
 * label under the inflated root and passing them to the parent. No expressions or variables are
 * bound.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bnnwallpaper.energy.R;

public class ActivityPowerSplashBindingImpl extends ActivityPowerSplashBinding {
  public ActivityPowerSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (FrameLayout) root.findViewById(R.id.splashAdContainer),
        (ProgressBar) root.findViewById(R.id.progressBar),
        (TextView) root.findViewById(R.id.loadingText));
  }

  /**
   * executeBindings is empty, so the progress bar and the label show only what the layout or
   * calling code sets on them.
   */
  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
