/*
 * Declares the view references that a binding of this layout exposes: two ImageViews, two
 * TextViews and the viewAd FrameLayout. They are final, set once in the constructor from views
 * that a subclass looks up in the inflated root, and read by callers straight from the fields.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMomentsLayoutBinding extends ViewDataBinding {
  @NonNull public final ImageView ivBackground;
  @NonNull public final ImageView ivHead;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvDesc;
  @NonNull public final FrameLayout viewAd;

  protected ItemMomentsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground,
      ImageView ivHead,
      TextView tvNickname,
      TextView tvDesc,
      FrameLayout viewAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
    this.tvDesc = tvDesc;
    this.viewAd = viewAd;
  }
}
