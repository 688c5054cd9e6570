/*
 * Connects SlotGameListFragment's view fields to the views in its layout and sends taps on the two
 * search icons to onViewClicked. The constructor looks up each view by ID and fails if one is
 * missing or of the wrong type, then keeps the two clickable views. unbind undoes this by clearing
 * every field and removing those two listeners; it may run only once.
 */
package com.gs.ic7.ui.games;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;
import com.youth.banner.Banner;

public class SlotGameListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * caught.
   */
  public SlotGameListFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  public View viewSearch;

  public View viewSearchDelete;

  @UiThread
  public SlotGameListFragment_ViewBinding(final SlotGameListFragment target, View source) {
    this.target = target;

    View view;
    target.tabSlotPlatform = Utils.findRequiredViewAsType(source, R.id.tab_slot_platform, "field 'tabSlotPlatform'", TabLayout.class);
    target.etSlotSearch = Utils.findRequiredViewAsType(source, R.id.et_slot_search, "field 'etSlotSearch'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    // DebouncingOnClickListener stops rapid repeated taps on an icon from each calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'onViewClicked'");
    target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    viewSearchDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack gets no listener here, because initView sets its click handler itself.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotGameListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSlotPlatform = null;
    target.etSlotSearch = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.banner = null;
    target.ivSearch = null;
    target.ivSearchDelete = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Only the listeners set in the constructor are removed; listeners the fragment set on its own
    // stay on their views.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchDelete.setOnClickListener(null);
    viewSearchDelete = null;
  }
}
