/*
 * Shows one deposit channel, chosen by the "name" and "pay_code" arguments, and lets the user
 * submit a deposit that carries an uploaded proof image. initTitle sets the title and then calls
 * loadDepositInfo. Its response fills the payee account, the limits, the optional fee and QR
 * images, and the fields that later steps read. pickProofImage uploads a gallery image and stores
 * the returned path in proofUrl. submitDeposit checks the amount against the loaded limits and
 * that proof exists, then posts the deposit and swaps the form for a receipt view.
 */
package com.gs.ic7.ui.deposit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Views are bound by the BindView annotations from the layout that getLayoutId returns, and clicks
 * on them reach onViewClicked.
 */
public class DepositDetailFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.iv_transaction_fee)
    public ImageView ivTransactionFee;
    @BindView(R.id.nsv_deposit_container)
    public NestedScrollView nsvDepositContainer;

    @BindView(R.id.ll_success_container)
    public LinearLayout llSuccessContainer;
    @BindView(R.id.ll_transaction_fee)
    public LinearLayout llTransactionFee;
    @BindView(R.id.tv_success_order_number)
    public TextView tvSuccessOrderNumber;
    @BindView(R.id.tv_success_account)
    public TextView tvSuccessAccount;
    @BindView(R.id.tv_success_method)
    public TextView tvSuccessMethod;
    @BindView(R.id.tv_success_amount)
    public TextView tvSuccessAmount;
    @BindView(R.id.tv_success_time)
    public TextView tvSuccessTime;
    @BindView(R.id.bt_done)
    public Button btDone;
    @BindView(R.id.bt_copy_account)
    public MaterialButton btCopyAccount;
    @BindView(R.id.tv_payee_account)
    public TextView tvPayeeAccount;
    @BindView(R.id.et_deposit_amount)
    public EditText etDepositAmount;
    @BindView(R.id.tv_transaction_limit)
    public TextView tvTransactionLimit;
    @BindView(R.id.iv_upload_img)
    public ImageView ivUploadImg;
    @BindView(R.id.bt_upload_certificate_img)
    public MaterialButton btUploadCertificateImg;
    @BindView(R.id.iv_qr_code)
    public ImageView ivQrCode;
    @BindView(R.id.bt_next)
    public Button btNext;
    @BindView(R.id.tv_contact_us)
    public TextView tvContactUs;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    /**
     * English notice text from the deposit info; showRemarkNotice does nothing while it is null or
     * empty.
     */
    public String remark;
    public String depositName;
    /**
     * True when the loaded channel's probability is 0. It shows contact-us, hides the copy button,
     * and masks the account on both the form and the receipt.
     */
    public boolean contactOnly;
    /**
     * depositId, payCode and the limits come from loadDepositInfo and are sent or checked by
     * submitDeposit. Until the response arrives both limits stay 0, so only an amount of 0 passes
     * the range check.
     */
    public int depositId;
    public double minAmount;
    public double maxAmount;
    public String payCode;

    /**
     * Server path returned by the proof upload; submitDeposit refuses to post while it is empty.
     */
    public String proofUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deposit_detail;
    }

    @Override
    public void initTitle() {
        // The channel name is kept for the title and for the tracking event sent after a
        // successful deposit.
        depositName = getArguments().getString("name");
        tvTitle.setText(depositName);
        loadDepositInfo();
    }

    @Override
    public void loadDepositInfo() {
        payCode = getArguments().getString("pay_code");

        // RxLife.toMain delivers results on the main thread and ends the subscription with the
        // fragment's lifecycle, so the callbacks can touch views directly.
        HttpHelper.getInstance().getDepositInfo(payCode)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<List<DepositInfoEntity>>() {
                    @Override
                    public void accept(List<DepositInfoEntity> depositInfoEntities) throws Throwable {
                        // Only the first entry of the returned list is used.
                        DepositInfoEntity depositInfoEntity = depositInfoEntities.get(0);
                        contactOnly = depositInfoEntity.getProbability() == 0;
                        tvContactUs.setVisibility(contactOnly ? View.VISIBLE : View.GONE);
                        btCopyAccount.setVisibility(contactOnly ? View.GONE : View.VISIBLE);

                        remark = depositInfoEntity.getRemarkEn();

                        tvPayeeAccount.setText(maskAccountOf(contactOnly, depositInfoEntity.getPayGate()));
                        depositId = depositInfoEntity.getId();
                        minAmount = depositInfoEntity.getDepositMin();
                        maxAmount = depositInfoEntity.getDepositMax();
                        // The doubles are concatenated as they are, so limits 100 and 5000 show as
                        // "100.0-5000.0".
                        tvTransactionLimit.setText(minAmount + "-" + maxAmount);
                        // The fee and QR images are optional: their views keep their layout state
                        // unless a relative path is present, which is appended to
                        // AppState.imageBaseUrl.
                        if (!TextUtils.isEmpty(depositInfoEntity.getRemarkImg())) {
                            llTransactionFee.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(AppState.imageBaseUrl + depositInfoEntity.getRemarkImg()).into(ivTransactionFee);
                        }
                        if (!TextUtils.isEmpty(depositInfoEntity.getQrCode())) {
                            ivQrCode.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(AppState.imageBaseUrl + depositInfoEntity.getQrCode()).into(ivQrCode);
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        // On error code 202, a one-button dialog opens the latest deposit screen
                        // on confirm and leaves this screen when dismissed; any other error shows
                        // the server message.
                        hideLoading();
                        if (errorInfo.getErrorCode() == 202) {
                            DialogHelper.showOneButtonDialog(getChildFragmentManager(),
                                    errorInfo.getMessage(),
                                    ShowOneButtonDialog.ICON_NOTICE,
                                    new ShowOneButtonDialog.Callback() {
                                        @Override
                                        public void onConfirm() {
                                            navigateTo(R.id.fragment_latest_deposit, null);
                                        }

                                        @Override
                                        public void dismiss() {
                                            goBack();
                                        }
                                    });

                        } else {
                            showError(errorInfo.getMessage());
                        }
                    }
                });
    }

    /**
     * Every listed view routes here; an id with no matching case in the switch does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_contact_us, R.id.tv_right_action,
            R.id.tv_cancel,R.id.bt_copy_account,R.id.bt_done,
            R.id.bt_next,R.id.bt_upload_certificate_img,
            2131296696, 2131296714, 2131296773})
    public void onViewClicked(View view) {
        // The three exit controls share goBack; bt_done is the button on the receipt view.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
            case R.id.bt_done:
                goBack();
                break;
            case R.id.tv_contact_us:
                // A service link of exactly "#/Service" opens the in-app support screen; any other
                // value is passed to the web fragment as the "url" argument.
                if ("#/Service".equals(AppState.bankServiceLink)) {
                    navigate(R.id.support_fragment, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", AppState.bankServiceLink);
                    navigate(R.id.web_fragment, bundle);
                }

                break;
            case R.id.tv_right_action:
                showRemarkNotice();
                break;
            case R.id.bt_copy_account:
                copyPayeeAccount();
                break;
            case R.id.bt_next:
                submitDeposit();
                break;
            case R.id.bt_upload_certificate_img:
                pickProofImage();
                break;
        }
    }

    private void copyPayeeAccount() {
        // Copies whatever text tvPayeeAccount currently shows, which is the masked form for
        // contact-only channels, although the button is hidden then.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", tvPayeeAccount.getText());
        clipboard.setPrimaryClip(clip);
        showToast(getString(R.string.copying_successed));
    }

    private void pickProofImage() {
        // Opens the gallery for images only, with exactly one selection and compression enabled;
        // the compressed file's path is what gets uploaded.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .queryMaxFileSize(8)
                .minimumCompressSize(100)
                .maxSelectNum(1)
                .minSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        showLoading();
                        // result.get(0) is the single picked image, since the selection count is
                        // fixed at one.
                        HttpHelper.getInstance().upload(result.get(0).getCompressPath())
                                .to(RxLife.toMain(DepositDetailFragment.this))
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object url) throws Throwable {
                                        // The path is stored as soon as the upload succeeds and
                                        // before the preview loads, so a failed preview does not
                                        // clear it.
                                        proofUrl = (String) url;
                                        // The loading indicator is hidden in the Glide listener,
                                        // so it stays up until the preview succeeds or fails. Both
                                        // callbacks return false, so Glide still handles the
                                        // result itself.
                                        Glide.with(getContext()).load(AppState.imageBaseUrl + url).override(300).listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                hideLoading();
                                                showToast(getString(R.string.upload_err));
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                hideLoading();
                                                showToast(getString(R.string.success));
                                                return false;
                                            }
                                        }).into(ivUploadImg);
                                    }
                                }, new OnError() {
                                    @Override
                                    public void onError(ErrorInfo errorInfo) throws Exception {
                                        hideLoading();
                                        showToast(getString(R.string.upload_err));
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the picker leaves proofUrl as it was and only prompts the
                        // user.
                        showToast(getString(R.string.select_files_to_upload));
                    }
                });
    }

    private void showRemarkNotice() {
        if (TextUtils.isEmpty(remark)) {
            return;
        }
        new NoticeDialogFragment(remark).show(getChildFragmentManager(), "notice");
    }

    private void submitDeposit() {
        String depositAmount = etDepositAmount.getText().toString().trim();
        if (TextUtils.isEmpty(depositAmount)) {
            showToast(getString(R.string.input_deposit_amount));
            return;
        }

        // Both bounds are inclusive: with limits 100 and 5000, both 100 and 5000 are accepted.
        // Text that is not a number, such as a lone ".", gets the same message.
        double amount;
        try {
            amount = Double.parseDouble(depositAmount);
        } catch (NumberFormatException e) {
            showToast(getString(R.string.deposit_amount_limit, minAmount, maxAmount));
            return;
        }
        if (amount < minAmount || amount > maxAmount) {
            showToast(getString(R.string.deposit_amount_limit, minAmount, maxAmount));
            return;
        }

        // Proof is checked after the amount, so an invalid amount is reported first.
        if (TextUtils.isEmpty(proofUrl)) {
            showToast(getString(R.string.upload_your_deposit_proof));
            return;
        }

        showLoading();
        // The trimmed text, not the parsed double, is sent as the amount; the empty-string
        // arguments fill parameters that this screen does not use.
        HttpHelper.getInstance().deposit(depositId, "", payCode, depositAmount, "", proofUrl, "")
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<DepositReceiptEntity>() {
                    @Override
                    public void accept(DepositReceiptEntity depositReceiptEntity) throws Throwable {
                        // On success the form is hidden and the receipt container is shown in its
                        // place. The receipt account is masked by the same contactOnly rule as the
                        // form.
                        nsvDepositContainer.setVisibility(View.GONE);
                        llSuccessContainer.setVisibility(View.VISIBLE);
                        DepositReceiptEntity.OrderBean order = depositReceiptEntity.getOrder();
                        tvSuccessOrderNumber.setText(getString(R.string.order_number, order.getOrderNo()));
                        tvSuccessAccount.setText(getString(R.string.account) + ":  " + maskAccountOf(contactOnly, order.getBankAccount()));
                        tvSuccessMethod.setText(getString(R.string.payee) + ":  " + order.getPayName());
                        tvSuccessAmount.setText(getString(R.string.amount) + ":  " + order.getOrderAmount());
                        tvSuccessTime.setText(getString(R.string.request_time) + ":  " + formatTime(order.getCreateTime()));

                        // Tracking runs only on success, after the receipt is filled.
                        hideLoading();
                        trackDeposit(depositAmount);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        showError(errorInfo.getMessage());
                        hideLoading();
                    }
                });
    }

    /**
     * For contact-only deposits, hides the part before '@' of an e-mail,
     * or else the first half of the account; otherwise returns it unchanged.
     */
    private String maskAccountOf(boolean isContactDeposit, String account) {
        if (isContactDeposit) {
            if (account.contains("@")) {
                StringBuilder sb = new StringBuilder(account);
                sb.replace(0, sb.indexOf("@"), "******");
                return sb.toString();
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < account.length() / 2; i++) {
                    sb.append("*");
                }
                sb.append(account.substring(account.length() / 2));
                return sb.toString();
            }
        }
        return account;
    }

    private void trackDeposit(String depositAmount){
        // Sends a "deposit" event with the logged-in user's account, the amount text as entered,
        // and the channel name.
        TrackingUtil.tracking("deposit", AppState.userInfo.getUserInfo().getUserAccount(),depositAmount,depositName);
    }
}
