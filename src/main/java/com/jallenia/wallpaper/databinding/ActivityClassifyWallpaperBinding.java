package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClassifyWallpaperBinding extends ViewDataBinding {
  @NonNull public final IncludeTitleBarBinding toolbar;
  @NonNull public final TabLayout classifyTab;
  @NonNull public final ViewPager2 viewPager;

  protected ActivityClassifyWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding toolbar, TabLayout classifyTab, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.classifyTab = classifyTab;
    this.viewPager = viewPager;
  }
}
