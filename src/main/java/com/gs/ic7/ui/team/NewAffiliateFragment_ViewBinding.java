/*
 * Binds NewAffiliateFragment's views for ButterKnife. The constructor finds each view by id in
 * source and stores the five ExpandableLayouts and five title TextViews in the fragment's fields.
 * It also attaches a debouncing listener to eleven clickable views, and each listener forwards to
 * target.onClick. Those eleven views are kept in this object's own fields, so unbind can detach
 * their listeners later. unbind must come after the constructor and can succeed only once, because
 * it clears target before it clears anything else.
 */
package com.gs.ic7.ui.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class NewAffiliateFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment. It is null once unbind has run, and unbind uses that null to
     * reject a second call.
     */
    public NewAffiliateFragment target;

    /**
     * The fragment has no fields for the eleven clickable views. They are held here only so that
     * unbind can remove their listeners.
     */
    public View faqItem1;
    public View faqItem2;
    public View faqItem3;
    public View faqItem4;
    public View faqItem5;
    public View beAgentButton;
    public View contactUsButton;
    public View facebookButton;
    public View twitterButton;
    public View instagramButton;
    public View writeButton;

    /**
     * Must run on the UI thread. If a required id is missing from source, ButterKnife's Utils
     * throws, and its error message includes the quoted description such as "field 'faq1'".
     */
    @UiThread
    public NewAffiliateFragment_ViewBinding(final NewAffiliateFragment target, View source) {
        this.target = target;

        // Scratch reference, reused for each clickable lookup before it is copied into its own
        // field.
        View view;
        target.faq1 = Utils.findRequiredViewAsType(source, R.id.el_faq_1, "field 'faq1'", ExpandableLayout.class);
        target.faq2 = Utils.findRequiredViewAsType(source, R.id.el_faq_2, "field 'faq2'", ExpandableLayout.class);
        target.faq3 = Utils.findRequiredViewAsType(source, R.id.el_faq_3, "field 'faq3'", ExpandableLayout.class);
        target.faq4 = Utils.findRequiredViewAsType(source, R.id.el_faq_4, "field 'faq4'", ExpandableLayout.class);
        target.faq5 = Utils.findRequiredViewAsType(source, R.id.el_faq_5, "field 'faq5'", ExpandableLayout.class);
        target.faqTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_faq_title_1, "field 'faqTitle1'", TextView.class);
        target.faqTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_faq_title_2, "field 'faqTitle2'", TextView.class);
        target.faqTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_faq_title_3, "field 'faqTitle3'", TextView.class);
        target.faqTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_faq_title_4, "field 'faqTitle4'", TextView.class);
        target.faqTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_faq_title_5, "field 'faqTitle5'", TextView.class);
        // The "method 'onClick'" description names the handler in the error message if this id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.ll_faq_1, "method 'onClick'");
        faqItem1 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main
        // thread has re-enabled clicks, so a rapid double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes on the clicked view itself, so the fragment's switch on getId() decides
                // what happens.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_faq_2, "method 'onClick'");
        faqItem2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_faq_3, "method 'onClick'");
        faqItem3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_faq_4, "method 'onClick'");
        faqItem4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_faq_5, "method 'onClick'");
        faqItem5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_be_agent, "method 'onClick'");
        beAgentButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_contact_us, "method 'onClick'");
        contactUsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onClick'");
        facebookButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_twitter, "method 'onClick'");
        twitterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_instagram, "method 'onClick'");
        instagramButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_write, "method 'onClick'");
        writeButton = view;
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
        NewAffiliateFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets the view hierarchy be freed. Fragment code that
        // reads faq1 or faqTitle1 after this point, such as toggleFaq, would hit a
        // NullPointerException.
        target.faq1 = null;
        target.faq2 = null;
        target.faq3 = null;
        target.faq4 = null;
        target.faq5 = null;
        target.faqTitle1 = null;
        target.faqTitle2 = null;
        target.faqTitle3 = null;
        target.faqTitle4 = null;
        target.faqTitle5 = null;

        // Each listener is removed before its field is nulled, because nulling first would lose
        // the only reference to the view.
        faqItem1.setOnClickListener(null);
        faqItem1 = null;
        faqItem2.setOnClickListener(null);
        faqItem2 = null;
        faqItem3.setOnClickListener(null);
        faqItem3 = null;
        faqItem4.setOnClickListener(null);
        faqItem4 = null;
        faqItem5.setOnClickListener(null);
        faqItem5 = null;
        beAgentButton.setOnClickListener(null);
        beAgentButton = null;
        contactUsButton.setOnClickListener(null);
        contactUsButton = null;
        facebookButton.setOnClickListener(null);
        facebookButton = null;
        twitterButton.setOnClickListener(null);
        twitterButton = null;
        instagramButton.setOnClickListener(null);
        instagramButton = null;
        writeButton.setOnClickListener(null);
        writeButton = null;
    }
}
