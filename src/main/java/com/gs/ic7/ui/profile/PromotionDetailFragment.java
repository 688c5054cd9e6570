/*
 * Shows one promotion article and lets a logged-in user apply for it. loadData fetches the detail
 * for the "id" argument and stores bonusType, accountType, configId and platformList in fields
 * before rendering the article. The apply button then branches on bonusType: it either sends a
 * request directly or opens showApplyDialog. That dialog collects an amount or a bet order number,
 * plus a platform picked in showPlatformDialog, whose listener writes selectedPlatformIndex for
 * the dialog's confirm handler. Every request goes through RxLife.toMain, and showLoading is
 * paired with hideLoading on both success and error.
 */
package com.gs.ic7.ui.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.core.AppState;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.OfferInfoDetailModel;
import com.gs.ic7.network.entity.OfferPlatformEntity;
import com.gs.ic7.widget.WheelView;

import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

public class PromotionDetailFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.bt_apply_promotion)
    public Button btApplyPromotion;
    /**
     * Set from the detail response in loadData; applyPromotion and showArticleDetail compare it
     * with string codes, and a null value matches none of them.
     */
    public String bonusType;
    public String accountType;
    public int configId;
    /**
     * Filled by loadData; showPlatformDialog lists each entry's fullName, and the confirm handler
     * reads platformKey at selectedPlatformIndex.
     */
    public List<OfferPlatformEntity> platformList;
    /**
     * The wheel layout, the wheel view and the dialog field are created on the first
     * showPlatformDialog call and reused afterwards.
     */
    public View wheelViewLayout;
    public WheelView wheelView;
    public AlertDialog dialog;
    public String message;
    /**
     * -1 means no platform chosen, and confirm refuses to submit until the wheel listener sets it.
     * It is never reset, so a choice carries over to later apply dialogs.
     */
    public int selectedPlatformIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_detail;
    }

    @Override
    public void init() {
        loadData();
    }

    @Override
    public void loadData() {
        // Expects a bundle with "id", as PromotionListFragment supplies; Bundle.getInt returns 0
        // if the key is absent.
        int id = getArguments().getInt("id");
        showLoading();
        HttpHelper.getInstance().getPromotionDetail(id).to(RxLife.toMain(PromotionDetailFragment.this))
                .subscribe(offerInfoDetailModel -> {
                    // The fields are stored before showArticleDetail runs, because it reads
                    // bonusType to decide the button's visibility.
                    bonusType = offerInfoDetailModel.getBonusType();
                    accountType = offerInfoDetailModel.getAccountType();
                    configId=offerInfoDetailModel.getConfigId();
                    platformList=offerInfoDetailModel.getPlatformList();
                    showArticleDetail(offerInfoDetailModel);
                    hideLoading();
                }, (OnError) error -> {
                    onLoadFailed();
                    hideLoading();
                });
    }

    @OnClick({R.id.iv_back, R.id.bt_apply_promotion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.bt_apply_promotion:
                applyPromotion(view);
                break;
        }
    }

    private void applyPromotion(View view) {
        if (!AppState.requireLogin(getContext())) {
            return;
        }
        // && binds tighter than ||, so this reads as (bonusType "2" and accountType "0") or
        // bonusType "25"; bonusType "2" with accountType "1" falls to the next branch and opens
        // the amount dialog.
        if ("2".equals(bonusType)&&"0".equals(accountType)||"25".equals(bonusType)) {
            //申请红利
            showLoading();
            HttpHelper.getInstance().applyBonus(configId).to(RxLife.toMain(this)).subscribe(o -> {
                showMessage(getString(R.string.success));
                hideLoading();
            }, (OnError) error -> {
                showMessage(error.getMessage());
                hideLoading();
            });
        } else if ("2".equals(bonusType)){
            // Type 1 asks for an amount; type 2, used for bonusType "9", asks for a bet order
            // number.
            showApplyDialog(1);
        } else if ("7".equals(bonusType)) {
            showLoading();
            HttpHelper.getInstance().userAgentBonus().to(RxLife.toMain(this)).subscribe(o -> {
                hideLoading();
                showMessage(getString(R.string.success));
            }, (OnError) error -> {
                hideLoading();
                showMessage(error.getMessage());
            });
        } else if ("9".equals(bonusType)) {
            showApplyDialog(2);
        } else if ("11".equals(bonusType)) {
            showLoading();
            HttpHelper.getInstance().getDepositReturn(configId).to(RxLife.toMain(this)).subscribe(o -> {
                hideLoading();
                showMessage(getString(R.string.success));
            }, (OnError) error -> {
                hideLoading();
                showMessage(error.getMessage());
            });
        } else if ("24".equals(bonusType)){
            showLoading();
            HttpHelper.getInstance().applyPrivateCustomBonus(configId).to(RxLife.toMain(this)).subscribe(o->{
               hideLoading();
               showMessage(getString(R.string.success));
            },(OnError) error -> {
                hideLoading();
                showMessage(error.getMessage());
            });
        }
    }

    private void showArticleDetail(OfferInfoDetailModel response) {
        // Only these six codes, the same ones applyPromotion handles, make the button visible;
        // other codes leave it as the layout sets it.
        if ("2".equals(bonusType)||"9".equals(bonusType)||"11".equals(bonusType)||"7".equals(bonusType)
                ||"24".equals(bonusType)||"25".equals(bonusType)) {
            btApplyPromotion.setVisibility(View.VISIBLE);
        }
        String data = response.getArticleInfo();
        if (!TextUtils.isEmpty(data)) {
            // Wraps the article body in a page with a viewport and CSS that caps image width at
            // 100% and sets the text and background colours.
            String html = "<html><head>" +
                    "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=3.0, user-scalable=0\"" +
                    "name=\"viewport\"><style type=\"text/css\">img{display: inline-block;max-width: 100%}" +
                    "body{color:#ffffff;background:#181a20}" +
                    ".table-wrap{width: 100%;overflow: scroll;}" +
                    "table{border-collapse: collapse;border-spacing:0;width:100%}" +
                    "</style></head><body>" + data + "</body></html>";
            // Each table is wrapped in a div.table-wrap whose overflow: scroll lets a wide table
            // scroll instead of widening the page.
            html = html.replace("<table", "<div class=\"table-wrap\"><table").replace("</table>","</table></div>");
            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        // The title is set even when the article body is empty and nothing is loaded into the
        // WebView.
        tvTitle.setText(response.getArticleName());
    }

    private void showPlatformDialog(TextView tv_plamcode){
        if (wheelView == null) {
            wheelViewLayout = LayoutInflater.from(getActivity()).inflate(R.layout.wheel_view, null);
            wheelView = wheelViewLayout.findViewById(R.id.wheel_view_wv);
        }
        List<String> data = new ArrayList<>();
        // Needs platformList from a successful loadData; a null list throws here.
        for (OfferPlatformEntity entity : platformList) {
            data.add(entity.fullName);
        }
        // Items and listener are replaced on every call, so the listener writes into the
        // tv_plamcode of the apply dialog that is currently open.
        wheelView.setItems(data);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Stores the reported index minus one, so a reported index of 1 selects
                // platformList entry 0.
                selectedPlatformIndex = selectedIndex - 1;
              tv_plamcode.setText(item);
            }
        });
        wheelView.setSeletion(0);

        // The dialog is built and shown once and simply re-shown later. Button colours are set
        // after show() because getButton returns the buttons only once the dialog has been
        // created.
        if(dialog == null){
            dialog = new AlertDialog.Builder(getActivity())
                    .setView(wheelViewLayout)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNeutralButton(R.string.cancel, null)
                    .show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0288ce"));
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.GRAY);
        }else {
            dialog.show();
        }
    }

    private void showApplyDialog(int type){
        // A fresh view and dialog are built on every call, so the text fields start empty each
        // time.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_promotion, null, false);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.Theme_MaterialComponents_Dialog_Alert).setView(dialogView);

        TextView btCancel = dialogView.findViewById(R.id.bt_cancel);
        TextView tv_plamcode = dialogView.findViewById(R.id.plam_code_tv);
        EditText mine_ed_id = dialogView.findViewById(R.id.mine_ed_id);
        EditText order_ed_id=dialogView.findViewById(R.id.order_ed_id);

        LinearLayout jiine_ln=dialogView.findViewById(R.id.jiine_ln);
        LinearLayout zhudang_ln=dialogView.findViewById(R.id.zhudang_ln);

        TextView btConfirm = dialogView.findViewById(R.id.bt_confirm);
        // This local dialog shadows the dialog field, which holds only the platform picker.
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        // Type 1 shows the jiine_ln section and hides zhudang_ln; type 2 does the reverse. Any
        // other value leaves both as the layout sets them.
        if(type==1){
           jiine_ln.setVisibility(View.VISIBLE);
           zhudang_ln.setVisibility(View.GONE);
        }
        if(type==2){
            jiine_ln.setVisibility(View.GONE);
            zhudang_ln.setVisibility(View.VISIBLE);
        }
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_plamcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPlatformDialog(tv_plamcode);
            }
        });
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The field not used by the current type is sent as an empty string.
               String amount="";
               String betno="";
               if(type==1){
                    amount = mine_ed_id.getText().toString();
                     if(TextUtils.isEmpty(amount)){
                   showHint(getString(R.string.input_your_amount));
                    return;
               }}

               if(type==2){
                  betno=order_ed_id.getText().toString();
                  if(TextUtils.isEmpty(betno)){
                  showHint(getString(R.string.input_your_platform_bet_order_number));
                  return;
                }}
               // The platform check runs after the text check, so with both missing the user sees
               // only the text hint.
               if(selectedPlatformIndex==-1){
                    showHint(getString(R.string.select_platform));
                    return;
                }
                showLoading();
                // selectedPlatformIndex points into platformList as it was when the wheel item was
                // chosen.
                String platformKey=platformList.get(selectedPlatformIndex).platformKey;
                HttpHelper.getInstance().applyBonus(configId, platformKey,amount,betno)
                        .to(RxLife.toMain(PromotionDetailFragment.this))
                        .subscribe(o -> {
                            hideLoading();
                            showMessage(getString(R.string.success));
                        },(OnError) error -> {
                            hideLoading();
                            showMessage(error.getMessage());
                        });
                // Dismisses at once; the outcome appears later through showMessage when the
                // request completes.
                dialog.dismiss();
            }
        });
    }
}
