/*
 * Builds the search screen binding by resolving eleven child views of an inflated root by id,
 * wrapping the title bar include in its own binding and casting the rest. It hands them to the
 * parent in its parameter order. No variables or observable fields exist, so the overrides do
 * nothing.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.bnnwallpaper.energy.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public class ActivityMainSearchBindingImpl extends ActivityMainSearchBinding {
  public ActivityMainSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The include is found by the id titleBarBinding, not toolbar. A view whose type differs from
    // its cast, such as a framework SearchView instead of the AppCompat one, throws
    // ClassCastException during construction.
    super(bindingComponent, root, 0,
        IncludeTitleBarBinding.bind(root.findViewById(R.id.titleBarBinding)),
        (SearchView) root.findViewById(R.id.searchView),
        (TextView) root.findViewById(R.id.hotWordsTextView),
        (LinearLayout) root.findViewById(R.id.historyGroup),
        (LinearLayout) root.findViewById(R.id.historyContainer),
        (TextView) root.findViewById(R.id.historyTextView),
        (ImageView) root.findViewById(R.id.searchIcon),
        (FlexboxLayout) root.findViewById(R.id.flexboxLayout),
        (LinearLayout) root.findViewById(R.id.hotWordGroup),
        (TabLayout) root.findViewById(R.id.tabLayout),
        (ViewPager2) root.findViewById(R.id.viewPager));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
