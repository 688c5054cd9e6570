/*
 * Connects MyBettingHistoryFragment's view fields and click handler to its layout through
 * ButterKnife. The constructor looks up each required view in source, casts it to the field's
 * type, and sends clicks on tv_right_action and iv_back to target.onViewClicked. It keeps those
 * two views so that unbind can detach their listeners. unbind nulls the fragment's fields and its
 * own references, and it may only be called once.
 */
package com.gs.ic7.ui.games;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class MyBettingHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  public MyBettingHistoryFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  public View rightActionView;

  public View backView;

  @UiThread
  public MyBettingHistoryFragment_ViewBinding(final MyBettingHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The tv_right_action view is both a field and a click source, so its lookup description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
    target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
    rightActionView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked, the same handler the iv_back view uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewBetRecord = Utils.findRequiredViewAsType(source, R.id.recyclerview_bet_record, "field 'recyclerviewBetRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBettingHistoryFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightAction = null;
    target.recyclerviewBetRecord = null;
    target.refreshLayout = null;
    target.titleParent = null;

    // Removing the listeners drops their references to target, so the views no longer reach the
    // fragment.
    rightActionView.setOnClickListener(null);
    rightActionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
