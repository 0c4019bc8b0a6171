/*
 * Builds the concrete binding for the five-view layout. It finds each view in the inflated root
 * and passes it to ItemMomentsLayoutBinding, which stores the views as public fields. There are no
 * variables or observed fields, so the binding hooks do nothing.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bnnwallpaper.energy.R;

public class ItemMomentsLayoutBindingImpl extends ItemMomentsLayoutBinding {
  public ItemMomentsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each id comes from com.bnnwallpaper.energy.R, and a cast throws ClassCastException if its id
    // belongs to a view of another type.
    super(bindingComponent, root, 0,
        (ImageView) root.findViewById(R.id.ivBackground),
        (ImageView) root.findViewById(R.id.ivHead),
        (TextView) root.findViewById(R.id.tvNickname),
        (TextView) root.findViewById(R.id.tvDesc),
        (FrameLayout) root.findViewById(R.id.viewAd));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
