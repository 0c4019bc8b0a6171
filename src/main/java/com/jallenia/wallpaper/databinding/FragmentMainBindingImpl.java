/*
 * Binds the main fragment layout by resolving twelve child views under root and handing them, in a
 * fixed order, to the FragmentMainBinding constructor. Every override below is empty or returns
 * false, so no variables, observed fields or view updates are involved.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bnnwallpaper.energy.R;
import com.youth.banner.Banner;

public class FragmentMainBindingImpl extends FragmentMainBinding {
  public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each lookup runs before the superclass constructor. An id missing from root gives null,
    // which the casts pass through, while a view of another class throws ClassCastException. The
    // argument order must match the superclass parameters exactly.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.topView),
        (RelativeLayout) root.findViewById(R.id.rlSearch),
        (Banner) root.findViewById(R.id.banner),
        (LinearLayout) root.findViewById(R.id.llHotRecommend),
        (LinearLayout) root.findViewById(R.id.llMeme),
        (LinearLayout) root.findViewById(R.id.llHead),
        (LinearLayout) root.findViewById(R.id.llGroup),
        (TextView) root.findViewById(R.id.moreText),
        (RecyclerView) root.findViewById(R.id.newestRecycler),
        (FrameLayout) root.findViewById(R.id.adContainer),
        (TextView) root.findViewById(R.id.moreText2),
        (RecyclerView) root.findViewById(R.id.recommendRecycler));
  }

  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
