/*
 * Connects DepositDetailFragment to its inflated layout: the constructor finds each required view
 * in source and writes it into the fragment's field after a type check. The clickable views also
 * get a debouncing listener that forwards to target.onViewClicked. Those clickable views are kept
 * in this object's own fields as well, so that unbind can later detach their listeners. The
 * constructor runs on the UI thread once the layout exists; unbind must be called once, when the
 * views go away, and a second call throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.gs.ic7.R;

/**
 * Binds DepositDetailFragment's views and the clicks of its @OnClick list that have a case in
 * onViewClicked; 2131296696, 2131296714 and 2131296773 have no case and stay unbound.
 */
public class DepositDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already cleared.
     */
    public DepositDetailFragment target;

    /**
     * Clickable views kept here as well as in the fragment, so unbind can remove their listeners
     * after the fragment's fields have been nulled.
     */
    public View ivBackView;
    public View tvRightActionView;
    public View btDoneView;
    public View btCopyAccountView;
    public View btUploadCertificateImgView;
    public View btNextView;
    public View tvContactUsView;
    public View tvCancelView;

    /**
     * A view missing from source, or of another type than its field, throws at once with the
     * quoted description naming the field, so layout ids and field types must stay in step.
     */
    @UiThread
    public DepositDetailFragment_ViewBinding(final DepositDetailFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: found untyped, cast and stored in the fragment,
        // remembered here, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap runs
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged so the one shared handler can tell the
                // buttons apart.
                target.onViewClicked(p0);
            }
        });
        // Display-only views are just looked up and cast; they get no listener and no field in
        // this class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
        // castView fails if tv_right_action is not a TextView in the layout.
        target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
        tvRightActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the success time, every view is display-only and bound by
        // findRequiredViewAsType, which finds and casts in one call.
        target.ivTransactionFee = Utils.findRequiredViewAsType(source, R.id.iv_transaction_fee, "field 'ivTransactionFee'", ImageView.class);
        target.nsvDepositContainer = Utils.findRequiredViewAsType(source, R.id.nsv_deposit_container, "field 'nsvDepositContainer'", NestedScrollView.class);
        target.llSuccessContainer = Utils.findRequiredViewAsType(source, R.id.ll_success_container, "field 'llSuccessContainer'", LinearLayout.class);
        target.llTransactionFee = Utils.findRequiredViewAsType(source, R.id.ll_transaction_fee, "field 'llTransactionFee'", LinearLayout.class);
        target.tvSuccessOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_success_order_number, "field 'tvSuccessOrderNumber'", TextView.class);
        target.tvSuccessAccount = Utils.findRequiredViewAsType(source, R.id.tv_success_account, "field 'tvSuccessAccount'", TextView.class);
        target.tvSuccessMethod = Utils.findRequiredViewAsType(source, R.id.tv_success_method, "field 'tvSuccessMethod'", TextView.class);
        target.tvSuccessAmount = Utils.findRequiredViewAsType(source, R.id.tv_success_amount, "field 'tvSuccessAmount'", TextView.class);
        target.tvSuccessTime = Utils.findRequiredViewAsType(source, R.id.tv_success_time, "field 'tvSuccessTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_done, "field 'btDone' and method 'onViewClicked'");
        target.btDone = Utils.castView(view, R.id.bt_done, "field 'btDone'", Button.class);
        btDoneView = view;
        // Same steps as for the back button: the stored view gets a debouncing listener that calls
        // the shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_copy_account, "field 'btCopyAccount' and method 'onViewClicked'");
        // The layout must hold a MaterialButton here; a plain Button fails the cast with an
        // exception.
        target.btCopyAccount = Utils.castView(view, R.id.bt_copy_account, "field 'btCopyAccount'", MaterialButton.class);
        btCopyAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPayeeAccount = Utils.findRequiredViewAsType(source, R.id.tv_payee_account, "field 'tvPayeeAccount'", TextView.class);
        // The amount field must be an EditText; any other widget type fails when the fragment
        // binds.
        target.etDepositAmount = Utils.findRequiredViewAsType(source, R.id.et_deposit_amount, "field 'etDepositAmount'", EditText.class);
        target.tvTransactionLimit = Utils.findRequiredViewAsType(source, R.id.tv_transaction_limit, "field 'tvTransactionLimit'", TextView.class);
        target.ivUploadImg = Utils.findRequiredViewAsType(source, R.id.iv_upload_img, "field 'ivUploadImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_upload_certificate_img, "field 'btUploadCertificateImg' and method 'onViewClicked'");
        target.btUploadCertificateImg = Utils.castView(view, R.id.bt_upload_certificate_img, "field 'btUploadCertificateImg'", MaterialButton.class);
        btUploadCertificateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text views can take clicks too; tv_contact_us and tv_cancel forward to the same handler
        // as the buttons.
        view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tvContactUs' and method 'onViewClicked'");
        target.tvContactUs = Utils.castView(view, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
        tvContactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears both sides so neither keeps the old view tree reachable after the fragment's views
     * are destroyed.
     */
    @Override
    @CallSuper
    public void unbind() {
        DepositDetailFragment target = this.target;
        // target is checked and nulled before anything else, so a second call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches these fields sees null until a new binding is
        // made.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightAction = null;
        target.ivTransactionFee = null;
        target.nsvDepositContainer = null;
        target.llSuccessContainer = null;
        target.llTransactionFee = null;
        target.tvSuccessOrderNumber = null;
        target.tvSuccessAccount = null;
        target.tvSuccessMethod = null;
        target.tvSuccessAmount = null;
        target.tvSuccessTime = null;
        target.btDone = null;
        target.btCopyAccount = null;
        target.tvPayeeAccount = null;
        target.etDepositAmount = null;
        target.tvTransactionLimit = null;
        target.ivUploadImg = null;
        target.btUploadCertificateImg = null;
        target.ivQrCode = null;
        target.btNext = null;
        target.tvContactUs = null;
        target.tvCancel = null;

        // Listeners are removed through the views remembered here, since the fragment's matching
        // fields are already null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightActionView.setOnClickListener(null);
        tvRightActionView = null;
        btDoneView.setOnClickListener(null);
        btDoneView = null;
        btCopyAccountView.setOnClickListener(null);
        btCopyAccountView = null;
        btUploadCertificateImgView.setOnClickListener(null);
        btUploadCertificateImgView = null;
        btNextView.setOnClickListener(null);
        btNextView = null;
        tvContactUsView.setOnClickListener(null);
        tvContactUsView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
