/*
 * Connects HomeFragment's public view fields to views in its inflated layout and later clears
 * them, following ButterKnife's Unbinder contract. The constructor looks up each view by id and
 * assigns it to the matching field, and unbind sets every one of those fields back to null.
 */
package com.gs.ic7.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; null once unbind has run.
   */
  public HomeFragment fragment;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
    this.fragment = homeFragment;
    homeFragment.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
    homeFragment.publicInfo = Utils.findRequiredViewAsType(view, R.id.public_info, "field 'publicInfo'", MarqueeView.class);
    homeFragment.llPublicInfo = Utils.findRequiredView(view, R.id.ll_public_info, "field 'llPublicInfo'");
    homeFragment.ll_sports = Utils.findRequiredViewAsType(view, R.id.ll_sports, "field 'll_sports'", LinearLayout.class);
    homeFragment.recycler_live_casino = Utils.findRequiredViewAsType(view, R.id.recycler_live_casino, "field 'recycler_live_casino'", RecyclerView.class);
    homeFragment.iv_live_right = Utils.findRequiredView(view, R.id.iv_live_right, "field 'iv_live_right'");
    homeFragment.iv_live_left = Utils.findRequiredView(view, R.id.iv_live_left, "field 'iv_live_left'");
    homeFragment.tv_live_more = Utils.findRequiredView(view, R.id.tv_live_more, "field 'tv_live_more'");
    homeFragment.ll_rummy = Utils.findRequiredViewAsType(view, R.id.ll_rummy, "field 'll_rummy'", LinearLayout.class);
    homeFragment.ll_lottery = Utils.findRequiredViewAsType(view, R.id.ll_lottery, "field 'll_lottery'", LinearLayout.class);
    homeFragment.recycler_view_artical = Utils.findRequiredViewAsType(view, R.id.recycler_view_artical, "field 'recycler_view_artical'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment homeFragment = fragment;
    // A second unbind finds the fragment already cleared and fails instead of returning quietly.
    if (homeFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared first so any later unbind call sees the bindings as already released.
      fragment = null;

      homeFragment.banner = null;
      homeFragment.publicInfo = null;
      homeFragment.llPublicInfo = null;
      homeFragment.ll_sports = null;
      homeFragment.recycler_live_casino = null;
      homeFragment.iv_live_right = null;
      homeFragment.iv_live_left = null;
      homeFragment.tv_live_more = null;
      homeFragment.ll_rummy = null;
      homeFragment.ll_lottery = null;
      homeFragment.recycler_view_artical = null;
    }
  }
}
