/*
 * Binds LatestDepositFragment's five views and its back-arrow click using ButterKnife, then clears
 * them again. The constructor finds each required view in source and writes it into the fragment's
 * public fields, throwing if an id is missing or has the wrong type. unbind reverses this and may
 * run only once.
 */
package com.gs.ic7.ui.deposit;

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

public class LatestDepositFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    public LatestDepositFragment target;

    /**
     * Kept so that unbind can remove the click listener from the back arrow.
     */
    public View ivBackView;

    @UiThread
    public LatestDepositFragment_ViewBinding(final LatestDepositFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores a repeat click that comes before its reset runs, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightAction = Utils.findRequiredViewAsType(source, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
        target.recyclerviewBetRecord = Utils.findRequiredViewAsType(source, R.id.recyclerview_bet_record, "field 'recyclerviewBetRecord'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LatestDepositFragment target = this.target;
        // A second call to unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightAction = null;
        target.recyclerviewBetRecord = null;
        target.refreshLayout = null;

        // Removing the listener stops the view from holding a reference to the fragment.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
