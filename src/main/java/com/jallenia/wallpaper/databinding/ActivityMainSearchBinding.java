/*
 * Holds the views of a search screen: a title bar include, an AppCompat SearchView, hot-word and
 * history sections made of LinearLayouts, labels and a FlexboxLayout, a search icon, and a
 * TabLayout with a ViewPager2. A subclass finds all eleven views in the layout root, and the
 * constructor stores each in a final field.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainSearchBinding extends ViewDataBinding {
  /**
   * This include field is named titleBarBinding rather than toolbar, and the subclass looks it up
   * under the id of that same name.
   */
  @NonNull public final IncludeTitleBarBinding titleBarBinding;
  @NonNull public final SearchView searchView;
  @NonNull public final TextView hotWordsTextView;
  @NonNull public final LinearLayout historyGroup;
  @NonNull public final LinearLayout historyContainer;
  @NonNull public final TextView historyTextView;
  @NonNull public final ImageView searchIcon;
  /**
   * FlexboxLayout comes from the Google flexbox library and wraps its children onto new lines as
   * the width fills up.
   */
  @NonNull public final FlexboxLayout flexboxLayout;
  @NonNull public final LinearLayout hotWordGroup;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager2 viewPager;

  protected ActivityMainSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding titleBarBinding,
      SearchView searchView,
      TextView hotWordsTextView,
      LinearLayout historyGroup,
      LinearLayout historyContainer,
      TextView historyTextView,
      ImageView searchIcon,
      FlexboxLayout flexboxLayout,
      LinearLayout hotWordGroup,
      TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarBinding = titleBarBinding;
    this.searchView = searchView;
    this.hotWordsTextView = hotWordsTextView;
    this.historyGroup = historyGroup;
    this.historyContainer = historyContainer;
    this.historyTextView = historyTextView;
    this.searchIcon = searchIcon;
    this.flexboxLayout = flexboxLayout;
    this.hotWordGroup = hotWordGroup;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
