/*
 * Connects PerformanceInquiryFragment to its inflated layout. The constructor looks up each view
 * by id, stores it in the fragment's field, and attaches debouncing click listeners to four views,
 * all of which call the fragment's onClick. The four clickable views are also kept here so that
 * unbind can detach their listeners. unbind runs once and leaves the fragment's fields null; a
 * second call throws. The description strings passed to Utils name the field or method, for the
 * error raised when a required view is missing.
 */
package com.gs.ic7.ui.team;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

/**
 * Written by hand in the form ButterKnife generates: binds PerformanceInquiryFragment's twelve
 * fields and sends the back, right-action and two search taps to its onClick.
 */
public class PerformanceInquiryFragment_ViewBinding implements Unbinder {
    public PerformanceInquiryFragment target;

    public View backButton;
    public View rightAction;
    public View searchButton1;
    public View searchButton2;

    @UiThread
    public PerformanceInquiryFragment_ViewBinding(final PerformanceInquiryFragment target, View source) {
        // Kept so that unbind can clear the fragment's fields and can tell whether it has already
        // run.
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The right action is both a field and a click target. It is found as a plain View first,
        // then cast for the field and listened on as the same view.
        view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onClick'");
        target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
        rightAction = view;
        // DebouncingOnClickListener ignores further taps until the main thread's next turn, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners pass the tapped view to the same onClick, which has to tell
                // them apart by the view's id.
                target.onClick(p0);
            }
        });
        target.directAffiliatePerformance = Utils.findRequiredViewAsType(source, R.id.direct_affiliate_performance, "field 'directAffiliatePerformance'", TextView.class);
        target.teamPerformance = Utils.findRequiredViewAsType(source, R.id.team_performance, "field 'teamPerformance'", TextView.class);
        target.tvPerformance1 = Utils.findRequiredViewAsType(source, R.id.tv_performance_1, "field 'tvPerformance1'", TextView.class);
        target.tvPerformance2 = Utils.findRequiredViewAsType(source, R.id.tv_performance_2, "field 'tvPerformance2'", TextView.class);
        target.tvPerformance3 = Utils.findRequiredViewAsType(source, R.id.tv_performance_3, "field 'tvPerformance3'", TextView.class);
        target.rbYestorday = Utils.findRequiredViewAsType(source, R.id.rb_yestorday, "field 'rbYestorday'", RadioButton.class);
        target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.tabPerformanceInquiry = Utils.findRequiredViewAsType(source, R.id.tab_performance_inquiry, "field 'tabPerformanceInquiry'", TabLayout.class);
        target.tvAllPerformance = Utils.findRequiredViewAsType(source, R.id.tv_all_performance, "field 'tvAllPerformance'", TextView.class);
        // The back button has no field in the fragment; only its listener is bound, so backButton
        // alone keeps it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_search1, "method 'onClick'");
        searchButton1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_search2, "method 'onClick'");
        searchButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PerformanceInquiryFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run, and that case
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightAction = null;
        target.directAffiliatePerformance = null;
        target.teamPerformance = null;
        target.tvPerformance1 = null;
        target.tvPerformance2 = null;
        target.tvPerformance3 = null;
        target.rbYestorday = null;
        target.rbToday = null;
        target.radioGroup = null;
        target.tabPerformanceInquiry = null;
        target.tvAllPerformance = null;

        // Each listener is removed before its reference is dropped, so the views stop holding
        // anonymous listeners that hold the fragment.
        rightAction.setOnClickListener(null);
        rightAction = null;
        backButton.setOnClickListener(null);
        backButton = null;
        searchButton1.setOnClickListener(null);
        searchButton1 = null;
        searchButton2.setOnClickListener(null);
        searchButton2 = null;
    }
}
