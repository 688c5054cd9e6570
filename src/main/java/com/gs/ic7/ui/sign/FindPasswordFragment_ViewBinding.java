/*
 * Connects FindPasswordFragment to its layout. The constructor finds each required view, casts it
 * into the fragment's field, and forwards clicks on the back icon and the Next button to
 * onViewClicked. unbind clears those fields and listeners once, and throws if it is called again.
 */
package com.gs.ic7.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class FindPasswordFragment_ViewBinding implements Unbinder {
    public FindPasswordFragment target;
    /**
     * Only the two clickable views are held here, so unbind can remove their listeners.
     */
    public View ivBackView;
    public View btNextView;

    @UiThread
    public FindPasswordFragment_ViewBinding(FindPasswordFragment fragment, View source) {
        this.target = fragment;
        // findRequiredView fails with this description if the layout lacks the id, and castView
        // fails if the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        fragment.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // Forwards to onViewClicked, which routes iv_back to goBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The tab bar, the text fields and the label need no click listener, so only their fields
        // are set.
        fragment.tabFindType = Utils.findRequiredViewAsType(source, R.id.tab_find_type, "field 'tabFindType'", TabLayout.class);
        fragment.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        fragment.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        fragment.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        fragment.btNext = Utils.castView(view2, R.id.bt_next, "field 'btNext'", Button.class);
        this.btNextView = view2;
        // The debouncing listener ignores repeat clicks until the main thread has handled the
        // first one, so a double tap on Next sends a single reset code request.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPasswordFragment target = this.target;
        if (target != null) {
            // Nulling target first makes any later unbind call reach the exception below.
            this.target = null;
            target.ivBack = null;
            target.tvTitle = null;
            target.tabFindType = null;
            target.etAccount = null;
            target.tvTypeTitle = null;
            target.etContent = null;
            target.btNext = null;
            // Listeners are removed before the references are dropped, so the views no longer
            // point back at the fragment.
            this.ivBackView.setOnClickListener((View.OnClickListener) null);
            this.ivBackView = null;
            this.btNextView.setOnClickListener((View.OnClickListener) null);
            this.btNextView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
