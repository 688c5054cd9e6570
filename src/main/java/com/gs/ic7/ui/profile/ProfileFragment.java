/*
 * Shows the account state and wires the profile's entries. initViews binds the views and click
 * targets. onResume shows the cached AppState.userInfo at once and then refreshes it from the
 * server, and showUser sets every visible part from AppState. Logout leaves the local sign-out to
 * whatever handles the "logout" event.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.TextView;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;

import app.core.AppState;
import com.rxjava.rxlife.RxLife;
import org.greenrobot.eventbus.EventBus;

/**
 * Profile tab page: the signed-in account and its balance (or a login button for a guest), the
 * entries to the wallet, deposit, withdraw, transaction records, promotions, account manager and
 * support, and logout.
 */
public class ProfileFragment extends BaseFragment {

    public TextView tvAccount;
    public TextView tvBalance;
    public View btLogin;
    public View btLogout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void initViews() {
        View root = requireView();
        tvAccount = root.findViewById(R.id.tv_profile_account);
        tvBalance = root.findViewById(R.id.tv_profile_balance);
        btLogin = root.findViewById(R.id.bt_profile_login);
        btLogout = root.findViewById(R.id.bt_logout);
        btLogin.setOnClickListener(v -> AppState.requireLogin(requireActivity()));
        btLogout.setOnClickListener(v -> logout());
        entry(root, R.id.tv_profile_wallet, R.id.wallet_fragment, true);
        entry(root, R.id.tv_profile_deposit, R.id.deposit_fragment, true);
        entry(root, R.id.tv_profile_withdraw, R.id.withdraw_fragment, true);
        entry(root, R.id.tv_profile_transaction, R.id.transaction_fragment, true);
        entry(root, R.id.tv_profile_promotions, R.id.promotion_list_fragment, false);
        entry(root, R.id.tv_profile_account_manager, R.id.account_manager_fragment, true);
        entry(root, R.id.tv_profile_support, R.id.support_fragment, false);
    }

    /** An entry opening the destination; the account's own pages ask a guest to log in first. */
    private void entry(View root, int viewId, int destinationId, boolean needsLogin) {
        root.findViewById(viewId).setOnClickListener(v -> {
            // Example: support opens at once for a guest, while wallet opens only when
            // requireLogin returns true.
            if (!needsLogin || AppState.requireLogin(requireActivity())) {
                navigate(destinationId);
            }
        });
    }

    /** Shown again after a login or a visit to another page, so the figures are reloaded then. */
    @Override
    public void onResume() {
        super.onResume();
        // The cached info is shown first so the page is not blank while the refresh runs; a failed
        // refresh shows the same state again.
        showUser();
        if (AppState.isLoggedIn()) {
            HttpHelper.getInstance().getUserInfo().to(RxLife.toMain(this)).subscribe(info -> {
                // The fresh info replaces the shared AppState copy, so other readers of
                // AppState.userInfo see the new balance too.
                AppState.userInfo = info;
                showUser();
            }, (OnError) error -> showUser());
        }
    }

    private void showUser() {
        // The account and balance need both a session and loaded info. Example: a logged-in user
        // whose info has not loaded yet sees the guest label and login button, no balance, and the
        // logout button.
        boolean signedIn = AppState.isLoggedIn() && AppState.userInfo != null;
        btLogin.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        tvBalance.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        btLogout.setVisibility(AppState.isLoggedIn() ? View.VISIBLE : View.GONE);
        if (signedIn) {
            tvAccount.setText(AppState.userInfo.getUserInfo().getUserAccount());
            // The balance is shown as the currency symbol followed by the server's value,
            // unformatted.
            tvBalance.setText(getString(R.string.currency_symbol) + AppState.userInfo.getAssetsInfoMap().getAccountBalance());
        } else {
            tvAccount.setText(R.string.money_profile_guest);
        }
    }

    /** The session ends on this device whatever the server answers; MainActivity does the rest. */
    private void logout() {
        showLoading();
        // Success and failure both hide the loading indicator and post the same "logout" string on
        // the default EventBus.
        HttpHelper.getInstance().logout().to(RxLife.toMain(this)).subscribe(result -> {
            hideLoading();
            EventBus.getDefault().post("logout");
        }, (OnError) error -> {
            hideLoading();
            EventBus.getDefault().post("logout");
        });
    }
}
