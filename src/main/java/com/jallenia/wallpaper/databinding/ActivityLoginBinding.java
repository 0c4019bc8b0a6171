/*
 * Holds the views of a login form: a title bar include, two EditTexts for phone and code, a
 * send-code label, and a login control typed as TextView. A subclass resolves them, and the
 * constructor stores each in a final field.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull public final IncludeTitleBarBinding toolbar;
  @NonNull public final EditText etPhone;
  @NonNull public final EditText etCode;
  @NonNull public final TextView tvSendCode;
  @NonNull public final TextView btnLogin;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding toolbar, EditText etPhone, EditText etCode, TextView tvSendCode, TextView btnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.btnLogin = btnLogin;
  }
}
