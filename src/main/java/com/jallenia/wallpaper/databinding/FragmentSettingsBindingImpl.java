/*
 * Resolves the settings layout's views under root and passes them to FragmentSettingsBinding,
 * wrapping the included title bar in its own binding first.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.bnnwallpaper.energy.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {
  public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The toolbar view goes through IncludeTitleBarBinding.bind, so its back button and title come
    // from that nested binding rather than from root. The six TextViews are plain casts: a missing
    // id yields null, and a mismatched class throws ClassCastException.
    super(bindingComponent, root, 0,
        IncludeTitleBarBinding.bind(root.findViewById(R.id.toolbar)),
        (TextView) root.findViewById(R.id.tvUserAgreement),
        (TextView) root.findViewById(R.id.tvPrivacy),
        (TextView) root.findViewById(R.id.tvVersion),
        (TextView) root.findViewById(R.id.tvNickname),
        (TextView) root.findViewById(R.id.tvSignature),
        (TextView) root.findViewById(R.id.tvLogout));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
