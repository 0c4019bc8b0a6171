/*
 * Builds the preview binding from an inflated root by looking up each child view by id and handing
 * them to the abstract parent. It declares no variables, so all rebinding hooks do nothing.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.bnnwallpaper.energy.R;

public class ActivityGroupImagePreviewBindingImpl extends ActivityGroupImagePreviewBinding {
  public ActivityGroupImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The title bar is wrapped with IncludeTitleBarBinding.bind rather than cast. If the layout
    // holds a different widget type under the TextView or RecyclerView id, that cast throws
    // ClassCastException here.
    super(bindingComponent, root, 0,
        IncludeTitleBarBinding.bind(root.findViewById(R.id.toolbar)),
        (TextView) root.findViewById(R.id.tvCollect),
        (RecyclerView) root.findViewById(R.id.recyclerView));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
