/*
 * Builds the home tab binding by resolving nine views under root and passing them to
 * FragmentTabHomeBinding in its parameter order. Nothing is bound or observed afterwards, as every
 * override is empty or returns false.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bnnwallpaper.energy.R;
import com.jallenia.wallpaper.view.weight.HomeOriginalityView;

public class FragmentTabHomeBindingImpl extends FragmentTabHomeBinding {
  public FragmentTabHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // backgroundView and nullDataView are passed without a cast, so only the other seven can throw
    // ClassCastException. Any id not found under root becomes null in the matching field.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.backgroundView),
        (LinearLayout) root.findViewById(R.id.layoutSearch),
        (LinearLayout) root.findViewById(R.id.layoutLovers),
        (LinearLayout) root.findViewById(R.id.layoutTheme),
        (LinearLayout) root.findViewById(R.id.layoutOther),
        (HomeOriginalityView) root.findViewById(R.id.originalityView),
        root.findViewById(R.id.nullDataView),
        (TextView) root.findViewById(R.id.refreshText),
        (FrameLayout) root.findViewById(R.id.adContainer));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
