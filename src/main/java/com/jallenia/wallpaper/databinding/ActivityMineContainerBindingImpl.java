/*
 * Creates the container screen binding by finding its three views under the inflated root and
 * passing them up. It has no variables, so each binding callback returns immediately.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bnnwallpaper.energy.R;

public class ActivityMineContainerBindingImpl extends ActivityMineContainerBinding {
  public ActivityMineContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The first view is not cast, because the parent accepts any View. The other two are cast and
    // throw ClassCastException on a type mismatch.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.statusBarView),
        (ImageView) root.findViewById(R.id.backButton),
        (TextView) root.findViewById(R.id.titleView));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
