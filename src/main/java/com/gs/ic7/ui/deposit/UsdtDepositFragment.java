/*
 * Runs a USDT deposit screen: it loads the deposit channels for the pay code passed in the
 * arguments, converts the typed deposit amount into a USDT figure using a rate fetched from the
 * server, takes one proof image upload, and submits the order. The selected channel's id, limits
 * and notice text live in fields that loadDepositInfo sets from the first entry and that a row tap
 * overwrites, and submitDeposit reads them. The upload callback fills paymentProofUrl, and
 * submitDeposit refuses to send until it is set. On success the scroll form is hidden and a
 * receipt panel shows the order returned by the server.
 */
package com.gs.ic7.ui.deposit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.DepositInfoEntity;
import com.gs.ic7.network.entity.DepositReceiptEntity;
import com.gs.ic7.ui.NoticeDialogFragment;
import com.gs.ic7.ui.dialog.ShowOneButtonDialog;
import com.gs.ic7.util.GlideEngine;
import com.gs.ic7.util.TrackingUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.core.AppState;
import app.bets.error.DialogHelper;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

public class UsdtDepositFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerview_bank)
    public RecyclerView recyclerviewBank;
    @BindView(R.id.et_usdt_amount)
    public EditText etUsdtAmount;
    @BindView(R.id.et_deposit_amount)
    public EditText etDepositAmount;
    @BindView(R.id.ll_transaction_fee)
    public LinearLayout llTransactionFee;
    @BindView(R.id.iv_transaction_fee)
    public ImageView ivTransactionFee;
    @BindView(R.id.tv_transaction_limit)
    public TextView tvTransactionLimit;
    @BindView(R.id.bt_upload_certificate_img)
    public MaterialButton btUploadCertificateImg;
    @BindView(R.id.iv_upload_img)
    public ImageView ivUploadImg;
    @BindView(R.id.bt_next)
    public Button btNext;
    @BindView(R.id.nsv_deposit_container)
    public NestedScrollView nsvDepositContainer;
    @BindView(R.id.tv_success_order_number)
    public TextView tvSuccessOrderNumber;
    @BindView(R.id.tv_success_deposit_name)
    public TextView tvSuccessDepositName;
    @BindView(R.id.tv_success_amount)
    public TextView tvSuccessAmount;
    @BindView(R.id.tv_success_bank_name)
    public TextView tvSuccessBankName;
    @BindView(R.id.tv_success_payee_name)
    public TextView tvSuccessPayeeName;
    @BindView(R.id.bt_done)
    public Button btDone;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.ll_success_container)
    public LinearLayout llSuccessContainer;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    /**
     * Pay code read from the fragment arguments in loadDepositInfo and sent again with the deposit
     * request.
     */
    public String payCode;
    public DepositBankAdapter bankAdapter;
    /**
     * Notice text of the selected channel, shown by the right action button; empty or null means
     * no dialog opens.
     */
    public String noticeContent;
    /**
     * Selection flag per adapter position; it is null until the first channel list arrives, and a
     * key that was never put reads as false.
     */
    public SparseBooleanArray selectedPositions;
    public int depositInfoId;
    /**
     * Limits of the selected channel, compared against the USDT figure, not the typed deposit
     * amount.
     */
    public double minAmount;
    public double maxAmount;
    /**
     * Stays null until the asynchronous rate request succeeds, so conversion cannot run before
     * then.
     */
    public String usdtRate;
    public String usdtAmount;
    /**
     * Rewritten on every row bind from that row's probability value, so it holds the value for the
     * most recently bound row.
     */
    public boolean payAddressMode;
    /**
     * Path returned by the upload call; it is joined to AppState.imageBaseUrl for the preview and
     * sent as-is with the deposit.
     */
    public String paymentProofUrl;


    /**
     * Sends a tracking event for the logged-in account, with the channel type fixed as "bank"
     * whatever channel was used.
     */
    private void trackDepositEvent(String amount) {
        String channelType = "bank";
        TrackingUtil.tracking("deposit", AppState.userInfo.getUserInfo().getUserAccount(), amount, channelType);

    }

    /**
     * In address mode every character except the last four becomes '*', so a 10-character address
     * gives six stars followed by its last four; a string shorter than four makes substring throw,
     * and the catch returns it unmasked.
     */
    private String maskAllButLastFour(boolean payAddressMode, String originalString) {
        if (payAddressMode) {
            try {
                StringBuilder maskedString = new StringBuilder();
                for (int i = 0; i < originalString.length() - 4; i++) {
                    maskedString.append("*");
                }
                maskedString.append(originalString.substring(originalString.length() - 4));
                return maskedString.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return originalString;
        }

        return originalString;
    }

    private String maskAllChars(boolean payAddressMode, String originalString) {
        if (payAddressMode) {
            StringBuilder maskedString = new StringBuilder();
            for (int i = 0; i < originalString.length(); i++) {
                maskedString.append("*");
            }
            return maskedString.toString();
        } else {
            return originalString;
        }
    }

    /**
     * Starts the rate request and attaches the watcher at the same time, so text typed before the
     * rate arrives only shows "0.00 " until the next edit.
     */
    private void initUsdtConversion() {
        // 获取汇率
        HttpHelper.getInstance().getUsdtRate()
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String rate) throws Throwable {
                        usdtRate = rate;
                    }
                });

        // 监听充值金额输入框
        etDepositAmount.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does work; writing into etUsdtAmount does not re-enter this
            // watcher because it watches etDepositAmount alone.
            @Override
            public void afterTextChanged(Editable s) {
                // 获取充值金额输入框中的值
                String depositAmount = s.toString();

                // Until the asynchronous rate call has stored usdtRate, any input falls through to
                // the "0.00 " branch; so does text that is not a number yet, such as a lone ".".
                if (!TextUtils.isEmpty(depositAmount) && !TextUtils.isEmpty(usdtRate)) {
                    // 计算USDT数量
                    BigDecimal depositAmountBigDecimal; // 充值金额
                    try {
                        depositAmountBigDecimal = new BigDecimal(depositAmount);
                    } catch (NumberFormatException e) {
                        etUsdtAmount.setText("0.00 ");
                        return;
                    }
                    BigDecimal convertRate = new BigDecimal(usdtRate); // 汇率
                    // UNLIMITED keeps the exact product, whose scale is the sum of both scales:
                    // "100" times a rate of "0.012" gives 1.200. The result is kept in the field
                    // and shown below.
                    usdtAmount = String.valueOf(depositAmountBigDecimal.multiply(convertRate, MathContext.UNLIMITED));
                    // 更新USDT金额输入框

                    etUsdtAmount.setText(usdtAmount);

                } else {
                    // 如果充值金额或汇率为空，则将USDT金额输入框更改为“0.00”
                    etUsdtAmount.setText("0.00 ");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }


    /**
     * Limits the picker to exactly one compressed image from the gallery and uploads it as soon as
     * it is chosen.
     */
    private void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .minimumCompressSize(100)
                .maxSelectNum(1)
                .minSelectNum(1)
                .queryMaxFileSize(8f)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        showMessage(getString(R.string.select_files_to_upload));
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        showProgress();
                        // The compressed file path is uploaded, not the original, because
                        // compression is turned on above.
                        HttpHelper.getInstance().upload(result.get(0).getCompressPath())
                                .to(RxLife.toMain(UsdtDepositFragment.this))
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object url) throws Throwable {
                                        showMessage(getString(R.string.success));
                                        // The proof url is saved before the preview loads, so a
                                        // preview that fails to load still leaves a usable proof
                                        // for submitDeposit.
                                        paymentProofUrl = (String) url;
                                        // Loads the uploaded image back from the server into
                                        // ivUploadImg as a preview, scaled to 300 pixels.
                                        Glide.with(getContext()).load(AppState.imageBaseUrl + url)
                                                .override(300)
                                                .listener(new RequestListener<Drawable>() {
                                                    // Returning false in both callbacks lets Glide go on
                                                    // with its normal handling of the target; the only
                                                    // extra work here is closing the progress and
                                                    // showing a message.
                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                        dismissProgress();
                                                        showMessage(getString(R.string.upload_err));
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                        dismissProgress();
                                                        showMessage(getString(R.string.success));
                                                        return false;
                                                    }
                                                })
                                                .into(ivUploadImg);

                                    }
                                }, new OnError() {
                                    // An upload failure leaves paymentProofUrl as it was, so an
                                    // earlier successful upload is still what would be sent.
                                    @Override
                                    public void onError(ErrorInfo error) throws Exception {
                                        dismissProgress();
                                        showMessage(getString(R.string.upload_err));
                                    }
                                });
                    }
                });
    }

    private void showNotice() {
        if (TextUtils.isEmpty(noticeContent)) {
            return;
        }
        NoticeDialogFragment dialogFragment = new NoticeDialogFragment(noticeContent);
        dialogFragment.show(getChildFragmentManager(), "notice");
    }

    /**
     * Validates in order (USDT text present, USDT value within the channel limits, proof uploaded)
     * and stops at the first check that fails, showing a message.
     */
    private void submitDeposit() {
        String depositAmount = etDepositAmount.getText().toString().trim();
        String usdtAmount = etUsdtAmount.getText().toString().trim();
        if (TextUtils.isEmpty(usdtAmount)) {
            showMessage(getString(R.string.input_deposit_amount));
            return;

        }
        // The check uses the converted USDT text, which is "0.00" when the rate is missing; with
        // limits 10 to 1000, a deposit of 100 at rate 0.012 gives 1.200 and is rejected with the
        // limit message.
        if (Double.parseDouble(usdtAmount) < minAmount || Double.parseDouble(usdtAmount) > maxAmount) {
            showMessage(getString(R.string.deposit_amount_limit, minAmount, maxAmount));
            return;
        }
        if (TextUtils.isEmpty(paymentProofUrl)) {
            showMessage(getString(R.string.upload_your_deposit_proof));
            return;
        }
        showProgress();
        // Sends both the USDT figure and the typed deposit amount, together with the selected
        // channel id, the pay code and the proof path.
        HttpHelper.getInstance().deposit(depositInfoId, "", payCode, usdtAmount, "", paymentProofUrl, depositAmount)
                .to(RxLife.toMain(UsdtDepositFragment.this))
                .subscribe(new Consumer<DepositReceiptEntity>() {
                    @Override
                    public void accept(DepositReceiptEntity depositReceiptEntity) throws Throwable {
                        // Swaps the form for the receipt panel, so the user can only close the
                        // screen afterwards through done or cancel.
                        nsvDepositContainer.setVisibility(View.GONE);
                        llSuccessContainer.setVisibility(View.VISIBLE);
                        DepositReceiptEntity.OrderBean order = depositReceiptEntity.getOrder();
                        tvSuccessOrderNumber.setText(
                                getString(R.string.order_number,
                                        order.getOrderNo())
                        );
                        tvSuccessDepositName.setText(
                                "USDT Amount:  " + order.getUsdtAmount()
                        );

                        tvSuccessAmount.setText(
                                getString(R.string.rupee_amount) + ":  " +
                                        order.getOrderAmount()
                        );

                        tvSuccessBankName.setText(
                                "Type:  " +
                                        order.getPayType()
                        );

                        tvSuccessPayeeName.setText(
                                getString(R.string.request_time) + ":  " +
                                        formatTime(order.getCreateTime())
                        );
                        dismissProgress();
                        // Tracks the USDT figure read at submit time, the local value captured by
                        // this callback, not the usdtAmount field.
                        trackDepositEvent(usdtAmount);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // On failure the form stays visible with its inputs and proof, so the user
                        // can try again.
                        showErrorMessage(error.getMessage());
                        dismissProgress();
                    }
                });
    }


    /**
     * Sets up the title, the channel list and its click handlers, then starts both network loads;
     * the adapter must exist before loadDepositInfo, because its success callback fills the
     * adapter.
     */
    @Override
    public void initViews() {
        String title = getArguments().getString("name");
        tvTitle.setText(title);

        recyclerviewBank.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data, so convert does not run and read selectedPositions
        // before the channel list arrives.
        bankAdapter = new DepositBankAdapter(R.layout.item_deposit_usdt, null);
        recyclerviewBank.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Writes false for keys 0 to size()-1 and then marks the tapped position, so the
                // row check marks are redrawn from this array by notifyDataSetChanged.
                for (int i = 0; i < selectedPositions.size(); i++) {
                    selectedPositions.put(i, false);
                }
                selectedPositions.put(position, true);
                bankAdapter.notifyDataSetChanged();
                // Copies the tapped channel's limits, id and notice into the fields that
                // submitDeposit and showNotice read.
                minAmount = bankAdapter.getItem(position).getDepositMin();
                maxAmount = bankAdapter.getItem(position).getDepositMax();
                tvTransactionLimit.setText(minAmount + " - " + maxAmount);

                depositInfoId = bankAdapter.getItem(position).getId();
                noticeContent = bankAdapter.getItem(position).getRemarkEn();
            }
        });

        bankAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // These child ids fire only because the adapter constructor registers them with
                // addChildClickViewIds.
                switch (view.getId()) {
                    case R.id.bt_copy_address:
                        copyPayAddress(bankAdapter.getItem(position).getPayAddress());
                        break;
                    case R.id.tv_contact_us:
                        // A bankServiceLink of exactly "#/Service" opens in-app support; any other
                        // value is passed to the web page as its url.
                        if ("#/Service".equals(AppState.bankServiceLink)) {
                            navigateTo(R.id.support_fragment, null);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", AppState.bankServiceLink);

                            navigateTo(R.id.web_fragment, bundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        loadDepositInfo();
        initUsdtConversion();
    }

    @Override
    public void loadDepositInfo() {
        // The pay code must be present in the arguments; it chooses which channels the server
        // returns.
        payCode = getArguments().getString("pay_code");
        HttpHelper.getInstance().getDepositInfo(payCode)
                .to(RxLife.toMain(UsdtDepositFragment.this))
                .subscribe(new Consumer<List<DepositInfoEntity>>() {
                    @Override
                    public void accept(List<DepositInfoEntity> depositInfoEntities) throws Throwable {
                        // 保存公告内容
                        noticeContent = depositInfoEntities.get(0).getRemarkEn();
                        // Preselects the first channel and copies its id, limits and notice before
                        // the list is shown, so a submit without any tap uses entry 0.
                        selectedPositions = new SparseBooleanArray(depositInfoEntities.size());
                        selectedPositions.put(0, true);
                        depositInfoId = depositInfoEntities.get(0).getId();

                        minAmount = depositInfoEntities.get(0).getDepositMin();
                        maxAmount = depositInfoEntities.get(0).getDepositMax();
                        tvTransactionLimit.setText(minAmount + " - " + maxAmount);

                        // Setting the data last lets convert find selectedPositions already built
                        // when it binds the rows.
                        bankAdapter.setNewInstance(depositInfoEntities);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        dismissProgress();
                        // Error code 202 opens a one-button dialog instead of a plain error
                        // message: confirming goes to the latest deposit page, and dismissing
                        // closes this screen.
                        if (error.getErrorCode() == 202) {
                            DialogHelper.showOneButtonDialog(getChildFragmentManager(), error.getMessage(),
                                    ShowOneButtonDialog.ICON_NOTICE, new ShowOneButtonDialog.Callback() {
                                        @Override
                                        public void onConfirm() {
                                            openPage(R.id.fragment_latest_deposit, null);
                                        }

                                        @Override
                                        public void dismiss() {
                                            closeFragment();
                                        }
                                    });
                        } else {
                            showErrorMessage(error.getMessage());
                        }

                    }
                });
    }

    /**
     * Done, cancel and back all close the screen; ids without a case below fall to the default
     * branch and do nothing.
     */
    @OnClick({R.id.bt_done, R.id.iv_back, R.id.tv_right_action, 2131296714, R.id.bt_upload_certificate_img, 2131296711, R.id.tv_cancel, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_done:
            case R.id.tv_cancel:
            case R.id.iv_back:
                closeFragment();
                break;
            case R.id.bt_next:
                submitDeposit();
                break;
            case R.id.bt_upload_certificate_img:
                openImagePicker();
                break;

            case R.id.tv_right_action:
                showNotice();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_usdt_deposit;
    }


    /**
     * Inner class, so each bind can read selectedPositions and write the fragment's payAddressMode
     * field.
     */
    public class DepositBankAdapter extends BaseQuickAdapter<DepositInfoEntity, BaseViewHolder> {

        public DepositBankAdapter(int layoutResId, @Nullable List<DepositInfoEntity> data) {
            super(layoutResId, data);
            // Registering both ids is what makes the fragment's item child click listener fire for
            // them.
            addChildClickViewIds(R.id.bt_copy_address);
            addChildClickViewIds(R.id.tv_contact_us);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, DepositInfoEntity item) {
            // A probability of 0 turns on address mode for this row: the address is masked to its
            // last four characters, the contact link shows and the copy button is hidden; any
            // other value shows the full address with the copy button.
            payAddressMode = item.getProbability() == 0;

            // Looks the row up by indexOf on the data list, not by the holder position, to fetch
            // its selection flag.
            boolean isSelected = selectedPositions.get(getData().indexOf(item));
            helper.setGone(R.id.tv_contact_us, !payAddressMode)
                    .setGone(R.id.bt_copy_address, payAddressMode)
                    .setGone(R.id.iv_bank_selected, !isSelected)
                    .setText(R.id.tv_usdt_address, maskAllButLastFour(payAddressMode, item.getPayAddress()))
                    .setText(R.id.tv_usdt_type, "Type of payment : " + item.getPayType());

            // The QR code path is joined to the same image base url used for the proof preview.
            Glide.with(requireContext()).load(AppState.imageBaseUrl + item.getQrCode()).into((ImageView) helper.getView(R.id.iv_usdt_qr));
        }
    }


}
