/*
 * Binds the add-card fragment's layout views into the fragment's fields and sends taps on five of
 * them to the fragment's single onViewClicked handler, then undoes both in unbind. The constructor
 * looks up each view by id in the given root and casts it. It also keeps the clickable views in
 * its own fields, because unbind needs them to detach listeners after the fragment's references
 * are nulled. The constructor must run before unbind, and unbind may run only once: a second call
 * finds target null and throws.
 */
package com.gs.ic7.ui.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.gs.ic7.R;

public class AddNumberCardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which also marks the binding as cleared.
   */
  public AddNumberCardFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the other view
   * fields below.
   */
  public View ivBackView;

  public View etBankNumberView;

  public View ivNoticeView;

  public View btNextView;

  public View btnCodeView;

  @UiThread
  public AddNumberCardFragment_ViewBinding(final AddNumberCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so a layout without this view
    // fails at bind time rather than later with a null field. The description string is used only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All five clickable views share one handler, and the fragment tells them apart by the view's
    // id. The debouncing listener drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etCardHolder = Utils.findRequiredViewAsType(source, R.id.et_card_holder, "field 'etCardHolder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_bank_number, "field 'etBankNumber' and method 'onViewClicked'");
    // Although the field is named like an input, the view is cast to TextView and given a click
    // listener, so a tap on it reaches onViewClicked like a button.
    target.etBankNumber = Utils.castView(view, R.id.et_bank_number, "field 'etBankNumber'", TextView.class);
    etBankNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etIfscCode = Utils.findRequiredViewAsType(source, R.id.et_ifsc_code, "field 'etIfscCode'", EditText.class);
    target.etWithdrawalPassword = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_password, "field 'etWithdrawalPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNeedWithdrawPassword = Utils.findRequiredViewAsType(source, R.id.ll_need_withdraw_password, "field 'llNeedWithdrawPassword'", LinearLayout.class);
    target.ll_verification_code = Utils.findRequiredViewAsType(source, R.id.ll_verification_code, "field 'll_verification_code'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_verification_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.bt_get_verification_code, "field 'btnCode'", MaterialButton.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    AddNumberCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.etCardHolder = null;
    target.etBankNumber = null;
    target.etIfscCode = null;
    target.etWithdrawalPassword = null;
    target.ivNotice = null;
    target.btNext = null;
    target.llNeedWithdrawPassword = null;
    target.ll_verification_code = null;
    target.etCode = null;
    target.btnCode = null;
    target.etPhoneNumber = null;

    // Removing the listeners stops the views from holding anonymous handlers that capture the
    // fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etBankNumberView.setOnClickListener(null);
    etBankNumberView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
  }
}
