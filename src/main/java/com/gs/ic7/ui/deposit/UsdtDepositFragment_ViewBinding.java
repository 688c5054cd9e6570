/*
 * Connects UsdtDepositFragment to its inflated layout: each required view is found in source and
 * written into the fragment's field after a type check. The six clickable views also get a
 * debouncing listener that forwards to target.onViewClicked, and they are remembered here. unbind
 * reverses both steps, nulling the fragment's fields and detaching the remembered listeners, and
 * may run only once per binding.
 */
package com.gs.ic7.ui.deposit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.gs.ic7.R;

/**
 * Binds UsdtDepositFragment's views. The clicks are the ids of its @OnClick list that have a case
 * in onViewClicked (pinned in stable-ids.txt to those numbers); 2131296711 and 2131296714 have no
 * case and stay unbound.
 */
public class UsdtDepositFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, nulled by unbind; a null marks the binding as cleared.
     */
    public UsdtDepositFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can still reach these views to remove their
     * listeners.
     */
    public View ivBackView;
    public View btUploadCertificateImgView;
    public View btNextView;
    public View btDoneView;
    public View tvCancelView;
    public View tvRightActionView;

    /**
     * Must run on the UI thread after the layout exists; any missing view or type mismatch throws
     * at once, naming the field in the message.
     */
    @UiThread
    public UsdtDepositFragment_ViewBinding(final UsdtDepositFragment target, View source) {
        this.target = target;

        // One variable serves each clickable view in turn: find, cast into the field, remember,
        // attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Quick repeat taps are ignored, so the handler runs once for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so the shared handler can tell which one fired.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Bound as a RecyclerView only; nothing here sets its adapter or layout manager.
        target.recyclerviewBank = Utils.findRequiredViewAsType(source, R.id.recyclerview_bank, "field 'recyclerviewBank'", RecyclerView.class);
        // Both amount inputs must be EditText in the layout, otherwise the fragment fails when it
        // binds.
        target.etUsdtAmount = Utils.findRequiredViewAsType(source, R.id.et_usdt_amount, "field 'etUsdtAmount'", EditText.class);
        target.etDepositAmount = Utils.findRequiredViewAsType(source, R.id.et_deposit_amount, "field 'etDepositAmount'", EditText.class);
        target.llTransactionFee = Utils.findRequiredViewAsType(source, R.id.ll_transaction_fee, "field 'llTransactionFee'", LinearLayout.class);
        target.ivTransactionFee = Utils.findRequiredViewAsType(source, R.id.iv_transaction_fee, "field 'ivTransactionFee'", ImageView.class);
        target.tvTransactionLimit = Utils.findRequiredViewAsType(source, R.id.tv_transaction_limit, "field 'tvTransactionLimit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_upload_certificate_img, "field 'btUploadCertificateImg' and method 'onViewClicked'");
        // Must be a MaterialButton in the layout for the cast to pass.
        target.btUploadCertificateImg = Utils.castView(view, R.id.bt_upload_certificate_img, "field 'btUploadCertificateImg'", MaterialButton.class);
        btUploadCertificateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivUploadImg = Utils.findRequiredViewAsType(source, R.id.iv_upload_img, "field 'ivUploadImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views for the completed deposit are bound now as well, though nothing here decides
        // whether they are shown.
        target.nsvDepositContainer = Utils.findRequiredViewAsType(source, R.id.nsv_deposit_container, "field 'nsvDepositContainer'", NestedScrollView.class);
        target.tvSuccessOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_success_order_number, "field 'tvSuccessOrderNumber'", TextView.class);
        target.tvSuccessDepositName = Utils.findRequiredViewAsType(source, R.id.tv_success_deposit_name, "field 'tvSuccessDepositName'", TextView.class);
        target.tvSuccessAmount = Utils.findRequiredViewAsType(source, R.id.tv_success_amount, "field 'tvSuccessAmount'", TextView.class);
        target.tvSuccessBankName = Utils.findRequiredViewAsType(source, R.id.tv_success_bank_name, "field 'tvSuccessBankName'", TextView.class);
        target.tvSuccessPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_success_payee_name, "field 'tvSuccessPayeeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_done, "field 'btDone' and method 'onViewClicked'");
        target.btDone = Utils.castView(view, R.id.bt_done, "field 'btDone'", Button.class);
        btDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_cancel is a TextView, yet it takes clicks like the buttons.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSuccessContainer = Utils.findRequiredViewAsType(source, R.id.ll_success_container, "field 'llSuccessContainer'", LinearLayout.class);
        // tvTips is display-only: it is bound without a listener and not remembered for unbind.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // Looked up last, but lookup order has no effect; each view only has to exist in source.
        view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
        target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
        tvRightActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the views held by both objects once the fragment's view tree is gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        UsdtDepositFragment target = this.target;
        // A second call finds target null and throws IllegalStateException instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the fragment's view fields read null until a new binding is made.
        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerviewBank = null;
        target.etUsdtAmount = null;
        target.etDepositAmount = null;
        target.llTransactionFee = null;
        target.ivTransactionFee = null;
        target.tvTransactionLimit = null;
        target.btUploadCertificateImg = null;
        target.ivUploadImg = null;
        target.btNext = null;
        target.nsvDepositContainer = null;
        target.tvSuccessOrderNumber = null;
        target.tvSuccessDepositName = null;
        target.tvSuccessAmount = null;
        target.tvSuccessBankName = null;
        target.tvSuccessPayeeName = null;
        target.btDone = null;
        target.tvCancel = null;
        target.llSuccessContainer = null;
        target.tvTips = null;
        target.tvRightAction = null;

        // Listeners are detached through the views remembered here, because the fragment's fields
        // were cleared above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btUploadCertificateImgView.setOnClickListener(null);
        btUploadCertificateImgView = null;
        btNextView.setOnClickListener(null);
        btNextView = null;
        btDoneView.setOnClickListener(null);
        btDoneView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvRightActionView.setOnClickListener(null);
        tvRightActionView = null;
    }
}
