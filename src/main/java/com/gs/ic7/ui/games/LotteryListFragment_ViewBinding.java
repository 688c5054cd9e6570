/*
 * Binds the fragment's tab bar and two grids to its fields by view ID when constructed, and clears
 * those fields again on unbind.
 */
package com.gs.ic7.ui.games;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class LotteryListFragment_ViewBinding implements Unbinder {
  public LotteryListFragment target;

  @UiThread
  public LotteryListFragment_ViewBinding(LotteryListFragment target, View source) {
    this.target = target;

    target.tabLotteryPlatform = Utils.findRequiredViewAsType(source, R.id.tab_lottery_platform, "field 'tabLotteryPlatform'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_platform = Utils.findRequiredViewAsType(source, R.id.recyclerview_platform, "field 'recyclerview_platform'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryListFragment target = this.target;
    // Clearing target means a second unbind call throws instead of running again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLotteryPlatform = null;
    target.recyclerview = null;
    target.recyclerview_platform = null;
  }
}
