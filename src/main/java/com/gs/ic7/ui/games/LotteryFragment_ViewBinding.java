/*
 * Butterknife binding for LotteryFragment: the constructor finds the tab row and the pager by id
 * and throws, naming the field, if either is missing or has another type. unbind sets both fields
 * back to null and throws if it is called a second time.
 */
package com.gs.ic7.ui.games;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class LotteryFragment_ViewBinding implements Unbinder {
  public LotteryFragment target;

  @UiThread
  public LotteryFragment_ViewBinding(LotteryFragment target, View source) {
    this.target = target;

    target.tabLottery = Utils.findRequiredViewAsType(source, R.id.tab_lottery, "field 'tabLottery'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLottery = null;
    target.viewpager = null;
  }
}
