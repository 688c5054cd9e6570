/*
 * Connects WalletFragment to its inflated layout. The constructor looks up each view by id, casts
 * it to the field's type and assigns it into the fragment. For the six views that take clicks, it
 * also installs a listener that forwards to onViewClicked. It keeps its own references to those
 * six clickable views so that unbind can detach their listeners later. unbind reverses all of this
 * once: it clears the target, nulls every view field on the fragment and removes the listeners,
 * and a second call throws.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.gs.ic7.R;

public class WalletFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    public WalletFragment target;
    /**
     * This field and the five below it are kept only so unbind can remove each view's click
     * listener.
     */
    public View ivBackView;
    public View tvRightActionView;
    public View tvMainBalanceView;
    public View btDepositView;
    public View btWithdrawView;
    public View btPutMoneyView;

    /**
     * Must run on the UI thread because it sets listeners on views. findRequiredView throws if
     * source lacks the id, and the quoted description appears in that error message.
     */
    @UiThread
    public WalletFragment_ViewBinding(WalletFragment fragment, View source) {
        this.target = fragment;
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and fails with the field description
        // otherwise. A change of view type in the layout therefore surfaces at bind time rather
        // than as a later ClassCastException.
        fragment.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // DebouncingOnClickListener drops a further click that arrives before the main thread has
        // finished with the previous one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // A view without click handling is found and cast in one call, and gets no listener or
        // saved field.
        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
        fragment.tvRightAction = Utils.castView(view2, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
        this.tvRightActionView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_main_balance, "field 'tvMainBalance' and method 'onViewClicked'");
        fragment.tvMainBalance = Utils.castView(view3, R.id.tv_main_balance, "field 'tvMainBalance'", TextView.class);
        this.tvMainBalanceView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        fragment.tvMainAccount = Utils.findRequiredViewAsType(source, R.id.tv_main_account, "field 'tvMainAccount'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.bt_deposit, "field 'btDeposit' and method 'onViewClicked'");
        fragment.btDeposit = Utils.castView(view4, R.id.bt_deposit, "field 'btDeposit'", MaterialButton.class);
        this.btDepositView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onViewClicked'");
        fragment.btWithdraw = Utils.castView(view5, R.id.bt_withdraw, "field 'btWithdraw'", MaterialButton.class);
        this.btWithdrawView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.bt_put_money_to_main_account, "field 'btPutMoneyToMainAccount' and method 'onViewClicked'");
        fragment.btPutMoneyToMainAccount = Utils.castView(view6, R.id.bt_put_money_to_main_account, "field 'btPutMoneyToMainAccount'", MaterialButton.class);
        this.btPutMoneyView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // tvTitle, tvMainAccount and this list are the three bound views not kept in this class,
        // because they have no listener to remove.
        fragment.recyclerviewWallet = Utils.findRequiredViewAsType(source, R.id.recyclerview_wallet, "field 'recyclerviewWallet'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be nulled first. The null check lets
        // unbind run only once.
        WalletFragment target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling every view field drops the fragment's references to the old view tree.
            target.ivBack = null;
            target.tvTitle = null;
            target.tvRightAction = null;
            target.tvMainBalance = null;
            target.tvMainAccount = null;
            target.btDeposit = null;
            target.btWithdraw = null;
            target.btPutMoneyToMainAccount = null;
            target.recyclerviewWallet = null;
            // Each listener is removed before its saved view is dropped, which breaks the link
            // from that view back to the fragment.
            this.ivBackView.setOnClickListener((View.OnClickListener) null);
            this.ivBackView = null;
            this.tvRightActionView.setOnClickListener((View.OnClickListener) null);
            this.tvRightActionView = null;
            this.tvMainBalanceView.setOnClickListener((View.OnClickListener) null);
            this.tvMainBalanceView = null;
            this.btDepositView.setOnClickListener((View.OnClickListener) null);
            this.btDepositView = null;
            this.btWithdrawView.setOnClickListener((View.OnClickListener) null);
            this.btWithdrawView = null;
            this.btPutMoneyView.setOnClickListener((View.OnClickListener) null);
            this.btPutMoneyView = null;
        } else {
            // A second call to unbind lands here.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
