/*
 * Holds a ViewPager2 and a Material TabLayout for a tabbed screen. The constructor assigns them
 * once from views a subclass resolves in the layout root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final TabLayout bottomTab;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, TabLayout bottomTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.bottomTab = bottomTab;
  }
}
