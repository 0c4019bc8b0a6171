/*
 * Builds the preview binding by looking up each view by id in the inflated root and handing them
 * to the abstract parent in constructor order.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.bnnwallpaper.energy.R;

public class ActivityTwoPicPreviewBindingImpl extends ActivityTwoPicPreviewBinding {
  public ActivityTwoPicPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each lookup casts to the parent's declared type, so a view of another type under that id
    // throws ClassCastException here. The zero means no observable fields are watched.
    super(bindingComponent, root, 0,
        (ViewPager) root.findViewById(R.id.viewPager),
        (ImageView) root.findViewById(R.id.ivBack),
        (TextView) root.findViewById(R.id.tvCurrentPage),
        (LinearLayout) root.findViewById(R.id.downloadLayout),
        (ImageView) root.findViewById(R.id.ivDownloadAd),
        (LinearLayout) root.findViewById(R.id.settingsLayout),
        (ImageView) root.findViewById(R.id.ivSettingsAd));
  }

  /**
   * No expressions are bound, so running pending bindings leaves the views untouched.
   */
  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  /**
   * False signals that no variable is accepted for any id.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
