/*
 * Drives the sign-in screen. initViews fills the form and attaches watchers, onClick routes taps,
 * and attemptLogin checks the three inputs before sending them with verifyCodeKey through
 * HttpHelper. Saved preferences in SPUtil are the shared state: restoreSavedCredentials reads the
 * account, password and remember flag at start, and a successful login writes the token and
 * remember flag back. The login button's enabled state is recomputed from the same three fields
 * after every edit. On success the fragment posts an EventBus string and closes itself with
 * onBackPressed; on any failure it calls loadCodeImage again before showing the message.
 */
package com.gs.ic7.ui.sign;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.gs.ic7.App;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.util.SPUtil;
import com.gs.ic7.util.TrackingUtil;

import app.core.AppState;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.et_login_account)
    public TextInputEditText etLoginAccount;
    @BindView(R.id.et_login_password)
    public TextInputEditText etLoginPassword;
    @BindView(R.id.et_code)
    public TextInputEditText etCode;
    @BindView(R.id.iv_verification_code)
    public ImageView ivVerificationCode;
    @BindView(R.id.cb_remember)
    public CheckBox cbRemember;
    @BindView(R.id.bt_login)
    public Button btLogin;
    @BindView(R.id.bt_go_register)
    public TextView btGoRegister;
    @BindView(R.id.tv_version)
    public TextView tvVersion;

    @Override
    public void initViews() {
        loadCodeImage(ivVerificationCode);
        // Watchers are attached only after the saved text is restored, so those setText calls
        // never run updateLoginButtonState; the button keeps its layout state until the first edit
        // in any of the three fields.
        restoreSavedCredentials();
        // The string resource and App.versionName are joined with no separator between them.
        tvVersion.setText(getString(R.string.app_version) + App.versionName);

        addInputWatcher(etLoginAccount);
        addInputWatcher(etLoginPassword);
        addInputWatcher(etCode);
    }

    /**
     * LoginFragment_ViewBinding wires these ids, wrapping each view in a debouncing listener;
     * iv_refresh_code and tv_forgot have no field in this class.
     */
    @OnClick({R.id.iv_refresh_code, R.id.iv_close, R.id.iv_verification_code, R.id.bt_login, R.id.bt_go_register, R.id.tv_forgot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                getActivity().onBackPressed();
                break;
            case R.id.tv_forgot:
                openPage(R.id.find_password_fragment);
                break;
            // Tapping the code image itself and tapping the refresh icon both call loadCodeImage.
            case R.id.iv_verification_code:
            case R.id.iv_refresh_code:
                loadCodeImage(ivVerificationCode);
                break;
            case R.id.bt_login:
                attemptLogin();
                break;
            case R.id.bt_go_register:
                openPage(R.id.register_fragment);
                break;
        }
    }

    /**
     * Text is restored only when the remember flag is true, but the checkbox mirrors the flag
     * either way; with the defaults, a first run shows empty fields and an unchecked box.
     */
    private void restoreSavedCredentials() {
        String account = SPUtil.get("username", "");
        String password = SPUtil.get("password", "");
        boolean remember = SPUtil.get("remindaccount", false);
        if (remember) {
            etLoginAccount.setText(account);
            etLoginPassword.setText(password);
        }
        cbRemember.setChecked(remember);
    }

    private void attemptLogin() {
        // All three inputs are trimmed, so a value of only spaces counts as empty; the first empty
        // field, in account, password, code order, picks the single toast that is shown.
        String account = etLoginAccount.getText().toString().trim();
        String password = etLoginPassword.getText().toString().trim();
        String captcha = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.type_correct_account));
        } else if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.type_correct_password));
        } else if (captcha.length() < 1) {
            showToast(getString(R.string.type_verification_code));
        } else {
            // showLoading is balanced by dismissLoading on both the success and the error path.
            showLoading();
            HttpHelper.getInstance()
                .login(account, password, captcha, verifyCodeKey)
                .to(RxLife.toMain(this))
                .subscribe(loginEntity -> {
                    dismissLoading();
                    // Only a code of exactly 200 counts as success; any other code, for example
                    // 500, keeps the screen open and shows the server's message.
                    if (loginEntity.getCode() == 200) {
                        // The token goes into the shared LiveData first and is then read back from
                        // it into preferences, so both hold the same UUID.
                        AppState.tokenLiveData.setValue(loginEntity.getUUID());
                        SPUtil.put("UUID", AppState.tokenLiveData.getValue());
                        // The remember flag is read from the checkbox when the response arrives,
                        // not when the button was tapped.
                        SPUtil.put("remindaccount", cbRemember.isChecked());
                        if (cbRemember.isChecked()) {
                            SPUtil.put("username", account);
                        } else {
                            SPUtil.remove("username");
                        }
                        // Only the account is remembered; the password is never kept.
                        SPUtil.remove("password");
                        // Subscribers on the default EventBus receive this plain string, so it
                        // must match what they compare against exactly.
                        EventBus.getDefault().post("login_success");
                        trackEvent(account);
                        getActivity().onBackPressed();
                    } else {
                        loadCodeImage(ivVerificationCode);
                        showToast(loginEntity.getMsg());
                    }
                }, (OnError) error -> {
                    showToast(error.getMessage());
                    loadCodeImage(ivVerificationCode);
                    dismissLoading();
                });
        }
    }

    private void trackEvent(String account) {
        TrackingUtil.tracking("login", account);
    }

    /**
     * The button is enabled only when all three trimmed fields are non-empty, which matches the
     * checks in attemptLogin.
     */
    private void updateLoginButtonState() {
        String account = etLoginAccount.getText().toString().trim();
        String password = etLoginPassword.getText().toString().trim();
        String captcha = etCode.getText().toString().trim();
        btLogin.setEnabled(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(captcha));
    }

    /**
     * A change to any watched field re-evaluates all three fields, not just the one that was
     * edited.
     */
    private void addInputWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButtonState();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }
}
