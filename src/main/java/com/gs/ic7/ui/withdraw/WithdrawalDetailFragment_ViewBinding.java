/*
 * Binds WithdrawalDetailFragment's layout views into its fields and sends taps on the back icon,
 * remove-card icon, transfer-to-main-account text and next button to the fragment's onViewClicked,
 * which branches on the view id. The four clickable views are also kept here, so unbind can detach
 * their listeners after nulling the fragment's fields. Build one binding per view tree. unbind
 * clears the target first and throws if called again.
 */
package com.gs.ic7.ui.withdraw;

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

import com.gs.ic7.R;

public class WithdrawalDetailFragment_ViewBinding implements Unbinder {
  public WithdrawalDetailFragment target;

  public View ivBackView;

  public View ivRemoveCardView;

  /**
   * Holds the tv_get_money_to_main_account view. Its name is shorter than the matching fragment
   * field.
   */
  public View tvGetMoneyView;

  public View btNextView;

  @UiThread
  public WithdrawalDetailFragment_ViewBinding(final WithdrawalDetailFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time. The description string only labels that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced so that a quick double tap does not run the handler twice, which here could start
    // two transfer or withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvCardHolderName = Utils.findRequiredViewAsType(source, R.id.tv_card_holder_name, "field 'tvCardHolderName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_remove_card, "field 'ivRemoveCard' and method 'onViewClicked'");
    target.ivRemoveCard = Utils.castView(view, R.id.iv_remove_card, "field 'ivRemoveCard'", ImageView.class);
    ivRemoveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as an EditText because the fragment attaches its USDT text watcher to this view.
    target.etWithdrawalMaount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_maount, "field 'etWithdrawalMaount'", EditText.class);
    target.tvAvailableWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_available_withdrawal_amount, "field 'tvAvailableWithdrawalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_money_to_main_account, "field 'tvGetMoneyToMainAccount' and method 'onViewClicked'");
    target.tvGetMoneyToMainAccount = Utils.castView(view, R.id.tv_get_money_to_main_account, "field 'tvGetMoneyToMainAccount'", TextView.class);
    tvGetMoneyView = view;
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
    target.tvMinWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_min_withdrawal_amount, "field 'tvMinWithdrawalAmount'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // Bound for every account, but the fragment sets it visible only for USDT accounts.
    target.text_number_num = Utils.findRequiredViewAsType(source, R.id.text_number_num, "field 'text_number_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalDetailFragment target = this.target;
    // A second unbind fails here instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivBankLogo = null;
    target.tvCardHolderName = null;
    target.tvCardNumber = null;
    target.ivRemoveCard = null;
    target.etWithdrawalMaount = null;
    target.tvAvailableWithdrawalAmount = null;
    target.tvGetMoneyToMainAccount = null;
    target.btNext = null;
    target.tvMinWithdrawalAmount = null;
    target.tvBankName = null;
    target.text_number_num = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRemoveCardView.setOnClickListener(null);
    ivRemoveCardView = null;
    tvGetMoneyView.setOnClickListener(null);
    tvGetMoneyView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
