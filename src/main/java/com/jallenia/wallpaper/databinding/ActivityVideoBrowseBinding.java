/*
 * Holds a browsing screen's views in final fields: a ViewPager2, an included title bar as a nested
 * binding, a tools layout, a check box and a text view. A subclass supplies them once through the
 * protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoBrowseBinding extends ViewDataBinding {
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final IncludeTitleBarBinding toolbar;
  @NonNull public final LinearLayout llTools;
  @NonNull public final CheckBox cbVoice;
  @NonNull public final TextView tvSetWallpaper;

  /**
   * Order matters: the subclass passes the views in this same sequence, and each one is stored
   * unchanged.
   */
  protected ActivityVideoBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, IncludeTitleBarBinding toolbar, LinearLayout llTools, CheckBox cbVoice, TextView tvSetWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.toolbar = toolbar;
    this.llTools = llTools;
    this.cbVoice = cbVoice;
    this.tvSetWallpaper = tvSetWallpaper;
  }
}
