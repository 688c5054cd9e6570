/*
 * Collects a bank card's details, checks them and sends them to the server, closing the form on
 * success. initViews fills in the title, the icon tip, the stored phone number and holder name,
 * shows the password row when needed, and starts loadBankList. The loaded list feeds
 * showBankPicker, whose wheel sets selectedBankIndex and the bank name field. submitBankCard reads
 * both, so the list must have arrived and a bank must have been picked before a card can be sent.
 */
package com.gs.ic7.ui.withdraw;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.BankListEntity;
import com.gs.ic7.util.RegexUtil;
import com.gs.ic7.widget.WheelView;

import app.core.AppState;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank card form with holder name, a bank picked from a server-loaded list, account number and
 * IFSC code. A withdrawal password is also asked for unless AppState.withdrawMethod is 1.
 */
public class AddCardFragment extends BaseFragment
{
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView  tvTitle;

    @BindView(R.id.tv_tips)
    public TextView tvTips;

    @BindView(R.id.et_card_holder)
    public EditText etCardHolder;
    @BindView(R.id.et_bank_name)
    public EditText etBankName;
    @BindView(R.id.et_bank_number)
    public EditText etBankNumber;
    @BindView(R.id.et_ifsc_code)
    public EditText etIfscCode;
    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.et_withdrawal_password)
    public EditText etWithdrawalPassword;
    @BindView(R.id.iv_notice)
    public ImageView ivNotice;

    @BindView(R.id.bt_next)
    public Button    btNext;

    @BindView(R.id.ll_need_withdraw_password)
    public LinearLayout llNeedWithdrawPassword;

    /**
     * The wheel, its inflated container and bankDialog are built the first time the picker opens
     * and are reused on later opens.
     */
    public WheelView      wheelView;
    public AlertDialog    bankDialog;
    public View           wheelContainer;
    /**
     * Stays null until loadBankList succeeds; showBankPicker does nothing while it is null or
     * empty.
     */
    public List<BankListEntity> bankList;
    /**
     * -1 means no bank has been picked yet. submitBankCard refuses to send while it is -1, and
     * otherwise uses it as the index into bankList to get the bank code.
     */
    public int            selectedBankIndex = -1;
    public String         selectedBankName;

    @Override
    public void initViews()
    {
        this.tvTitle.setText(R.string.bank_card_manager);

        this.tvTitle.setAllCaps(true);

        Drawable tipsIcon = getResources().getDrawable(R.drawable.ic_tips);
        // ImageSpan draws the drawable at its bounds, so the bounds are set here; the icon is
        // drawn at 50 by 50 pixels.
        tipsIcon.setBounds(0, 0, 50, 50);
        ImageSpan imgSpan = new ImageSpan(tipsIcon);
        SpannableString sb = new SpannableString(getString(R.string.contact_us_to_reset_your_phone_number));
        // The span covers index 0 up to 1, so the first character of the tip text is drawn as the
        // icon.
        sb.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.tvTips.setText(sb);

        // Shows the stored mobile number with a fixed "+91 " prefix; submitBankCard never reads
        // this field. Without a stored number, confirm goes to the account page and cancel closes
        // this form.
        if (!TextUtils.isEmpty(AppState.userInfo.getUserInfo().getMobilePhone()))
        {
            this.etPhoneNumber.setText("+91 " + AppState.userInfo.getUserInfo().getMobilePhone());
        } else
        {
            showAccountManagerPrompt(getString(R.string.verify_your_phone_number_please));
        }

        if (AppState.withdrawMethod != 1)
        {
            this.llNeedWithdrawPassword.setVisibility(View.VISIBLE);
        }

        // A valid stored name is filled in and locked, so the holder name sent is the account's
        // own.
        if (AppState.userInfo.getUserInfo().isNameValid())
        {
            this.etCardHolder.setText(AppState.userInfo.getUserInfo().getName());
            this.etCardHolder.setEnabled(false);
            this.etCardHolder.setBackgroundResource(R.drawable.input_bg);
        }
        loadBankList();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_add_card;
    }

    private void loadBankList()
    {
        // RxLife.toMain delivers the result on the main thread and ties the request to this
        // fragment's lifecycle. On success the whole list replaces bankList. On failure the server
        // message is shown and bankList keeps its previous value.
        HttpHelper.getInstance()
                  .getBankList()
                  .to(RxLife.toMain(this))
                  .subscribe(bankListEntities -> bankList = bankListEntities, (OnError) errorInfo -> { showErrorMessage(errorInfo.getMessage()); });
    }

    private void showBankPicker()
    {
        if (bankList == null || bankList.size() == 0) { return; }

        List<String> bankNames = new ArrayList<>();

        // Names keep the list's order, so a wheel position maps back to a bankList entry.
        for (BankListEntity bankinfo : bankList)
        {
            bankNames.add(bankinfo.getBank_name());
        }

        // Items are set only when the wheel is first built; later opens reuse the names from the
        // first list.
        if (wheelView == null)
        {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            wheelContainer = layoutInflater.inflate(R.layout.wheel_view, null);
            wheelView = wheelContainer.findViewById(R.id.wheel_view_wv);
            wheelView.setItems(bankNames);
        }
        wheelView.setSeletion(0);

        // A new listener replaces the previous one each time the picker opens.
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item)
            {
                // The wheel's index is lowered by one before it is stored. For example, a reported
                // index of 3 stores 2, which submitBankCard then passes to bankList.get.
                selectedBankIndex = selectedIndex - 1;
                selectedBankName = item;
                etBankName.setText(selectedBankName);
            }
        });

        // The confirm button has no listener of its own, so pressing it only closes the dialog;
        // the pick was already applied in onSelected.
        if (null == bankDialog)
        {
            bankDialog = new AlertDialog.Builder(getActivity())
                    .setView(wheelContainer)
                    .setPositiveButton(getString(R.string.confirm), null)
                    .show();
        }
        else
        {
            bankDialog.show();
        }

        // Colours are applied after show because getButton returns the dialog's buttons only once
        // the dialog has been shown.
        bankDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0288ce"));
        bankDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.GRAY);
    }

    private void showAccountManagerPrompt(String msg)
    {
        showConfirmDialog(msg, new DialogCallback()
        {
            @Override
            public void cancel()
            {
                closeFragment();
            }

            @Override
            public void confirm()
            {
                AddCardFragment.this.navigate(R.id.account_manager_fragment, null);
            }
        });
    }


    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops, so only one
     * problem is reported per tap.
     */
    private void submitBankCard()
    {
        String cardName      = this.etCardHolder.getText().toString().trim();
        String bankName      = this.etBankName.getText().toString().trim();
        String cardNumber    = this.etBankNumber.getText().toString().trim();
        String ifscCode      = this.etIfscCode.getText().toString().trim();
        String withDrawPwd   = this.etWithdrawalPassword.getText().toString().trim();

        if (TextUtils.isEmpty(cardName))
        {
            showToast(getString(R.string.input_card_holder_name));
            return;
        }

        if (!RegexUtil.nameRegex(cardName))
        {
            showToast(getString(R.string.name_err));
            return;
        }

        if (selectedBankIndex == -1)
        {
            showToast(getString(R.string.select_bank));
            return;
        }

        // Length is counted after trimming and must be 10 to 50 characters inclusive: 9 digits are
        // refused, 10 and 50 pass, and 51 are refused.
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() < 10 || cardNumber.length() > 50)
        {
            showToast(getString(R.string.bank_number_match));
            return;
        }

        if (!RegexUtil.isIFSCCode(ifscCode))
        {
            showToast(getString(R.string.input_your_ifsc_code));
            return;
        }

        // When withdrawMethod is 1 the row is hidden and an empty password is sent.
        if (AppState.withdrawMethod != 1 && TextUtils.isEmpty(withDrawPwd))
        {
            showToast(getString(R.string.input_withdraw_password));
            return;
        }

        // The bank name sent is the text shown in the field, while the bank code comes from
        // bankList at selectedBankIndex. On success the form closes; on failure it stays open and
        // shows the server message.
        HttpHelper.getInstance().addBankCard(cardNumber, bankName, ifscCode, withDrawPwd, cardName, bankList.get(selectedBankIndex).getBank_code())
                  .to(RxLife.toMain(this))
                  .subscribe(obj -> { closeFragment(); }, (OnError) error -> { showErrorMessage(error.getMessage()); });
    }

    @OnClick({R.id.iv_back, R.id.et_bank_name, R.id.iv_notice, R.id.bt_next})
    public void onViewClicked(View view)
    {
        // Back closes the form, the bank field opens the picker and the next button submits.
        switch (view.getId())
        {
            case R.id.iv_back:
                closeFragment();
                break;
            case R.id.et_bank_name:
                showBankPicker();
                break;
            case R.id.bt_next:
                submitBankCard();
                break;
        }
    }
}
