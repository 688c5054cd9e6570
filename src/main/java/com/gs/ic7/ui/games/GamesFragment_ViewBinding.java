/*
 * Assigns GamesFragment's gameTab and viewpager fields from the inflated view by id and clears
 * them on unbind. A missing or mistyped view throws during binding, and calling unbind a second
 * time throws because target is set to null on the first call.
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

/**
 * 游戏平台
 *
 */
public class GamesFragment_ViewBinding implements Unbinder {
  public GamesFragment target;

  @UiThread
  public GamesFragment_ViewBinding(GamesFragment target, View source) {
    this.target = target;

    target.gameTab = Utils.findRequiredViewAsType(source, R.id.game_tab, "field 'gameTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTab = null;
    target.viewpager = null;
  }
}
