/*
 * Creates the binding for the one-image layout by finding ivImage in the inflated root and handing
 * it up to ItemTrendWallpaperLayoutBinding. There are no variables or observed fields, so each
 * binding hook is empty or returns false.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bnnwallpaper.energy.R;

public class ItemTrendWallpaperLayoutBindingImpl extends ItemTrendWallpaperLayoutBinding {
  public ItemTrendWallpaperLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The cast throws ClassCastException if R.id.ivImage names a view that is not an ImageView.
    super(bindingComponent, root, 0,
        (ImageView) root.findViewById(R.id.ivImage));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
