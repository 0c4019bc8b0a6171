/*
 * Holds four views from a paged layout in final fields: a search LinearLayout, an ImageView, a
 * Material TabLayout and a ViewPager2. A subclass finds them and passes them once through the
 * protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBaseToolbarViewPagerBinding extends ViewDataBinding {
  @NonNull public final LinearLayout searchLayout;
  @NonNull public final ImageView classifyIcon;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager2 viewPager;

  protected FragmentBaseToolbarViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout searchLayout,
      ImageView classifyIcon,
      TabLayout tabLayout,
      ViewPager2 viewPager) {
    // The root and field count go to the base class first. Only then are the views stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.classifyIcon = classifyIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
