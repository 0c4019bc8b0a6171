/*
 * Holds a paged picture preview screen's views in final fields so callers skip lookups. The fields
 * are a ViewPager, a back image, a page-count text, and two layouts, each paired with its own
 * image. A subclass finds these views in the root and passes them up through the protected
 * constructor, the only place the fields are set.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityTwoPicPreviewBinding extends ViewDataBinding {
  @NonNull public final ViewPager viewPager;
  @NonNull public final ImageView ivBack;
  @NonNull public final TextView tvCurrentPage;
  @NonNull public final LinearLayout downloadLayout;
  @NonNull public final ImageView ivDownloadAd;
  @NonNull public final LinearLayout settingsLayout;
  @NonNull public final ImageView ivSettingsAd;

  /**
   * Three ImageViews and two LinearLayouts share types, so swapping arguments of the same type
   * still compiles but files each view under the wrong name.
   */
  protected ActivityTwoPicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager,
      ImageView ivBack,
      TextView tvCurrentPage,
      LinearLayout downloadLayout,
      ImageView ivDownloadAd,
      LinearLayout settingsLayout,
      ImageView ivSettingsAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.ivBack = ivBack;
    this.tvCurrentPage = tvCurrentPage;
    this.downloadLayout = downloadLayout;
    this.ivDownloadAd = ivDownloadAd;
    this.settingsLayout = settingsLayout;
    this.ivSettingsAd = ivSettingsAd;
  }
}
