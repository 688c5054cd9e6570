/*
 * Shows a withdrawal form for one saved card or USDT wallet passed in the arguments under
 * "bank_data". It loads the minimum amount and, for USDT, a rate, then submits a withdrawal
 * through HttpHelper. initViews fills in the card details and starts both requests, whose results
 * land asynchronously in minWithdrawalAmount and usdtRate. Until they arrive, the minimum check
 * compares against 0 and no conversion is shown. Taps go through onViewClicked: bt_next validates
 * the amount, asks for a withdrawal password when AppState requires one, and submitWithdrawal
 * sends the amount, cardId, password and last converted figure. Each request is tied to the
 * fragment's lifecycle with RxLife and delivers its result on the main thread.
 */
package com.gs.ic7.ui.withdraw;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.BankCardEntity;

import com.bumptech.glide.Glide;
import app.core.AppState;
import com.rxjava.rxlife.RxLife;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WithdrawalDetailFragment extends BaseFragment {

  @BindView(R.id.iv_back)
  public ImageView ivBack;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.iv_bank_logo)
  public ImageView ivBankLogo;
  @BindView(R.id.tv_card_holder_name)
  public TextView tvCardHolderName;
  @BindView(R.id.tv_card_number)
  public TextView tvCardNumber;
  @BindView(R.id.iv_remove_card)
  public ImageView ivRemoveCard;
  @BindView(R.id.et_withdrawal_maount)
  public EditText etWithdrawalMaount;
  @BindView(R.id.tv_available_withdrawal_amount)
  public TextView tvAvailableWithdrawalAmount;
  @BindView(R.id.tv_get_money_to_main_account)
  public TextView tvGetMoneyToMainAccount;
  @BindView(R.id.bt_next)
  public Button btNext;
  @BindView(R.id.tv_min_withdrawal_amount)
  public TextView tvMinWithdrawalAmount;
  @BindView(R.id.tv_bank_name)
  public TextView tvBankName;
  /**
   * 每笔提款的最低金额
   */
  public double minWithdrawalAmount;
  /**
   * 当前选择的银行卡id
   */
  public int cardId;
  /**
   * USDT汇率：每1USDT对应的金额
   */
  public String usdtRate;
  /**
   * A non-empty value means the account is a USDT wallet. It selects the logo, the rate request,
   * the converted label and the delete-confirmation text.
   */
  public String usdtType;
  /**
   * The last amount divided by usdtRate at two decimals, set only by the text watcher. It is null
   * until then.
   */
  public String convertedAmount;
  @BindView(R.id.text_number_num)
  public TextView text_number_num;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_withdrawal_detail;
  }

  @Override
  public void initViews() {
    tvTitle.setText(getString(R.string.withdraw));
    tvTitle.setAllCaps(true);

    // getArguments() and the "bank_data" entry are both dereferenced, so a missing one throws a
    // NullPointerException here.
    BankCardEntity bankData = (BankCardEntity) getArguments().getSerializable("bank_data");
    usdtType = bankData.getUsdtType();
    if (!TextUtils.isEmpty(usdtType)) {
      ivBankLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_usdt));
      // The rate request and the amount watcher are set up only for USDT accounts, so for bank
      // cards convertedAmount stays null.
      loadUsdtRate();
    } else {
      // Bank logos are fetched by bank code under the shared resource base URL, for example
      // .../banks/<code>.png.
      Glide.with(getContext()).load(AppState.resourceBaseUrl + "/banks/" + bankData.getBankCode() + ".png").into(ivBankLogo);
    }

    // Repeats the usdtType check: the converted-amount label is made visible only for USDT
    // accounts.
    if (!TextUtils.isEmpty(bankData.getUsdtType())) {
      text_number_num.setVisibility(View.VISIBLE);
    }
    tvCardHolderName.setText(bankData.getPersonname());
    tvCardNumber.setText(bankData.getBankNumber());
    tvBankName.setText(bankData.getBankName());
    // The balance comes from the cached AppState user info, not from a fresh request.
    tvAvailableWithdrawalAmount.setText(getString(R.string.available_withdrawal_amount) + AppState.userInfo.getAssetsInfoMap().getAvailBalance());
    cardId = bankData.getId();
    loadWithdrawalLimit();
  }

  /**
   * 请求最小提现金额
   */
  private void loadWithdrawalLimit() {
    HttpHelper.getInstance().getWithdrawalLimit()
        .to(RxLife.toMain(this)).subscribe(minAmount -> {
      // Until this callback fires, minWithdrawalAmount stays 0.0, so onNextClicked accepts any
      // amount not below 0 in the meantime.
      minWithdrawalAmount = minAmount;
      tvMinWithdrawalAmount.setText(getString(R.string.withdrawal_amount_limit, minAmount));
    }, (OnError) errorInfo -> showToast(errorInfo.getMessage()));
  }

  private void loadUsdtRate() {
    // The rate is stored as the raw string and parsed again into a BigDecimal on every keystroke.
    HttpHelper.getInstance().getUsdtRate()
        .to(RxLife.toMain(this))
        .subscribe(rate -> usdtRate = rate);

    etWithdrawalMaount.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String withdrawalAmount = s.toString();
        // The else branch resets only the label. convertedAmount keeps its last computed value.
        // Text that is not a number yet, such as a lone ".", is treated like an empty field.
        if (!TextUtils.isEmpty(withdrawalAmount) && !TextUtils.isEmpty(usdtRate)) {
          BigDecimal bdAmount;
          try {
            bdAmount = new BigDecimal(withdrawalAmount);
          } catch (NumberFormatException e) {
            text_number_num.setText("0.00 " + getString(R.string.currency));
            return;
          }
          BigDecimal bdRate = new BigDecimal(usdtRate);
          // The amount is divided by the rate and rounded half up to 2 places. For example, 100
          // with a rate of 83 gives 1.2048…, which becomes "1.20".
          convertedAmount = String.valueOf(bdAmount.divide(bdRate, 2, RoundingMode.HALF_UP));
          text_number_num.setText(convertedAmount + " " + getString(R.string.currency));
        } else {
          text_number_num.setText("0.00 " + getString(R.string.currency));
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @OnClick({R.id.iv_back, R.id.iv_remove_card, R.id.tv_get_money_to_main_account, R.id.bt_next})
  public void onViewClicked(View view) {
    // One handler serves the four views bound with click listeners. Any other id falls through and
    // does nothing.
    switch (view.getId()) {
      case R.id.iv_back:
        closePage();
        break;
      case R.id.iv_remove_card:
        // A card cannot be removed from this screen: confirming either message only opens the
        // support page.
        showConfirmDialog(TextUtils.isEmpty(usdtType) ? getString(R.string.please_contact_our_customer_service) : getString(R.string.delete_wallet_address_tip), new DialogCallback() {
          @Override
          public void confirm() {
            navigate(R.id.support_fragment, null);
          }

          @Override
          public void cancel() {

          }
        });
        break;
      case R.id.tv_get_money_to_main_account:
        transferToMainAccount();
        break;
      case R.id.bt_next:
        onNextClicked();
        break;
    }
  }

  /**
   * Calls withdrawGames and reports the outcome in a toast. This method does not update the
   * available-balance label.
   */
  private void transferToMainAccount() {
    showLoading();
    HttpHelper.getInstance().withdrawGames().to(RxLife.toMain(this))
        .subscribe(o -> {
          hideLoading();
          showToast(getString(R.string.success));
        }, (OnError)errorInfo -> {
          hideLoading();
          showToast(errorInfo.getThrowable().getMessage());
        });
  }

  /**
   * 发起提现的请求
   */
  private void onNextClicked() {
    String withdrawalAmount = etWithdrawalMaount.getText().toString();
    if (TextUtils.isEmpty(withdrawalAmount)) {
      showToast(getString(R.string.input_withdrawal_amount));
      return;
    }

    // Only the minimum check uses the parsed double. The original string is what gets submitted.
    // Text that is not a number, such as a lone ".", gets the minimum's message.
    double amount;
    try {
      amount = Double.parseDouble(withdrawalAmount);
    } catch (NumberFormatException e) {
      showToast(getString(R.string.withdrawal_amount_limit, minWithdrawalAmount));
      return;
    }
    // With a minimum of 50.0, "49.99" shows the limit toast and "50" goes on to the password or
    // submit step.
    if (amount < minWithdrawalAmount) {
      showToast(getString(R.string.withdrawal_amount_limit, minWithdrawalAmount));
    } else {
      // The password is collected only when AppState says it is needed. Otherwise an empty string
      // is sent as the password.
      if (AppState.needWithdrawPassword) {
        showPasswordDialog(withdrawalAmount);
      } else {
        submitWithdrawal(withdrawalAmount, "");
      }
    }
  }

  private void showPasswordDialog(String amount) {
    View view = View.inflate(getContext(), R.layout.dialog_edit, null);
    EditText editText = view.findViewById(R.id.et_dialog);
    SpannableString spannableString = new SpannableString(getString(R.string.input_withdraw_password));
    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    AlertDialog dialog = new MaterialAlertDialogBuilder(getContext(), R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge)
        .setBackground(getResources().getDrawable(R.drawable.dialog_bg))
        .setView(view)
        .setMessage(spannableString)
        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

          }
        })
        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // An empty password only shows a toast. The dialog still closes, because a positive
            // button set this way dismisses on click, so the user must tap next again.
            String s = editText.getText().toString();
            if (TextUtils.isEmpty(s)) {
              showToast(getString(R.string.input_withdraw_password));
            } else {
              submitWithdrawal(amount, s);
            }
          }
        })
        .show();
    // getButton returns the buttons only after show(), which is why the colors are set here.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.white));
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.white));
  }

  /**
   * 发起提款的请求
   *
   * @param amount 提款金额
   */
  private void submitWithdrawal(String amount, String pwd) {
    showLoading();
    // For bank cards convertedAmount is null, so an empty string is sent in its place.
    HttpHelper.getInstance().withdrawal(amount, cardId, pwd, (!TextUtils.isEmpty(convertedAmount)) ? convertedAmount : "")
        .to(RxLife.toMain(this))
        .subscribe(data -> {
          hideLoading();
          showMessageDialog(getString(R.string.withdrawal_success));
          closePage();
        }, (OnError) errorInfo -> {
          hideLoading();
          showMessageDialog(errorInfo.getMessage());
        });
  }
}
