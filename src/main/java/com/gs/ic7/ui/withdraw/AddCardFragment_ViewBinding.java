/*
 * Connects AddCardFragment's annotated fields to the views of its layout, routes clicks on four
 * views to onViewClicked, and undoes all of this in unbind. The constructor looks up each view by
 * id in source, casts it to the field's type and assigns it on the target. The four clickable
 * views are also kept in this object so unbind can remove their listeners. Construction needs the
 * inflated layout, and unbind may run only once per binding.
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

import com.gs.ic7.R;

public class AddCardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind call finds null and throws.
   */
  public AddCardFragment fragment;

  public View ivBackView;

  public View etBankNameView;

  public View ivNoticeView;

  public View btNextView;

  @UiThread
  public AddCardFragment_ViewBinding(final AddCardFragment target, View source) {
    this.fragment = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so a
    // layout that lacks one of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etCardHolder = Utils.findRequiredViewAsType(source, R.id.et_card_holder, "field 'etCardHolder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'etBankName' and method 'onViewClicked'");
    target.etBankName = Utils.castView(view, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    etBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.etIfscCode = Utils.findRequiredViewAsType(source, R.id.et_ifsc_code, "field 'etIfscCode'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etWithdrawalPassword = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_password, "field 'etWithdrawalPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNeedWithdrawPassword = Utils.findRequiredViewAsType(source, R.id.ll_need_withdraw_password, "field 'llNeedWithdrawPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Field references are dropped so the fragment no longer holds views of a torn-down layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.etCardHolder = null;
    target.etBankName = null;
    target.etBankNumber = null;
    target.etIfscCode = null;
    target.etPhoneNumber = null;
    target.etWithdrawalPassword = null;
    target.ivNotice = null;
    target.btNext = null;
    target.llNeedWithdrawPassword = null;

    // Listeners are removed through the view references kept here, since the target's fields were
    // just set to null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etBankNameView.setOnClickListener(null);
    etBankNameView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
