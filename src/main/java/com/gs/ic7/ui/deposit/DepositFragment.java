/*
 * Lists the deposit pay types: initViews sets up the title bar and an adapter showing each
 * payName, then calls loadData. loadData fetches the list behind a loading indicator and fills the
 * adapter on success, or shows the error text as a toast. A tap passes the type to open, which
 * routes by channelType.
 */
package com.gs.ic7.ui.deposit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.PayTypeEntity;

import org.jetbrains.annotations.NotNull;

import com.rxjava.rxlife.RxLife;

/**
 * Deposit: the pay types the server offers. A type opens the online, USDT or bank-transfer
 * screen by its channelType, with its name and pay code; the right action opens the latest
 * deposits.
 */
public class DepositFragment extends BaseFragment {

    /**
     * Created in initViews, so loadData must not run before it; the success callback writes the
     * list into it.
     */
    public BaseQuickAdapter<PayTypeEntity, BaseViewHolder> payTypeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deposit;
    }

    @Override
    public void initViews() {
        View root = requireView();
        ((TextView) root.findViewById(R.id.tv_title)).setText(R.string.deposit);
        root.findViewById(R.id.iv_back).setOnClickListener(v -> goBack());
        root.findViewById(R.id.tv_right_action).setOnClickListener(v -> navigate(R.id.fragment_latest_deposit));
        payTypeAdapter = new BaseQuickAdapter<PayTypeEntity, BaseViewHolder>(R.layout.item_pay_type) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, PayTypeEntity item) {
                holder.setText(R.id.tv_pay_name, item.getPayName());
            }
        };
        // The position comes from the click, so getItem returns the tapped pay type.
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> open(payTypeAdapter.getItem(position)));
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview_pay_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(payTypeAdapter);
        // Called after the adapter is attached so the result has somewhere to go.
        loadData();
    }

    @Override
    public void loadData() {
        showLoading();
        // RxLife.toMain delivers results on the main thread and ties the request to this
        // fragment's lifecycle, so a late reply does not touch views after the fragment is gone.
        HttpHelper.getInstance().getDepositTypeList()
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // The loading indicator is hidden on both the success and the error path.
                    hideLoading();
                    payTypeAdapter.setList(list);
                }, (OnError) error -> {
                    hideLoading();
                    showToast(error.getMessage());
                });
    }

    private void open(PayTypeEntity payType) {
        // Name and pay_code are passed to whichever screen opens.
        Bundle bundle = new Bundle();
        bundle.putString("name", payType.getPayName());
        bundle.putString("pay_code", payType.getPayCode());
        // Comparing from the literal side copes with a null channelType, which, like any unknown
        // value, falls through to the bank-transfer screen.
        if ("online".equals(payType.getChannelType())) {
            navigate(R.id.on_line_fragment, bundle);
        } else if ("usdt".equals(payType.getChannelType())) {
            navigate(R.id.usdt_deposit_fragment, bundle);
        } else {
            navigate(R.id.deposit_detail_fragment, bundle);
        }
    }
}
