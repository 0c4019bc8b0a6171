/*
 * Fills the browse binding by finding each child of the root by id, casting it, and wrapping the
 * title bar include in its own binding. The parent then stores them all.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.bnnwallpaper.energy.R;

public class ActivityVideoBrowseBindingImpl extends ActivityVideoBrowseBinding {
  public ActivityVideoBrowseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Every cast must match the layout's real view class, or construction fails with
    // ClassCastException. The toolbar include is wrapped by IncludeTitleBarBinding.bind, not cast.
    super(bindingComponent, root, 0,
        (ViewPager2) root.findViewById(R.id.viewPager),
        IncludeTitleBarBinding.bind(root.findViewById(R.id.toolbar)),
        (LinearLayout) root.findViewById(R.id.llTools),
        (CheckBox) root.findViewById(R.id.cbVoice),
        (TextView) root.findViewById(R.id.tvSetWallpaper));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  /**
   * No layout variables exist here, so any id is refused with false.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
