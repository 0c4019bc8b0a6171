/*
 * Declares a binding holding a RefreshLayout, a RecyclerView and a plain View, the last exposed
 * under two field names that always point at the same object.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.RefreshLayout;

public abstract class FragmentWallpaperVideoBinding extends ViewDataBinding {
  @NonNull public final RefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final View nullDataView;
  /** The same views under the names other screens use. */
  @NonNull public final View nullDataLayout;

  protected FragmentWallpaperVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshLayout refreshLayout,
      RecyclerView recyclerView,
      View nullDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.nullDataView = nullDataView;
    // Assigned from the same argument as nullDataView, and both are final, so the two names can
    // never refer to different views.
    this.nullDataLayout = nullDataView;
  }
}
