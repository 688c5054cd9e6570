/*
 * Shows the user's account and verifies a phone number. initViews reads the current user from
 * AppState.userInfo and shows the account and the phone state. sendCode asks the server to send a
 * code to the typed number. confirmPhone sends the number and the code. Only when that succeeds
 * does a second request fetch the user info, replace AppState.userInfo and close the page.
 */
package com.gs.ic7.ui.withdraw;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.UserInfoEntity;

import app.core.AppState;
import com.rxjava.rxlife.RxLife;

/**
 * Account manager: the account and whether its phone is verified, and phone verification (a code
 * sent with sendPhoneCode, checked with confrimPhone). Once verified, the user info is reloaded
 * and the page closes, so the screen that sent the user here sees the phone.
 */
public class AccountManagerFragment extends BaseFragment {

    public TextView tvAccount;
    public TextView tvPhoneState;
    public EditText etPhone;
    public EditText etCode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_manager;
    }

    @Override
    public void initViews() {
        View root = requireView();
        tvAccount = root.findViewById(R.id.tv_account);
        tvPhoneState = root.findViewById(R.id.tv_phone_state);
        etPhone = root.findViewById(R.id.et_phone_number);
        etCode = root.findViewById(R.id.et_verification_code);
        root.findViewById(R.id.iv_back).setOnClickListener(v -> goBack());
        root.findViewById(R.id.bt_get_verification_code).setOnClickListener(v -> sendCode());
        root.findViewById(R.id.bt_next).setOnClickListener(v -> confirmPhone());
        // AppState.userInfo and its user info are read directly, so an earlier screen must already
        // have loaded them.
        UserInfoEntity.UserInfoBean user = AppState.userInfo.getUserInfo();
        tvAccount.setText(getString(R.string.account) + ": " + user.getUserAccount());
        // A verified user sees the stored number through money_phone_verified; anyone else sees
        // the fixed not-verified text.
        tvPhoneState.setText(user.isMobileValid() ? getString(R.string.money_phone_verified, user.getMobilePhone())
                : getString(R.string.money_phone_not_verified));
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // Only emptiness is checked here; the number's format is left to the server.
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.input_phone_number));
            return;
        }
        showLoading();
        HttpHelper.getInstance().sendPhoneCode(phone).to(RxLife.toMain(this)).subscribe(o -> {
            hideLoading();
            showToast(getString(R.string.success));
        }, (OnError) errorInfo -> {
            hideLoading();
            showToast(errorInfo.getMessage());
        });
    }

    private void confirmPhone() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.input_phone_number));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.input_verification_code));
            return;
        }
        showLoading();
        // The user info request is chained inside the success callback, so it runs only after the
        // code is accepted. The loading indicator stays up across both requests.
        HttpHelper.getInstance().confrimPhone(phone, code).to(RxLife.toMain(this)).subscribe(o ->
                HttpHelper.getInstance().getUserInfo().to(RxLife.toMain(this)).subscribe(info -> {
                    AppState.userInfo = info;
                    hideLoading();
                    showToast(getString(R.string.success));
                    goBack();
                }, (OnError) errorInfo -> hideLoading()), (OnError) errorInfo -> {
            hideLoading();
            showToast(errorInfo.getMessage());
        });
    }
}
