/*
 * Builds the withdraw screen from two requests made in order. loadData shows the loading
 * indicator, fetches the user info, stores it in AppState.userInfo and shows the available
 * balance. loadCards then fetches the bank card list and hides the indicator. Tapping a card
 * passes that card entity under "bank_data" to the withdrawal detail page. The two buttons open
 * the forms for adding a bank card or a USDT address.
 */
package com.gs.ic7.ui.withdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.BankCardEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;

import app.core.AppState;
import com.rxjava.rxlife.RxLife;

/**
 * Withdraw page (opened from the wallet): the available balance and the user's bank cards and USDT
 * addresses. A tap opens the withdrawal form for that card under "bank_data"; the buttons open the
 * bank card and USDT address forms.
 */
public class WithdrawFragment extends BaseFragment {

    public TextView tvAvailable;
    public CardAdapter cardAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw;
    }

    @Override
    public void initViews() {
        View root = requireView();
        tvAvailable = root.findViewById(R.id.tv_available_withdrawal_amount);
        root.findViewById(R.id.iv_back).setOnClickListener(v -> goBack());
        root.findViewById(R.id.bt_add_bank_card).setOnClickListener(v -> navigate(R.id.add_card_fragment));
        root.findViewById(R.id.bt_add_usdt_address).setOnClickListener(v -> navigate(R.id.add_number_card_fragment));
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cardAdapter = new CardAdapter();
        recyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle args = new Bundle();
            args.putSerializable("bank_data", cardAdapter.getItem(position));
            navigate(R.id.withdrawal_detail_fragment, args);
        });
        // initViews starts the first load itself, after the adapter is attached, so loadCards has
        // somewhere to put the list.
        loadData();
    }

    /** The balance (kept in AppState for the withdrawal form), then the cards. */
    @Override
    public void loadData() {
        showLoading();
        HttpHelper.getInstance().getUserInfo().to(RxLife.toMain(this)).subscribe(info -> {
            AppState.userInfo = info;
            // For an available balance of 100.5 the text is the label, then the currency symbol,
            // then "100.5", with no formatting of the number.
            tvAvailable.setText(getString(R.string.available_withdrawal_amount) + getString(R.string.currency_symbol)
                    + info.getAssetsInfoMap().getAvailBalance());
            // Cards are fetched only after the user info arrives. If that first request fails, the
            // list is left unchanged and the toast shows the message.
            loadCards();
        }, (OnError) errorInfo -> {
            hideLoading();
            showToast(errorInfo.getMessage());
        });
    }

    private void loadCards() {
        HttpHelper.getInstance().getBankCardList().to(RxLife.toMain(this)).subscribe(cards -> {
            hideLoading();
            // setNewInstance replaces the adapter's whole list with the one received.
            cardAdapter.setNewInstance(cards);
        }, (OnError) errorInfo -> {
            hideLoading();
            // An empty list arrives as an error with code 200.
            cardAdapter.setNewInstance(null);
            cardAdapter.setEmptyView(getEmptyView());
            if (errorInfo.getErrorCode() != 200) {
                showToast(errorInfo.getMessage());
            }
        });
    }

    public static class CardAdapter extends BaseAdapter<BankCardEntity> {

        public CardAdapter() {
            super(R.layout.item_bank_card, null);
        }

        @Override
        public void bindItem(BaseViewHolder holder, BankCardEntity card) {
            // Each BaseViewHolder setter returns the holder, so the three texts are set in one
            // chain.
            holder.setText(R.id.tv_bank_name, card.getBankName())
                    .setText(R.id.tv_card_number, card.getBankNumber())
                    .setText(R.id.tv_card_holder_name, card.getPersonname());
        }
    }
}
