/*
 * Declares a binding with a single included title bar binding, assigned once by the constructor
 * from what a subclass resolves.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyTypeBinding extends ViewDataBinding {
  @NonNull public final IncludeTitleBarBinding toolbar;

  protected ActivityMyTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
