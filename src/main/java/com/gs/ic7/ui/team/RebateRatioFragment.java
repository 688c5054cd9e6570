/*
 * Shows the table of rebate levels fetched from the server. initViews attaches an empty adapter,
 * shows the loading indicator and asks for the promote level list. Success hands the list to the
 * adapter, and either outcome hides the indicator. The nested adapter turns each level entity into
 * one row of level, bet threshold and ratio.
 */
package com.gs.ic7.ui.team;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.RebateRatioEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;

import com.rxjava.rxlife.RxLife;

/**
 * The rebate levels (rebate_ratio_fragment, the performance inquiry's right action): from which
 * daily team bet amount each level's ratio applies.
 */
public class RebateRatioFragment extends BaseFragment {

    public RebateRatioAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rebate_ratio;
    }

    @Override
    public void initViews() {
        View root = requireView();
        root.findViewById(R.id.iv_back).setOnClickListener(v -> goBack());
        RecyclerView list = root.findViewById(R.id.recyclerview_rebate);
        adapter = new RebateRatioAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The request goes out once, from initViews.
        showLoading();
        HttpHelper.getInstance().queryPromoteLevelList()
                .to(RxLife.toMain(this))
                .subscribe(levels -> {
                    hideLoading();
                    adapter.setList(levels);
                }, (OnError) errorInfo -> {
                    hideLoading();
                    showToast(errorInfo.getMessage());
                });
    }

    public static class RebateRatioAdapter extends BaseAdapter<RebateRatioEntity> {

        public RebateRatioAdapter() {
            // null starts the adapter with no rows; setList fills it when the reply arrives.
            super(R.layout.item_rebate_ratio, null);
        }

        @Override
        public void bindItem(BaseViewHolder holder, RebateRatioEntity item) {
            // For level 3, minimum 5000 and ratio 0.5 the row reads "Lv3", "≥ 5000" and "0.5%".
            // The values are joined to the text as they come, with no number formatting.
            holder.setText(R.id.tv_level, "Lv" + item.getLevel());
            holder.setText(R.id.tv_min_bet, "≥ " + item.getMinBetAmount());
            holder.setText(R.id.tv_ratio, item.getRebateRatio() + "%");
        }
    }
}
