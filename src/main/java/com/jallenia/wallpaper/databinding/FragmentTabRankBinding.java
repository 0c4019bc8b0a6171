/*
 * Declares the rank tab binding: a plain View, three LinearLayouts, a TabLayout and a ViewPager2,
 * all assigned once from the protected constructor. Nothing here connects rankTab to viewPager, so
 * any pairing of the two is left to callers.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTabRankBinding extends ViewDataBinding {
  @NonNull public final View dividerView;
  @NonNull public final LinearLayout layoutMeme;
  @NonNull public final LinearLayout layoutHead;
  @NonNull public final LinearLayout layoutTutorial;
  /**
   * Independent of viewPager at this level; selecting a tab moves no page unless a caller wires
   * them together.
   */
  @NonNull public final TabLayout rankTab;
  @NonNull public final ViewPager2 viewPager;

  protected FragmentTabRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView,
      LinearLayout layoutMeme,
      LinearLayout layoutHead,
      LinearLayout layoutTutorial,
      TabLayout rankTab,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.layoutMeme = layoutMeme;
    this.layoutHead = layoutHead;
    this.layoutTutorial = layoutTutorial;
    this.rankTab = rankTab;
    this.viewPager = viewPager;
  }
}
