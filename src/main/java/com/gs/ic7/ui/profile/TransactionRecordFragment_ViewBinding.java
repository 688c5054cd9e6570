/*
 * Connects the fragment's annotated fields and click method to its inflated layout. The
 * constructor looks up each required view by id, casts it into the fragment's field, and gives the
 * back and right-action views debouncing click listeners that forward to onViewClicked. unbind
 * sets those fields to null, removes the listeners, and throws if it is called a second time.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class TransactionRecordFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already released.
   */
  public TransactionRecordFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field has been set to
   * null.
   */
  public View viewIvBack;

  public View viewTvRightAction;

  @UiThread
  public TransactionRecordFragment_ViewBinding(final TransactionRecordFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the error raised
    // when the id is missing from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
    target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
    viewTvRightAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewTransaction = Utils.findRequiredViewAsType(source, R.id.recyclerview_transaction, "field 'recyclerviewTransaction'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordFragment target = this.target;
    // A second unbind throws here instead of failing later on the view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightAction = null;
    target.recyclerviewTransaction = null;
    target.refreshLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightAction.setOnClickListener(null);
    viewTvRightAction = null;
  }
}
