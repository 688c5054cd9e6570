/*
 * Connects PromotionListFragment's RecyclerView and SwipeRefreshLayout fields to the inflated
 * layout and clears them on unbind; no click listeners are set here.
 */
package com.gs.ic7.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class PromotionListFragment_ViewBinding implements Unbinder {
    public PromotionListFragment target;

    @UiThread
    public PromotionListFragment_ViewBinding(PromotionListFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the view is missing or has the wrong
        // type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second call; the target is cleared before its fields, so any repeat call
        // hits this check.
        PromotionListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
