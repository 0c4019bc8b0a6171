/*
 * Resolves the EditText and TextView under root and passes them to FragmentUserTypeEditBinding;
 * nothing is bound afterwards.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.bnnwallpaper.energy.R;

public class FragmentUserTypeEditBindingImpl extends FragmentUserTypeEditBinding {
  public FragmentUserTypeEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Both lookups are cast, so a view of another class under either id throws ClassCastException
    // here, while a missing id leaves the field null.
    super(bindingComponent, root, 0,
        (EditText) root.findViewById(R.id.etContent),
        (TextView) root.findViewById(R.id.tvSave));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
