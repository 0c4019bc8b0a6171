/*
 * Creates the theme screen binding by binding the title bar include and casting the tab layout and
 * pager found under the inflated root. Nothing is bound from data, so the overrides are empty.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.bnnwallpaper.energy.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityThemeWallpaperBindingImpl extends ActivityThemeWallpaperBinding {
  public ActivityThemeWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A view under either the tab or the pager id whose type differs from its cast throws
    // ClassCastException while the binding is built.
    super(bindingComponent, root, 0,
        IncludeTitleBarBinding.bind(root.findViewById(R.id.toolbar)),
        (TabLayout) root.findViewById(R.id.themeTab),
        (ViewPager2) root.findViewById(R.id.viewPager));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
