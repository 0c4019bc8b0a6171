/*
 * Builds the image preview binding by resolving nine child views of an inflated root by id and
 * handing them to the parent in its parameter order. It binds no variables or observable fields,
 * so the data binding overrides do nothing.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.bnnwallpaper.energy.R;

public class ActivityImageViewPreviewBindingImpl extends ActivityImageViewPreviewBinding {
  public ActivityImageViewPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The ad spacer is passed without a cast because its field type is View. Every other lookup is
    // cast, and a widget whose type differs from its cast throws ClassCastException while the
    // binding is built.
    super(bindingComponent, root, 0,
        (ViewPager) root.findViewById(R.id.vp2),
        (ImageView) root.findViewById(R.id.ivBack),
        (TextView) root.findViewById(R.id.tvPosition),
        (LinearLayout) root.findViewById(R.id.layoutCollect),
        (TextView) root.findViewById(R.id.tvCollect),
        (TextView) root.findViewById(R.id.tvDownload),
        (TextView) root.findViewById(R.id.tvSetWallpaper),
        root.findViewById(R.id.adSpace),
        (FrameLayout) root.findViewById(R.id.adContainer));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
