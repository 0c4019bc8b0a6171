/*
 * Declares the settings screen binding: six TextViews and one nested title-bar binding, each final
 * and assigned once by the protected constructor from views the subclass has already resolved. No
 * lookup happens here, so a field is null only if the subclass passed null.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * A nested binding, not a View; its widgets are reached through its own fields.
   */
  @NonNull public final IncludeTitleBarBinding toolbar;
  @NonNull public final TextView tvUserAgreement;
  @NonNull public final TextView tvPrivacy;
  @NonNull public final TextView tvVersion;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvSignature;
  @NonNull public final TextView tvLogout;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding toolbar, TextView tvUserAgreement, TextView tvPrivacy, TextView tvVersion,
      TextView tvNickname, TextView tvSignature, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
    this.tvNickname = tvNickname;
    this.tvSignature = tvSignature;
    this.tvLogout = tvLogout;
  }
}
