/*
 * Binds each BettingCheckBean to an item_betting_content row: a quantity stepper, a total from the
 * bean and the adapter-wide multiple, and one inflated item_betting_type line per selection
 * string. The remove, minus, plus and number views are registered as child click views, so the
 * adapter's child click listener receives their taps. convert itself only reads the bean and
 * changes no data.
 */
package com.gs.ic7.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.BettingCheckBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ContentAdapter extends BaseQuickAdapter<BettingCheckBean, BaseViewHolder> {


    /**
     * Shared by all rows and passed into getCount. setMultiple calls no notify method, so new
     * totals appear only when rows are next bound.
     */
    public int multiple = 10;

    public ContentAdapter(@Nullable List<BettingCheckBean> data) {
        super(R.layout.item_betting_content, data);
        addChildClickViewIds(R.id.item_remove, R.id.subtraction, R.id.add, R.id.item_num);
    }

    public void setMultiple(int num) {
        this.multiple = num;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BettingCheckBean item) {
        Button subtraction = holder.getView(R.id.subtraction);
        TextView item_num = holder.getView(R.id.item_num);
        Button add = holder.getView(R.id.add);

        TextView tv_count = holder.getView(R.id.tv_count);

        // Minus is disabled at exactly 1 and plus at 100 or more, so at buyNum 1 only plus is
        // enabled and at 100 only minus is.
        subtraction.setEnabled(!(item.getBuyNum() == 1));
        add.setEnabled(!(item.getBuyNum() >= 100));

        item_num.setText(String.valueOf(item.getBuyNum()));
        tv_count.setText(String.valueOf(item.getCount(getContext(), multiple)));

        LinearLayout content = holder.getView(R.id.type_content);
        List<String> data = item.getData();
        // Rows are recycled, so the previous item's lines are removed first; without this, lines
        // from earlier binds would pile up in the container.
        content.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            String bean = data.get(i);
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_betting_type, content, false);
            TextView tv_type = inflate.findViewById(R.id.tv_type);
            TextView tv_details = inflate.findViewById(R.id.tv_details);

            View viewLine = inflate.findViewById(R.id.view_line);

            // A selection matching the localized red, yellow or blue string shows that name, its
            // coloured dot and a fixed digit string. Any other string is treated as a number pick.
            if (bean.equals(getContext().getString(R.string.red))) {
                tv_type.setText(bean);
                tv_type.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.red_dot), null, null, null);
                tv_details.setText("02468");

            } else if (bean.equals(getContext().getString(R.string.yellow))) {
                tv_type.setText(bean);
                tv_type.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.yellow_dot), null, null, null);
                tv_details.setText("05");
            } else if (bean.equals(getContext().getString(R.string.blue))) {
                tv_type.setText(bean);
                tv_type.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.blue_dot), null, null, null);
                tv_details.setText("13579");
            } else {
                tv_type.setText(getContext().getString(R.string.number));
                // The last character is dropped, e.g. "12x" shows "12". An empty selection would
                // throw StringIndexOutOfBoundsException here.
                tv_details.setText(bean.substring(0, bean.length() - 1));
            }
            if (i == data.size() - 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            content.addView(inflate);
        }
    }
}
