package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.RefreshLayout;

public abstract class ActivityCommonRefreshListBinding extends ViewDataBinding {
  @NonNull public final IncludeTitleBarBinding toolbar;
  @NonNull public final RefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final View placeholderView;
  /** The same views under the names other screens use. */
  @NonNull public final RecyclerView rvList;
  @NonNull public final View emptyContainer;

  protected ActivityCommonRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding toolbar,
      RefreshLayout refreshLayout,
      RecyclerView recyclerView,
      View placeholderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.placeholderView = placeholderView;
    this.rvList = recyclerView;
    this.emptyContainer = placeholderView;
  }
}
