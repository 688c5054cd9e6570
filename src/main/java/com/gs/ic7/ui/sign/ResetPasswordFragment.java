/*
 * Completes a password reset from the arguments of the previous step. initViews binds the code and
 * the two password fields, fills the tip with the address or number the code went to, and wires
 * the back and confirm buttons. resetPassword checks the input locally, sends the account, the
 * channel and the new password to the server, and on success pops back to login_fragment.
 */
package com.gs.ic7.ui.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;

import com.rxjava.rxlife.RxLife;

/**
 * Second step of a forgotten password: the code sent to the e-mail or phone that
 * FindPasswordFragment names ("account", "isPhone", "bind_method_account") and the new password
 * twice. On success it returns to login.
 */
public class ResetPasswordFragment extends BaseFragment {

    public EditText etCode;
    public EditText etPassword;
    public EditText etConfirmPassword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public void initViews() {
        View root = requireView();
        etCode = root.findViewById(R.id.et_code);
        etPassword = root.findViewById(R.id.et_password);
        etConfirmPassword = root.findViewById(R.id.et_confirm_password);
        ((TextView) root.findViewById(R.id.tv_tip)).setText(getString(R.string.sign_code_sent, requireArguments().getString("bind_method_account")));
        root.findViewById(R.id.iv_back).setOnClickListener(v -> goBack());
        root.findViewById(R.id.bt_confirm).setOnClickListener(v -> resetPassword());
    }

    private void resetPassword() {
        Bundle args = requireArguments();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String confirm = etConfirmPassword.getText().toString().trim();
        // Only two checks run here: the code must be non-empty and the two passwords must match.
        // On failure the server's message is shown.
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.type_verification_code));
            return;
        }
        // Both fields were trimmed, so "abc " and "abc" count as equal, and the trimmed text is
        // what gets sent.
        if (!password.equals(confirm)) {
            showToast(getString(R.string.confirm_password_err));
            return;
        }
        showLoading();
        // The confirmation is sent as well, alongside the account, the isPhone flag and the bind
        // target taken from the arguments.
        HttpHelper.getInstance()
                .resetPassword(args.getString("account"), args.getBoolean("isPhone"), args.getString("bind_method_account"), code, password, confirm)
                .to(RxLife.toMain(this))
                .subscribe(result -> {
                    // Both branches hide the loading indicator, so it never stays up after a
                    // reply.
                    hideLoading();
                    showToast(getString(R.string.success));
                    // With inclusive false, popBackStack keeps login_fragment and removes every
                    // screen above it, including this one and the previous step.
                    NavHostFragment.findNavController(this).popBackStack(R.id.login_fragment, false);
                }, (OnError) error -> {
                    hideLoading();
                    showToast(error.getMessage());
                });
    }
}
