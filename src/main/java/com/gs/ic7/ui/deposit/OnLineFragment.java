/*
 * Runs the online deposit screen, where the user picks a payment channel, chooses or types an
 * amount and opens a payment gateway page. loadData fetches the channels for the "pay_code"
 * argument and selects the first one. applyDepositInfo then copies that channel's limits, note and
 * amount mode into fields and rebuilds the preset amounts. Two Boolean lists run parallel to the
 * channel and preset lists and hold which row is highlighted. The adapters read them by position
 * in convert, so a flag list must be rebuilt whenever its data list changes. Next checks the
 * amount against the limits and opens GameWebActivity.
 */
package com.gs.ic7.ui.deposit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.entity.DepositInfoEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.NoticeDialogFragment;
import com.gs.ic7.ui.dialog.ShowOneButtonDialog;
import com.gs.ic7.util.TrackingUtil;

import app.core.AppState;
import app.bets.error.DialogHelper;
import app.deposit.error.OnLineDialogCallback;
import app.deposit.error.OnLineErrorHandler;
import com.rxjava.rxlife.RxLife;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OnLineFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.recyclerview_bank)
    public RecyclerView recyclerviewBank;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.bt_next)
    public MaterialButton btNext;
    @BindView(R.id.et_deposit_amount)
    public EditText mPutEdit;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Taken from the "name" argument and reused as the title of the gateway page.
     */
    public String title;
    /**
     * Lower bound of the selected channel, checked inclusively in submitDeposit.
     */
    public double depositMin;
    /**
     * Upper bound of the selected channel, checked inclusively in submitDeposit.
     */
    public double depositMax;
    /**
     * False when the channel has fixed amounts; the amount box is then disabled and only presets
     * can fill it.
     */
    public boolean amountEditable = true;
    /**
     * amountChecked shares indices with amountList: amountChecked.get(i) is the highlight flag
     * for amountList.get(i). payChecked pairs with depositInfoItems the same way.
     */
    public List<String> amountList = new ArrayList<>();
    public List<Boolean> amountChecked;
    public AmountAdapter amountAdapter;
    /**
     * The selected channel; submitDeposit reads its id and pay type into the gateway URL.
     */
    public DepositInfoEntity depositInfo;
    public PayTypeAdapter payAdapter;
    public List<DepositInfoEntity> depositInfoItems = new ArrayList<>();
    /**
     * Note of the selected channel shown by showNotice; when empty, the right action does nothing.
     */
    public String remarkEn;
    /**
     * One flag per channel, with only the selected channel set to true.
     */
    public List<Boolean> payChecked = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_on_line;
    }

    @Override
    public void initView() {
        // Assumes the fragment was given arguments holding "name" and, for loadData, "pay_code".
        title = getArguments().getString("name");
        tvTitle.setText(title);
        // Preset amounts are laid out four to a row.
        recyclerviewBank.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Sized to amountList here; applyDepositInfo replaces both lists once a channel is chosen.
        amountChecked = new ArrayList<>(amountList.size());
        for (int i = 0; i < amountList.size(); i++) {
            amountChecked.add(i, false);
        }

        payAdapter = new PayTypeAdapter(R.layout.item_online_adapter, depositInfoItems);
        recyclerView.setAdapter(payAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        payAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing every flag before setting the tapped one keeps a single channel
                // selected.
                for (int i = 0; i < payChecked.size(); i++) {
                    payChecked.set(i, false);
                }
                payChecked.set(position, true);
                // A full refresh redraws both the previously selected row and the new one.
                adapter.notifyDataSetChanged();
                applyDepositInfo(depositInfoItems.get(position));

                // Clearing the box drops an amount chosen for the previous channel; the watcher
                // ignores empty text, so the freshly reset preset flags stay all false.
                mPutEdit.setText("");
            }
        });

        amountAdapter = new AmountAdapter(R.layout.item_adapter_online, amountList);
        amountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // Clearing every flag before setting the tapped one keeps a single preset
                // highlighted.
                for (int j = 0; j < amountChecked.size(); j++) {
                    amountChecked.set(j, false);
                }
                amountChecked.set(i, true);
                final String amount = amountList.get(i);
                // Setting the text also fires the watcher, which marks the same preset again by
                // exact match, so tapping "600" leaves only "600" highlighted.
                mPutEdit.setText(amount);
                amountAdapter.notifyDataSetChanged();
            }
        });
        recyclerviewBank.setAdapter(amountAdapter);

        // 金额输入框监听
        mPutEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is by exact string, so "600" highlights the preset "600", while "600.0"
                // or "0600" highlights none and clears any earlier highlight.
                final String editString = s.toString();
                // Empty text leaves the current highlights as they are.
                if (!TextUtils.isEmpty(editString)) {
                    for (int i = 0; i < amountList.size(); i++) {
                        final String item = amountList.get(i);
                        if (editString.equals(item)) {
                            amountChecked.set(i, true);
                        } else {
                            amountChecked.set(i, false);
                        }
                    }
                    amountAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        loadData();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void loadData() {
        // Loading stays visible until the success path or handleError hides it.
        showLoading();
        final String payCode = getArguments().getString("pay_code");
        HttpHelper.getInstance().getDepositInfo(payCode)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    hideLoading();
                    // Channels are appended to the existing list, and payChecked gets one new flag
                    // for every item counted after the append.
                    depositInfoItems.addAll(list);
                    // The first channel is marked as selected by default.
                    for (int i = 0; i < depositInfoItems.size(); i++) {
                        if (i == 0) {
                            payChecked.add(true);
                        } else {
                            payChecked.add(false);
                        }
                    }
                    payAdapter.notifyDataSetChanged();
                    // Applying the first channel makes the limits and presets match the default
                    // highlight.
                    applyDepositInfo(depositInfoItems.get(0));
                }, new OnLineErrorHandler(this));
    }

    /**
     * Draws one channel per row: its description, a line break, the limit label with "min - max",
     * and a tick shown only for the selected channel.
     */
    public class PayTypeAdapter extends BaseQuickAdapter<DepositInfoEntity, BaseViewHolder> {

        public PayTypeAdapter(int layoutResId, @Nullable List<DepositInfoEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, DepositInfoEntity entity) {
            // The row position indexes payChecked, so there must be a flag for every row the
            // adapter draws.
            final boolean unchecked = !payChecked.get(helper.getAdapterPosition());
            helper
                    .setText(R.id.online_hint, entity.getPayDesc() + "\n"
                            + getString(R.string.deposit_limit) + " " + entity.getDepositMin() + " - " + entity.getDepositMax())
                    .setGone(R.id.iv_bank_selected, unchecked);
        }
    }

    /**
     * Draws one preset amount per row, and a highlighted preset is shown as disabled.
     */
    public class AmountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public AmountAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, String amount) {
            // A preset is enabled only while its flag is false, so the chosen amount is drawn
            // disabled.
            final boolean enabled = !amountChecked.get(helper.getAdapterPosition());
            helper
                    .setText(R.id.et_deposit_amount, amount)
                    .setEnabled(R.id.et_deposit_amount, enabled);
        }
    }

    /**
     * Switches the screen to one channel. A hasFixedAmount of 0 allows free entry with the
     * built-in presets; any other value locks the box and shows the channel's comma-separated
     * list, so "100,200" becomes the presets "100" and "200". If that list text is empty, the
     * previous presets and flags stay.
     */
    private void applyDepositInfo(DepositInfoEntity depositInfo) {
        this.depositInfo = depositInfo;
        depositMin = depositInfo.getDepositMin();
        depositMax = depositInfo.getDepositMax();
        remarkEn = depositInfo.getRemarkEn();
        amountEditable = depositInfo.getHasFixedAmount() == 0;
        if (!amountEditable) {
            mPutEdit.setEnabled(false);
            final String fixedAmountList = depositInfo.getFixedAmountList();
            if (!TextUtils.isEmpty(fixedAmountList)) {
                final String[] list = fixedAmountList.split(",");
                // A string of only commas splits to zero items; the old presets then stay while
                // their flags below are still reset.
                if (list.length > 0) {
                    amountList.clear();
                    amountList.addAll(Arrays.asList(list));
                }
                // Flags are rebuilt to the new length, so every preset starts unhighlighted.
                amountChecked = new ArrayList<>(amountList.size());
                for (int i = 0; i < amountList.size(); i++) {
                    amountChecked.add(i, false);
                }
                amountAdapter.notifyDataSetChanged();
            }
        } else {
            mPutEdit.setEnabled(true);
            amountList.clear();
            // Built-in presets used for every channel that allows free entry.
            final String[] split = "300,600,1300,2400,5000,10000,23000,48000".split(",");
            for (String item : split) {
                amountList.add(item);
            }
            amountChecked = new ArrayList<>(amountList.size());
            for (int i = 0; i < amountList.size(); i++) {
                amountChecked.add(i, false);
            }
            amountAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Back and cancel both leave the screen; the right action shows the channel note and Next
     * submits.
     */
    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_right_action, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                goBack();
                break;
            case R.id.tv_right_action:
                showNotice();
                break;
            case R.id.bt_next:
                submitDeposit();
                break;
        }
    }

    private void showNotice() {
        // No dialog opens when the channel has no note.
        if (TextUtils.isEmpty(remarkEn)) return;
        new NoticeDialogFragment(remarkEn).show(getChildFragmentManager(), "notice");
    }

    private void submitDeposit() {
        // The trimmed text is used both for the checks and, unchanged, in the URL.
        String amount = mPutEdit.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToast(getString(R.string.input_deposit_amount));
            return;
        }
        // The bounds are inclusive: with min 100 and max 5000, both 100 and 5000 pass. Text that
        // is not a number, such as a lone ".", gets the same message as an amount out of range.
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            // The message is formatted with depositMin and depositMax as its two arguments.
            showToast(getString(R.string.deposit_amount_limit, depositMin, depositMax));
            return;
        }
        if (value < depositMin || value > depositMax) {
            showToast(getString(R.string.deposit_amount_limit, depositMin, depositMax));
            return;
        }
        // Builds the gateway address from baseUrl with the channel id, pay type, the amount text
        // as typed (for example "600"), the current token from AppState as UUID, and baseUrl again
        // as domain.
        String url = HttpHelper.baseUrl + "/api/indexpay/apppay_gateway?"
                + "payConfigId=" + depositInfo.getId()
                + "&payType=" + depositInfo.getPayType()
                + "&amount=" + amount
                + "&UUID=" + AppState.tokenLiveData.getValue()
                + "&domain=" + HttpHelper.baseUrl;

        // The gateway page opens in GameWebActivity, which reads the "title" and "url" keys.
        Intent intent = new Intent(getActivity(), GameWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        startActivity(intent);
        // The deposit is recorded only after the page has been launched, so rejected amounts are
        // never tracked.
        trackDeposit(amount);
    }

    private void trackDeposit(String amount) {
        // Requires AppState.userInfo to be loaded; the account, the raw amount text and the
        // "onLine" tag are sent.
        TrackingUtil.tracking("deposit", AppState.userInfo.getUserInfo().getUserAccount(), amount, "onLine");
    }

    /**
     * Hides loading and shows the server message: error code 202 gets a notice dialog whose
     * callback is OnLineDialogCallback for this fragment, and any other code goes to
     * showErrorMessage.
     */
    public void handleError(ErrorInfo error) throws Exception {
        hideLoading();
        if (error.getErrorCode() == 202) {
            DialogHelper.showOneButtonDialog(getChildFragmentManager(), error.getMessage(), ShowOneButtonDialog.ICON_NOTICE, new OnLineDialogCallback(this));
        } else
            showErrorMessage(error.getMessage());
    }
}
