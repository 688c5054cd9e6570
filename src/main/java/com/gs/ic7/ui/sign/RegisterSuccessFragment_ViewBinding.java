/*
 * Attaches debouncing click listeners for iv_close and bt_deposit that forward to
 * RegisterSuccessFragment.onClick, and keeps both views so unbind can remove the listeners. No
 * fragment fields are assigned. The constructor must run before unbind, and unbind only once.
 */
package com.gs.ic7.ui.sign;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class RegisterSuccessFragment_ViewBinding implements Unbinder {
    public RegisterSuccessFragment target;

    public View closeView;
    public View depositView;

    @UiThread
    public RegisterSuccessFragment_ViewBinding(final RegisterSuccessFragment fragment, View source) {
        // Target is held only as a marker for unbind, since the listeners capture fragment
        // directly.
        this.target = fragment;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_deposit, "method 'onClick'");
        this.depositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws; with no fragment fields to null, only the two listeners are
        // cleared.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.depositView.setOnClickListener(null);
        this.depositView = null;
    }
}
