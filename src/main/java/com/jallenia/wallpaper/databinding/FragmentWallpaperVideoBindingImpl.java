/*
 * Resolves three views under root and hands them to FragmentWallpaperVideoBinding, which also
 * exposes the third under a second name; the overrides leave the binding inert.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bnnwallpaper.energy.R;
import unnamed.RefreshLayout;

public class FragmentWallpaperVideoBindingImpl extends FragmentWallpaperVideoBinding {
  public FragmentWallpaperVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // nullDataView is passed uncast as a View. The other two casts fail with ClassCastException on
    // a class mismatch, and a missing id gives null.
    super(bindingComponent, root, 0,
        (RefreshLayout) root.findViewById(R.id.refreshLayout),
        (RecyclerView) root.findViewById(R.id.recyclerView),
        root.findViewById(R.id.nullDataView));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
