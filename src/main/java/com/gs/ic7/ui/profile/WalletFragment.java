/*
 * Shows the signed-in user's wallet: the account balance, the main balance and a list of per-game
 * account balances, plus actions to deposit, withdraw, open transaction records and pull game
 * balances back to the main account. initView styles the header and fills the list from whatever
 * user info AppState already holds. It then calls loadUserInfo, which fetches fresh info, stores
 * it in AppState.userInfo and refreshes both balance labels and the list. Tapping the balance
 * label repeats that refresh. Both network calls show a loading indicator and dismiss it on
 * success or on error.
 */
package com.gs.ic7.ui.profile;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.UserInfoEntity;

import app.core.AppState;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class WalletFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;

    @BindView(R.id.tv_main_balance)
    public TextView tvMainBalance;
    @BindView(R.id.tv_main_account)
    public TextView tvMainAccount;
    @BindView(R.id.bt_deposit)
    public MaterialButton btDeposit;
    @BindView(R.id.bt_withdraw)
    public MaterialButton btWithdraw;
    @BindView(R.id.bt_put_money_to_main_account)
    public MaterialButton btPutMoneyToMainAccount;
    @BindView(R.id.recyclerview_wallet)
    public RecyclerView recyclerviewWallet;

    private GameAccountAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.wallet);
        tvTitle.setAllCaps(true);
        tvRightAction.setVisibility(View.VISIBLE);
        // The record icon becomes the start compound drawable and the text is cleared, so the
        // right-hand action shows only the icon.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_wallet_transaction_record);
        tvRightAction.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        tvRightAction.setText("");
        recyclerviewWallet.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // A gray line separates the vertically stacked rows.
        divider.setDrawable(new ColorDrawable(getResources().getColor(R.color.text_color_gray)));
        recyclerviewWallet.addItemDecoration(divider);
        // Seeds the list from the cached AppState.userInfo so rows can appear before the request
        // finishes. When nothing is cached, null is passed and the rows come only from
        // loadUserInfo.
        adapter = new GameAccountAdapter(R.layout.item_wallet, AppState.userInfo != null ? AppState.userInfo.getAssetsInfoMap().getGameAccountList() : null);
        recyclerviewWallet.setAdapter(adapter);
        loadUserInfo();
    }

    /**
     * One handler serves all six click ids, and each case sends its view to navigation, a refresh
     * or the transfer. An id outside the switch does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_action, R.id.tv_main_balance, R.id.bt_deposit, R.id.bt_withdraw, R.id.bt_put_money_to_main_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_deposit:
                navigate(R.id.deposit_fragment);
                break;
            case R.id.bt_put_money_to_main_account:
                transferToMainAccount();
                break;
            case R.id.bt_withdraw:
                navigate(R.id.withdraw_fragment, null);
                break;
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_main_balance:
                loadUserInfo();
                break;
            case R.id.tv_right_action:
                navigate(R.id.transaction_fragment);
                break;
        }
    }

    private void loadUserInfo() {
        showLoading();
        // RxLife.toMain delivers the result on the main thread and ends the subscription with the
        // fragment's lifecycle, so the view updates below run on the UI thread.
        HttpHelper.getInstance().getUserInfo().to(RxLife.toMain(WalletFragment.this)).subscribe(new Consumer<UserInfoEntity>() {
            @Override
            public void accept(UserInfoEntity result) throws Throwable {
                // The fresh entity replaces the shared AppState.userInfo, so later readers of that
                // field see the same data.
                AppState.userInfo = result;
                // Each label is the currency_symbol string followed directly by the raw value with
                // no separator or formatting, so a balance of 12.5 shows as the symbol then 12.5.
                tvMainBalance.setText(getString(R.string.currency_symbol) + AppState.userInfo.getAssetsInfoMap().getAccountBalance());
                tvMainAccount.setText(getString(R.string.currency_symbol) + AppState.userInfo.getAssetsInfoMap().getMainBalance());
                // setNewInstance swaps in the new game account list whole, replacing the list
                // seeded in initView rather than merging with it.
                adapter.setNewInstance(AppState.userInfo.getAssetsInfoMap().getGameAccountList());
                // Loading ends only after the two labels and the list are updated. The error
                // callback also just dismisses it, so the labels keep their previous text.
                dismissLoading();
            }
        }, (OnError) error -> dismissLoading());
    }

    // Moves the game account balances back to the main account
    private void transferToMainAccount() {
        showLoading();
        // The success path shows a toast only. The balances on screen change once loadUserInfo
        // runs again, for example when the balance label is tapped.
        HttpHelper.getInstance().withdrawGames().to(RxLife.toMain(WalletFragment.this)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object result) throws Throwable {
                dismissLoading();
                showToast(getString(R.string.success));
            }
        }, (OnError) error -> {
            dismissLoading();
            // On failure the toast text is the message of the error's Throwable.
            showToast(error.getThrowable().getMessage());
        });
    }

    /**
     * This is an inner, non-static class, so convert can read string resources through the
     * enclosing fragment.
     */
    public class GameAccountAdapter extends BaseQuickAdapter<UserInfoEntity.AssetsInfoMapBean.GameAccountListBean, BaseViewHolder> {

        public GameAccountAdapter(int layoutResId, List<UserInfoEntity.AssetsInfoMapBean.GameAccountListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, UserInfoEntity.AssetsInfoMapBean.GameAccountListBean bean) {
            // Each row shows the game account name and its money, prefixed with the currency
            // symbol in the same unformatted way as the balance labels.
            holder.setText(R.id.tv_platform_name, bean.getName())
                    .setText(R.id.tv_platform_amount, WalletFragment.this.getString(R.string.currency_symbol) + bean.getMoney());
        }
    }
}
