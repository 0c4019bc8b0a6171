/*
 * Resolves four views under root and hands them to FragmentTabItemWallpagerBinding. The binding
 * then stays inert, with empty or false-returning overrides.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.bnnwallpaper.energy.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentTabItemWallpagerBindingImpl extends FragmentTabItemWallpagerBinding {
  public FragmentTabItemWallpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The R.id.toolbar lookup is cast to TabLayout, so the layout must use that class under that
    // id. nullDataView goes in uncast, and an id absent from root leaves its field null.
    super(bindingComponent, root, 0,
        (LinearLayout) root.findViewById(R.id.llSearch),
        (TabLayout) root.findViewById(R.id.toolbar),
        (ViewPager2) root.findViewById(R.id.viewPager),
        root.findViewById(R.id.nullDataView));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
