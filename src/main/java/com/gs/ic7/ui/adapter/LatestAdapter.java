/*
 * Binds each LatestEntity order to an item_latest row: a status label from the order status code,
 * the payment fields, the formatted creation time, and a bar with continue-pay and revoke buttons.
 * Both buttons report taps through the adapter's child click listener.
 */
package com.gs.ic7.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.LatestEntity;
import com.gs.ic7.util.DateUtil;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class LatestAdapter extends BaseAdapter<LatestEntity> {

    public LatestAdapter(@Nullable List<LatestEntity> data) {
        super(R.layout.item_latest, data);
        addChildClickViewIds(R.id.continue_pay, R.id.revoke);

    }

    @Override
    public void bindItem(BaseViewHolder holder, LatestEntity item) {

        // Revoke is shown only for status "0" or "2". Continue-pay needs the same statuses plus a
        // non-empty pay URL, e.g. status "2" with an empty URL shows revoke alone.
        boolean hideRevoke = !("0".equals(item.getOrderStatus()) || "2".equals(item.getOrderStatus() ));
        boolean hideContinuePay = !("0".equals(item.getOrderStatus()) || "2".equals(item.getOrderStatus()))
                || TextUtils.isEmpty(item.getPayUrl());

        // A switch on a null String throws NullPointerException. The default case clears the
        // label, so a recycled row does not keep an older status.
        switch (item.getOrderStatus()) {
            case "1":
                holder.setText(R.id.status,getContext().getString(R.string.succeeded));
                break;
            case "2":
                holder.setText(R.id.status,getContext().getString(R.string.failed));
                break;
            case "3":
                holder.setText(R.id.status,getContext().getString(R.string.canceled));
                break;
            case "0":
                holder.setText(R.id.status,getContext().getString(R.string.processing));
                break;
            default:
                holder.setText(R.id.status, "");
                break;
        }
        holder.setText(R.id.type, item.getPayType());
        holder.setText(R.id.amount, item.getOrderAmount());
        holder.setText(R.id.deposit_id, item.getOrderNo());
        holder.setText(R.id.time, DateUtil.getDateHourtimes(item.getCreateTime()));
        // With both buttons hidden, the whole bar is removed. Otherwise the bar is shown again,
        // because a recycled row may have hidden it, and each button is set on its own.
        if (hideContinuePay && hideRevoke) {
            holder.setGone(R.id.ll_bt_container, true);
        } else {
            holder.setGone(R.id.ll_bt_container, false);
            holder.setGone(R.id.continue_pay, hideContinuePay).setGone(R.id.revoke, hideRevoke);
        }
    }
}
