/*
 * Binds bet records to rows: bindItem writes every summary and detail text on each bind. The
 * entity's showContent alone sets the arrow's turn and the detail block's visibility, so expanding
 * or collapsing a row comes down to changing that flag and rebinding the item. Status codes and
 * bet keys become localized words, and null strings show as empty.
 */
package com.gs.ic7.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.MyBettingHistoryEntity;
import com.gs.ic7.util.DateUtil;

import java.util.List;

/**
 * Rows of the user's bet records. The summary (period, amount, status) is always shown; the
 * details (order number with a copy button, time, bet, draw, payout, fee) only while the entity's
 * showContent is true. Taps on item_parent and btn_copy go to the child-click listener.
 */
public class MyBettingHistoryAdapter extends BaseAdapter<MyBettingHistoryEntity> {

    /**
     * Used only to read string resources for the labels.
     */
    private final Context context;

    public MyBettingHistoryAdapter(@Nullable List<MyBettingHistoryEntity> data, Context context) {
        super(R.layout.item_my_betting_history, data);
        this.context = context;
        addChildClickViewIds(R.id.item_parent, R.id.btn_copy);
    }

    @Override
    public void bindItem(BaseViewHolder holder, MyBettingHistoryEntity item) {
        // Read once so the arrow and the detail block always agree.
        boolean expanded = item.isShowContent();
        holder.setText(R.id.tv_period, context.getString(R.string.games_period) + ": " + text(item.getPeriod()))
                .setText(R.id.tv_bet_amount, context.getString(R.string.games_bet_amount) + ": " + text(item.getBetAmount()))
                .setText(R.id.tv_status, statusText(item.getStatus()));
        // Rotation and visibility are set in both states because a recycled holder may still carry
        // the previous row's expanded look.
        holder.getView(R.id.iv_arrow).setRotation(expanded ? 180f : 0f);
        // GONE, not INVISIBLE, so a collapsed row takes no room.
        holder.getView(R.id.ll_content).setVisibility(expanded ? View.VISIBLE : View.GONE);
        // Details are filled even while hidden, so a row shows correct values the moment it is
        // expanded.
        holder.setText(R.id.tv_order_no, context.getString(R.string.order_no) + ": " + text(item.getOrderNo()))
                .setText(R.id.tv_create_time, context.getString(R.string.games_bet_time) + ": "
                        + (item.getCreateTime() > 0 ? DateUtil.long2Str(item.getCreateTime(), true) : ""))
                .setText(R.id.tv_bet_num, context.getString(R.string.games_bet_number) + ": " + betText(item.getBetNum()))
                .setText(R.id.tv_draw_num, context.getString(R.string.games_draw_number) + ": " + text(item.getDrawNum()))
                .setText(R.id.tv_payout_amount, context.getString(R.string.games_payout_amount) + ": " + text(item.getPayoutAmount()))
                .setText(R.id.tv_service_amount, context.getString(R.string.games_service_amount) + ": " + text(item.getServiceAmount()));
    }

    /** Status codes as the filter sends them: 99 pending, 100 cancelled, 1 won, 0 lost. */
    private String statusText(String status) {
        // Null gives an empty label; a code outside the four cases, such as "5", is shown as it
        // is.
        if (status == null) {
            return "";
        }
        switch (status) {
            case "99":
                return context.getString(R.string.games_status_pending);
            case "100":
                return context.getString(R.string.canceled);
            case "1":
                return context.getString(R.string.games_status_won);
            case "0":
                return context.getString(R.string.games_status_lost);
            default:
                return status;
        }
    }

    /** Bet keys 10, 11 and 12 are the colours Red, Yellow and Blue; digits show as they are. */
    private String betText(String betNum) {
        // Null gives an empty string; any other key, such as "7", is shown unchanged.
        if (betNum == null) {
            return "";
        }
        switch (betNum) {
            case "10":
                return context.getString(R.string.red);
            case "11":
                return context.getString(R.string.yellow);
            case "12":
                return context.getString(R.string.blue);
            default:
                return betNum;
        }
    }

    private static String text(String value) {
        // Without this, string concatenation would print the word null for a missing field.
        return value == null ? "" : value;
    }
}
