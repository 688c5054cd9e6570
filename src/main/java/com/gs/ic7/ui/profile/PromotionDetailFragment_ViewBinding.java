/*
 * Connects PromotionDetailFragment's fields to the views of its inflated layout and routes the
 * back and apply clicks to onViewClicked; unbind undoes both.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class PromotionDetailFragment_ViewBinding implements Unbinder {
    public PromotionDetailFragment target;

    public View viewIvBack;
    public View viewBtApplyPromotion;

    @UiThread
    public PromotionDetailFragment_ViewBinding(final PromotionDetailFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that arrives right after another, which keeps a
        // double tap from firing two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.bt_apply_promotion, "field 'btApplyPromotion' and method 'onViewClicked'");
        target.btApplyPromotion = Utils.castView(view, R.id.bt_apply_promotion, "field 'btApplyPromotion'", Button.class);
        viewBtApplyPromotion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. The target is cleared first, then the fragment's view fields,
        // then both listeners, so the views can no longer call back into a destroyed fragment.
        PromotionDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.webview = null;
        target.btApplyPromotion = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtApplyPromotion.setOnClickListener(null);
        viewBtApplyPromotion = null;
    }
}
