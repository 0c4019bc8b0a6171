/*
 * Holds typed references to a screen's included title bar binding, a collect TextView and a
 * RecyclerView. A subclass finds the views in the layout root and passes them in, and the final
 * fields never change after construction.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGroupImagePreviewBinding extends ViewDataBinding {
  @NonNull public final IncludeTitleBarBinding toolbar;
  @NonNull public final TextView tvCollect;
  @NonNull public final RecyclerView recyclerView;

  protected ActivityGroupImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding toolbar, TextView tvCollect, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvCollect = tvCollect;
    this.recyclerView = recyclerView;
  }
}
