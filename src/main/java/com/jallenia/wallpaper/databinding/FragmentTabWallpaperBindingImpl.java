/*
 * Resolves eight views under root and passes them to FragmentTabWallpaperBinding. Afterwards the
 * binding is inert, with every override empty or returning false.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bnnwallpaper.energy.R;

public class FragmentTabWallpaperBindingImpl extends FragmentTabWallpaperBinding {
  public FragmentTabWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The order here is bgContainer, backgroundView, then the static trio and the dynamic trio,
    // matching the superclass parameters. Swapping two same-typed arguments, such as tvStatic and
    // tvDynamic, would compile yet wire the wrong views.
    super(bindingComponent, root, 0,
        (LinearLayout) root.findViewById(R.id.bgContainer),
        root.findViewById(R.id.backgroundView),
        (RelativeLayout) root.findViewById(R.id.rlStatic),
        (TextView) root.findViewById(R.id.tvStatic),
        (ImageView) root.findViewById(R.id.imgStatic),
        (RelativeLayout) root.findViewById(R.id.rlDynamic),
        (TextView) root.findViewById(R.id.tvDynamic),
        (ImageView) root.findViewById(R.id.imgDynamic));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
