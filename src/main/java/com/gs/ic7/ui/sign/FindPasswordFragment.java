/*
 * Lets a user request a password reset code using an account name plus either an e-mail address or
 * a phone number, chosen with a tab. The tab listener switches the label, hint and keyboard of the
 * content field and records the choice in isPhone. Next validates the inputs and asks the server
 * to send a code. On a 200 reply it passes the account, the chosen method and its value on to the
 * reset password screen.
 */
package com.gs.ic7.ui.sign;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.SendCodeEntity;
import com.gs.ic7.util.RegexUtil;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

public class FindPasswordFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tab_find_type)
    public TabLayout tabFindType;
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.tv_type_title)
    public TextView tvTypeTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.bt_next)
    public Button btNext;
    // true when the phone tab is selected, false for e-mail
    private boolean isPhone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_password;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.find_password);
        tvTitle.setAllCaps(true);
        tabFindType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 means e-mail and every other position means phone. isPhone starts false,
                // the same value tab 0 sets, so e-mail rules apply until another tab is selected.
                if (tab.getPosition() == 0) {
                    tvTypeTitle.setText(getString(R.string.email));
                    etContent.setHint(getString(R.string.input_email_address));
                    // The text class with the e-mail variation gives a keyboard suited to
                    // addresses; the phone branch uses a numeric keyboard.
                    etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    isPhone = false;
                } else {
                    tvTypeTitle.setText(getString(R.string.phone_number));
                    etContent.setHint(getString(R.string.input_phone_number));
                    etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                    isPhone = true;
                }
            }

            // Only selection matters here; deselecting or reselecting a tab leaves the field
            // unchanged.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                requestResetCode();
                break;
            case R.id.iv_back:
                goBack();
                break;
        }
    }

    /**
     * Both fields are read once, so the values sent and the values placed in the bundle match even
     * if the user edits the fields during the request.
     */
    private void requestResetCode() {
        String account = etAccount.getText().toString();
        String content = etContent.getText().toString();
        // The checks run in order and stop at the first failure with a toast: account format
        // first, then the content for the active tab.
        if (!RegexUtil.checkAccount(account)) {
            showToast(getString(R.string.account_regex));
            return;
        }
        // A phone number is accepted by length alone and must be exactly 10 characters, so
        // 9876543210 passes and 98765 is rejected.
        if (isPhone && content.length() != 10) {
            showToast(getString(R.string.input_correct_phone_number));
            return;
        }
        if (!isPhone && !RegexUtil.isEmail(content)) {
            showToast(getString(R.string.intput_correct_email_address));
            return;
        }
        // sendCode receives isPhone so the request states which kind of value content holds.
        HttpHelper.getInstance().sendCode(account, isPhone, content).to(RxLife.toMain(FindPasswordFragment.this)).subscribe(new Consumer<SendCodeEntity>() {
            @Override
            public void accept(SendCodeEntity result) throws Throwable {
                // Only code 200 moves on. Any other code, and any network error, shows a message
                // and keeps the user on this form.
                if (result.getCode() == 200) {
                    Bundle bundle = new Bundle();
                    // The reset password screen receives the method flag, the address or number,
                    // and the account under these three keys.
                    bundle.putBoolean("isPhone", isPhone);
                    bundle.putString("bind_method_account", content);
                    bundle.putString("account", account);
                    navigateWithArgs(R.id.reset_password_fragment, bundle);
                } else {
                    showMessage(result.getMessage());
                }
            }
        }, (OnError) error -> showMessage(error.getMessage()));
    }
}
