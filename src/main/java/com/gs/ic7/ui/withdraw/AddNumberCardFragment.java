/*
 * Collects a digital currency withdrawal entry: the holder name, a currency type chosen from a
 * fixed list, the value in the ifsc field, and, depending on AppState, a withdrawal password and
 * an SMS verification code. initViews shows or hides the optional rows and masks the stored phone
 * number. showCurrencyPicker sets the type label and currencyCode. sendVerificationCode requests a
 * code and runs a 60-second resend countdown on btnCode. submitNumberCard checks the fields and
 * sends them, closing the form on success.
 */
package com.gs.ic7.ui.withdraw;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.UserInfoEntity;

import app.core.AppState;
import com.rxjava.rxlife.RxLife;

public class AddNumberCardFragment extends BaseFragment
{
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView  tvTitle;
    @BindView(R.id.tv_tips)
    public TextView  tvTips;

    @BindView(R.id.et_card_holder)
    public EditText etCardHolder;
    @BindView(R.id.et_bank_number)
    public TextView etBankNumber;
    @BindView(R.id.et_verification_code)
    public EditText etCode;
    @BindView(R.id.et_ifsc_code)
    public EditText etIfscCode;
    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.et_withdrawal_password)
    public EditText etWithdrawalPassword;
    @BindView(R.id.iv_notice)
    public ImageView ivNotice;

    @BindView(R.id.bt_next)
    public Button    btNext;

    @BindView(R.id.bt_get_verification_code)
    public MaterialButton  btnCode;

    @BindView(R.id.ll_need_withdraw_password)
    public LinearLayout llNeedWithdrawPassword;
    @BindView(R.id.ll_verification_code)
    public LinearLayout ll_verification_code;

    /**
     * Holds the picked currency's position as text. It stays null until the picker is used, and
     * submitNumberCard sends it as it is.
     */
    public String currencyCode;

    /**
     * Built on the first successful code request and restarted on later ones.
     */
    public ResendCountDownTimer countDownTimer = null;

    @Override
    public void initViews()
    {
        this.tvTitle.setText(R.string.digital_currency_address_management);

        Drawable tipsIcon = getResources().getDrawable(R.drawable.ic_tips);
        tipsIcon.setBounds(0, 0, 50, 50);
        ImageSpan imgSpan = new ImageSpan(tipsIcon);
        SpannableString sb = new SpannableString(getString(R.string.contact_us_to_reset_your_phone_number));
        sb.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.tvTips.setText(sb);

        // Any non-null stored name, an empty one included, fills and locks the holder field.
        if(null != AppState.userInfo.getUserInfo().getName())
        {
            this.etCardHolder.setText(AppState.userInfo.getUserInfo().getName());
            this.etCardHolder.setEnabled(false);
            this.etCardHolder.setBackgroundResource(R.drawable.input_bg);
        }

        if (AppState.withdrawMethod != 1)
        {
            this.llNeedWithdrawPassword.setVisibility(View.VISIBLE);
        }

        // Any withdrawUsdtVerify other than "0", null included, shows the code row; submitNumberCard
        // requires a code under the same condition.
        if(!"0".equals(AppState.withdrawUsdtVerify))
        {
            this.ll_verification_code.setVisibility(View.VISIBLE);
        }

        UserInfoEntity.UserInfoBean userInfo = AppState.userInfo.getUserInfo();

        if (!TextUtils.isEmpty(userInfo.getMobilePhone()))
        {
            // The pattern masks the middle four digits of an eleven-digit run, so 12345678901
            // becomes 123****8901; a number with no such run is shown unchanged.
            this.etPhoneNumber.setText(userInfo.getMobilePhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            this.etPhoneNumber.setBackgroundResource(R.drawable.input_bg);
        } else
            {
                showAccountManagerPrompt(getString(R.string.verify_your_phone_number_please));
            }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_add_number_card;
    }

    private void showCurrencyPicker()
    {
        // The position in this array is what currencyCode records, so reordering the array changes
        // the codes sent.
        final String[] currencyTypes = new String[]{"TRC20","ERC20","HECO","OMNI"};

        // 创建对话框构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),android.R.style.Theme_Material_Light_Dialog);

        // 设置参数
        builder.setTitle(R.string.currency_type).setItems(currencyTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                etBankNumber.setText(currencyTypes[which]);
                // currencyCode becomes the tapped position as text; for example, ERC20 at position
                // 1 gives "1".
                if (which < 5) {
                    currencyCode = String.valueOf(which);
                } else {
                    currencyCode = "7";
                }
            }
        });

        // The positive button is labelled cancel and only dismisses the dialog, leaving any
        // earlier choice in place.
        builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // 创建对话框
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void sendVerificationCode()
    {
        // The button is disabled before the request so further taps cannot send a second one. It
        // is enabled again by the failure branch or by the timer's onFinish.
        btnCode.setEnabled(false);
        showLoading();

        // The code request uses the stored mobile number, not the masked text in etPhoneNumber.
        HttpHelper.getInstance().getSetWithdrawPhoneCode(AppState.userInfo.getUserInfo().getMobilePhone())
                .to(RxLife.toMain(this))
                .subscribe(object -> {
                    hideLoading();
                    showToast(getString(R.string.success));
                    if (countDownTimer == null) {
                        // Runs 60 seconds in total with a tick each second, so the button counts
                        // down from about 60 before it offers a resend.
                        countDownTimer = new ResendCountDownTimer(60*1000, 1000);
                    }
                    countDownTimer.start();
                    // 获取验证码成功
                }, (OnError) errorInfo -> {
                    // 获取验证码失败
                    btnCode.setText(getString(R.string.resend));
                    // On failure the button is usable again at once, without a countdown.
                    btnCode.setEnabled(true);
                    hideLoading();
                    showErrorMessage(errorInfo.getMessage());
                });
    }

    @OnClick({R.id.iv_back, R.id.et_bank_number, R.id.iv_notice, R.id.bt_next, R.id.bt_get_verification_code})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                closeFragment();
                break;
            case R.id.et_bank_number:
                showCurrencyPicker();
                break;
            case R.id.bt_next:
                submitNumberCard();
                break;
            case R.id.bt_get_verification_code:
                sendVerificationCode();
                break;
        }
    }
    
    private void submitNumberCard()
    {
        // Checks run in this order, and the first failure shows its toast and stops: holder,
        // currency type, ifsc field, password, then code.
        String cardHolder   = this.etCardHolder.getText().toString().trim();
        String bankNumber   = this.etBankNumber.getText().toString().trim();
        String verifyCode   = this.etCode.getText().toString().trim();
        String ifscCode     = this.etIfscCode.getText().toString().trim();
        String withDrawPwd  = this.etWithdrawalPassword.getText().toString().trim();

        if (TextUtils.isEmpty(cardHolder))
        {
            showToast(getString(R.string.input_card_holder_name));
            return;
        }

        if (TextUtils.isEmpty(bankNumber))
        {
            showToast(getString(R.string.please_select_currency_type));
            return;
        }

        if (TextUtils.isEmpty(ifscCode))
        {
            showToast(getString(R.string.please_type_your_deposit_address));
            return;
        }

        if (AppState.withdrawMethod != 1 && TextUtils.isEmpty(withDrawPwd))
        {
            showToast(getString(R.string.input_withdraw_password));
            return;
        }

        if (!"0".equals(AppState.withdrawUsdtVerify)) {
            if (TextUtils.isEmpty(verifyCode))
            {
                showToast(getString(R.string.input_verification_code));
                return;
            }
        }

        // The type label in etBankNumber is only checked for presence; currencyCode is what is
        // sent, and the ifsc field's value is passed as the first argument.
        HttpHelper.getInstance().addNumberBankCard(ifscCode, withDrawPwd, cardHolder, currencyCode, verifyCode)
                .to(RxLife.toMain(this))
                .subscribe(obj -> { closeFragment(); }, (OnError) error -> { showErrorMessage(error.getMessage()); });
    }
    
    private void showAccountManagerPrompt(String msg)
    {
        showConfirmDialog(msg, new DialogCallback()
        {
            @Override
            public void cancel()
            {
                closeFragment();
            }

            @Override
            public void confirm()
            {
                AddNumberCardFragment.this.navigate(R.id.account_manager_fragment, null);
            }
        });
    }

    /**
     * An inner class, so its callbacks can update this fragment's btnCode.
     */
    public class ResendCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总计时时长
         * @param countDownInterval 时间间隔（每隔多少时间为一个单位）
         */
        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Integer division truncates, so 59400 ms left shows 59 followed by the seconds
                // text. The catch keeps a tick that arrives after the fragment is detached, when
                // getString throws, from crashing the app.
                btnCode.setText((millisUntilFinished / 1000) + getString(R.string.seconds));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onFinish() {
            // Ends the countdown by restoring the resend label and re-enabling the button.
            btnCode.setText(R.string.resend);
            btnCode.setEnabled(true);
        }
    }
}
