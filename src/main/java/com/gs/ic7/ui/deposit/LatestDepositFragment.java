/*
 * Lists the user's recent deposit orders a page at a time and lets each row be cancelled or its
 * payment resumed. initView sets up the list and hands it to the base class through initRefresh.
 * loadData fetches the current page with depositOrder and passes the result to handleListData, or
 * calls onLoadError on failure. Tapping a row's revoke child asks for confirmation, and
 * doCancelOrder then calls cancelOrder and updates that row in place instead of reloading. Tapping
 * continue_pay opens the order's pay URL in the web fragment.
 */
package com.gs.ic7.ui.deposit;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.LatestEntity;
import com.gs.ic7.ui.adapter.LatestAdapter;
import com.gs.ic7.ui.dialog.ShowOneButtonDialog;
import com.gs.ic7.ui.dialog.ShowTwoButtonDialog;

import app.bets.error.DialogHelper;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

public class LatestDepositFragment extends BaseFragment<LatestEntity> {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.recyclerview_bet_record)
    public RecyclerView recyclerviewBetRecord;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    public LatestAdapter latestAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_latest_deposit;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.latestdeposit));
        tvTitle.setAllCaps(true);
        // The adapter starts with no rows; they arrive through handleListData after loadData
        // returns.
        latestAdapter = new LatestAdapter(null);
        recyclerviewBetRecord.setAdapter(latestAdapter);
        recyclerviewBetRecord.setLayoutManager(new LinearLayoutManager(getContext()));

        // Registers the adapter and refresh layout with the base class, which owns the page field
        // that loadData reads.
        initRefresh(latestAdapter, refreshLayout);
        latestAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is read when the tap happens, and its id and order number feed both the
            // dialog text and the cancel request.
            final LatestEntity item = latestAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.revoke:
                    // The prompt text, a tab, then the order number, for example the prompt
                    // followed by a tab and the order number of the tapped row.
                    final String message = getString(R.string.cancel_your_deposit) + "\t" + item.getOrderNo();
                    DialogHelper.showTwoButtonDialog(getChildFragmentManager(), message, new ShowTwoButtonDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // The position is passed on so the success handler can redraw just
                            // this row.
                            doCancelOrder(item.getId(), position);
                        }

                        // Dismissing the dialog does nothing, so the order stays as it was.
                        @Override
                        public void dismiss() {

                        }
                    });
                    break;
                case R.id.continue_pay:
                    final Bundle bundle = new Bundle();
                    // The web fragment reads the page title and address from the "title" and "url"
                    // keys.
                    bundle.putString("title", getString(R.string.latestdeposit));
                    bundle.putString("url", item.getPayUrl());
                    navigate(R.id.web_fragment, bundle);
                    break;
            }
        });
    }

    /**
     * Sends the cancel request for orderId and, on success, marks the row at position with the new
     * status and shows a success dialog. On failure it shows the server's message and leaves the
     * row unchanged.
     */
    private void doCancelOrder(int orderId, int position) {
        showLoading();
        // RxLife.toMain delivers the result on the main thread and ends the subscription with the
        // fragment's lifecycle, so the callbacks may touch views.
        HttpHelper.getInstance().cancelOrder(orderId)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object entity) {
                        hideLoading();
                        // The row is read again by position and changed in place, so setData
                        // redraws one row rather than the whole list.
                        final LatestEntity order = latestAdapter.getItem(position);
                        order.setOrderStatus("3");
                        latestAdapter.setData(position, order);
                        DialogHelper.showOneButtonDialog(getChildFragmentManager(), getString(R.string.latest_yes), ShowOneButtonDialog.ICON_SUCCESS, null);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        hideLoading();
                        // Loading is hidden on both paths, so the spinner does not outlive the
                        // request.
                        showErrorMessage(error.getMessage());
                    }
                });
    }

    @Override
    public void loadData() {
        // page is kept by the base class and moves forward as refresh and paging proceed there.
        HttpHelper.getInstance().depositOrder(page)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<ListBaseEntity<LatestEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<LatestEntity> entity) throws Throwable {
                        handleListData(entity);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        // A failed page load goes to the base class's onLoadError, and no message
                        // is shown here.
                        onLoadError();
                    }
                });
    }

    /**
     * The back arrow leaves the screen through goBack.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        goBack();
    }
}
