/*
 * Draws the digit tiles: convert rebuilds a tile entirely from its BettingGameBean, so the pick
 * lives in the beans and the host changes it and refreshes. Selected state and background are set
 * in both branches, so a recycled tile never keeps another digit's highlight.
 */
package com.gs.ic7.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.BettingGameBean;

import java.util.List;


/**
 * Digit tiles of the betting screen: each shows its tag ("0" to "9") and is highlighted while its
 * check is true. The host toggles check on tap and calls notifyDataSetChanged.
 */
public class RecyclerAdapter extends BaseQuickAdapter<BettingGameBean, BaseViewHolder> {

    public RecyclerAdapter(@Nullable List<BettingGameBean> data) {
        super(R.layout.item_betting_number, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BettingGameBean item) {
        // A null check counts as not picked.
        boolean checked = Boolean.TRUE.equals(item.getCheck());
        TextView number = holder.getView(R.id.tv_number);
        // getTag is the bean's digit text, not a View tag.
        number.setText(item.getTag());
        number.setSelected(checked);
        number.setBackgroundResource(checked ? R.drawable.shape_shop_number_selected : R.drawable.shape_shop_number);
    }
}
