/*
 * Declares a binding with a LinearLayout, a TabLayout, a ViewPager2 and a plain View, each stored
 * once from the protected constructor; nothing here links the tabs to the pager.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTabItemWallpagerBinding extends ViewDataBinding {
  @NonNull public final LinearLayout llSearch;
  /**
   * Typed as a TabLayout; code treating it as a toolbar widget would not compile.
   */
  @NonNull public final TabLayout toolbar;
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final View nullDataView;

  protected FragmentTabItemWallpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSearch,
      TabLayout toolbar,
      ViewPager2 viewPager,
      View nullDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearch = llSearch;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.nullDataView = nullDataView;
  }
}
