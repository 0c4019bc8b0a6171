/*
 * Holds a dialog layout's close image, a LinearLayout and a FrameLayout in final fields. It also
 * offers a static inflate that creates the binding for R.layout.dialog_equity through
 * DataBindingUtil.
 */
package com.jallenia.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bnnwallpaper.energy.R;

public abstract class DialogEquityBinding extends ViewDataBinding {
  @NonNull public final ImageView ivClose;
  @NonNull public final LinearLayout llGet;
  @NonNull public final FrameLayout viewAd;

  protected DialogEquityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      LinearLayout llGet,
      FrameLayout viewAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llGet = llGet;
    this.viewAd = viewAd;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root, for
   * example as a dialog's content. Layout parameters from the XML root are not resolved against a
   * parent here.
   */
  @NonNull
  public static DialogEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_equity, null, false);
  }
}
