/*
 * Lists bets as item_lottery_shop rows, each with the bean's amount and one inflated
 * item_betting_type line per selection. Only the delete icon reports child clicks.
 */
package com.gs.ic7.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.BettingCheckBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LotteryShopAdapter extends BaseQuickAdapter<BettingCheckBean, BaseViewHolder> {

    /**
     * typeContent and numView are reassigned by bindViews on each convert, so outside convert they
     * refer to the most recently bound row's views.
     */
    public LinearLayout typeContent;

    public TextView numView;

    public int count = 10;

    public LotteryShopAdapter(@Nullable List<BettingCheckBean> data) {
        super(R.layout.item_lottery_shop, data);
        addChildClickViewIds(R.id.iv_delete);
    }

    private void bindViews(BaseViewHolder holder) {
        typeContent = holder.getView(R.id.type_content);
        numView = holder.getView(R.id.tv_num);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BettingCheckBean item) {
        bindViews(holder);
        numView.setText(String.valueOf(item.getAmount()));
        List<String> data = item.getData();
        // The container is recycled with the row, so old lines are cleared before new ones are
        // inflated.
        typeContent.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            String bean = data.get(i);
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_betting_type, typeContent, false);
            TextView tv_type = inflate.findViewById(R.id.tv_type);
            ImageView betNum_red = inflate.findViewById(R.id.betNum_red);
            ImageView betNum_yellow = inflate.findViewById(R.id.betNum_yellow);
            ImageView betNum_blue = inflate.findViewById(R.id.betNum_blue);
            ImageView betNum_green = inflate.findViewById(R.id.betNum_green);
            TextView tv_details = inflate.findViewById(R.id.tv_details);

            // Every branch sets all four marker icons so exactly one is visible. Red, yellow and
            // blue are matched against localized strings. Any other string falls to the green
            // marker and is shown as a number pick.
            if (bean.equals(getContext().getString(R.string.red))) {
                tv_type.setText(bean);
                betNum_red.setVisibility(View.VISIBLE);
                betNum_yellow.setVisibility(View.GONE);
                betNum_blue.setVisibility(View.GONE);
                betNum_green.setVisibility(View.GONE);
                tv_details.setText("02468");

            } else if (bean.equals(getContext().getString(R.string.yellow))) {
                tv_type.setText(bean);
                betNum_red.setVisibility(View.GONE);
                betNum_yellow.setVisibility(View.VISIBLE);
                betNum_blue.setVisibility(View.GONE);
                betNum_green.setVisibility(View.GONE);
                tv_details.setText("05");
            } else if (bean.equals(getContext().getString(R.string.blue))) {
                tv_type.setText(bean);
                betNum_red.setVisibility(View.GONE);
                betNum_yellow.setVisibility(View.GONE);
                betNum_blue.setVisibility(View.VISIBLE);
                betNum_green.setVisibility(View.GONE);
                tv_details.setText("13579");
            } else {
                tv_type.setText(getContext().getString(R.string.number));
                betNum_red.setVisibility(View.GONE);
                betNum_yellow.setVisibility(View.GONE);
                betNum_blue.setVisibility(View.GONE);
                betNum_green.setVisibility(View.VISIBLE);
                // The full selection text is shown here, with no character removed.
                tv_details.setText(bean);
            }
            typeContent.addView(inflate);
        }
        View viewLine = holder.getView(R.id.view_line);
        // The divider is hidden only on the row whose adapter position equals the last data index,
        // e.g. with three bets position 2 hides it and positions 0 and 1 show it.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    public void setCount(int count) {
        this.count = count;
    }
}
