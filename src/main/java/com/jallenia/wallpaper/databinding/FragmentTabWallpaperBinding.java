/*
 * Declares a binding holding a LinearLayout, a plain View and two parallel groups, each a
 * RelativeLayout with a TextView and an ImageView, one group named static and one dynamic. All
 * eight fields are final and copied from the protected constructor, which does no lookup itself.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTabWallpaperBinding extends ViewDataBinding {
  @NonNull public final LinearLayout bgContainer;
  @NonNull public final View backgroundView;
  /**
   * First of the static trio; the three dynamic fields mirror these types in the same order.
   */
  @NonNull public final RelativeLayout rlStatic;
  @NonNull public final TextView tvStatic;
  @NonNull public final ImageView imgStatic;
  @NonNull public final RelativeLayout rlDynamic;
  @NonNull public final TextView tvDynamic;
  @NonNull public final ImageView imgDynamic;

  protected FragmentTabWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgContainer,
      View backgroundView,
      RelativeLayout rlStatic,
      TextView tvStatic,
      ImageView imgStatic,
      RelativeLayout rlDynamic,
      TextView tvDynamic,
      ImageView imgDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContainer = bgContainer;
    this.backgroundView = backgroundView;
    this.rlStatic = rlStatic;
    this.tvStatic = tvStatic;
    this.imgStatic = imgStatic;
    this.rlDynamic = rlDynamic;
    this.tvDynamic = tvDynamic;
    this.imgDynamic = imgDynamic;
  }
}
