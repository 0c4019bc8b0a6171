/*
 * Holds twelve views of a fragment layout in final fields. These are a plain top View, a search
 * RelativeLayout, a Banner carousel, four LinearLayouts, two TextViews, two RecyclerViews and a
 * FrameLayout container. A subclass looks them up and passes them once through the protected
 * constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * Declared only as View, so callers need a cast for anything beyond View methods.
   */
  @NonNull public final View topView;
  @NonNull public final RelativeLayout rlSearch;
  @NonNull public final Banner banner;
  @NonNull public final LinearLayout llHotRecommend;
  @NonNull public final LinearLayout llMeme;
  @NonNull public final LinearLayout llHead;
  @NonNull public final LinearLayout llGroup;
  @NonNull public final TextView moreText;
  @NonNull public final RecyclerView newestRecycler;
  @NonNull public final FrameLayout adContainer;
  @NonNull public final TextView moreText2;
  @NonNull public final RecyclerView recommendRecycler;

  /**
   * Several arguments share a type: four LinearLayouts, two TextViews and two RecyclerViews.
   * Passing two of them in swapped order still compiles, but each view is then stored under the
   * other's field.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topView,
      RelativeLayout rlSearch,
      Banner banner,
      LinearLayout llHotRecommend,
      LinearLayout llMeme,
      LinearLayout llHead,
      LinearLayout llGroup,
      TextView moreText,
      RecyclerView newestRecycler,
      FrameLayout adContainer,
      TextView moreText2,
      RecyclerView recommendRecycler) {
    // The base class takes the root and watched-field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.rlSearch = rlSearch;
    this.banner = banner;
    this.llHotRecommend = llHotRecommend;
    this.llMeme = llMeme;
    this.llHead = llHead;
    this.llGroup = llGroup;
    this.moreText = moreText;
    this.newestRecycler = newestRecycler;
    this.adContainer = adContainer;
    this.moreText2 = moreText2;
    this.recommendRecycler = recommendRecycler;
  }
}
