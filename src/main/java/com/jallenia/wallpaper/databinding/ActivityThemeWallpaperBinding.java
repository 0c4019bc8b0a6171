/*
 * Holds the views of a tabbed theme screen: an included title bar binding, a TabLayout and a
 * ViewPager2. The constructor stores them once in final fields from views a subclass resolves.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityThemeWallpaperBinding extends ViewDataBinding {
  @NonNull public final IncludeTitleBarBinding toolbar;
  @NonNull public final TabLayout themeTab;
  @NonNull public final ViewPager2 viewPager;

  protected ActivityThemeWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding toolbar,
      TabLayout themeTab,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.themeTab = themeTab;
    this.viewPager = viewPager;
  }
}
