/*
 * Binds OnLineFragment's eight view fields using ButterKnife and sends clicks from four of them,
 * the back arrow, right action, cancel and Next, to its single onViewClicked(View), which switches
 * on the view id. The constructor finds each required view in source and throws if an id is
 * missing or has the wrong type. Each clickable view is also kept in its own field so that unbind
 * can remove its listener. unbind nulls the fragment's fields and may run only once.
 */
package com.gs.ic7.ui.deposit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.gs.ic7.R;

public class OnLineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    public OnLineFragment target;

    /**
     * The four clickable views are kept here only so unbind can detach their listeners.
     */
    public View ivBackView;
    public View tvRightActionView;
    public View tvCancelView;
    public View btNextView;

    @UiThread
    public OnLineFragment_ViewBinding(final OnLineFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the exception thrown when the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores a repeat click that comes before its reset runs, so a
        // fast double tap on any of the four views is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can tell the four sources
                // apart by id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
        target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
        tvRightActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerviewBank = Utils.findRequiredViewAsType(source, R.id.recyclerview_bank, "field 'recyclerviewBank'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", MaterialButton.class);
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The amount box that the text watcher, the preset taps and submitDeposit all read and
        // write.
        target.mPutEdit = Utils.findRequiredViewAsType(source, R.id.et_deposit_amount, "field 'mPutEdit'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLineFragment target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightAction = null;
        target.recyclerviewBank = null;
        target.tvCancel = null;
        target.btNext = null;
        target.mPutEdit = null;
        target.recyclerView = null;

        // Each listener is removed so the views no longer hold a reference to the fragment.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightActionView.setOnClickListener(null);
        tvRightActionView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        btNextView.setOnClickListener(null);
        btNextView = null;
    }
}
