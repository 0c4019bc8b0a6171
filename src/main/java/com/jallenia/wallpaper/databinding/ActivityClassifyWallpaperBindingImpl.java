package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.bnnwallpaper.energy.R;

public class ActivityClassifyWallpaperBindingImpl extends ActivityClassifyWallpaperBinding {
  public ActivityClassifyWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        IncludeTitleBarBinding.bind(root.findViewById(R.id.toolbar)),
        (TabLayout) root.findViewById(R.id.classifyTab),
        (ViewPager2) root.findViewById(R.id.viewPager));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
