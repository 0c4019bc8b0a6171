/*
 * Holds the views of a paged image browser: a ViewPager2, an included title bar binding and a
 * download TextView. The constructor stores each in a final field, in the order a subclass passes
 * them.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHeadImageBrowseBinding extends ViewDataBinding {
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final IncludeTitleBarBinding toolbar;
  @NonNull public final TextView tvDownload;

  protected ActivityHeadImageBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, IncludeTitleBarBinding toolbar, TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.toolbar = toolbar;
    this.tvDownload = tvDownload;
  }
}
