/*
 * Shows a paged list of promotion articles with pull-to-refresh and opens a promotion's detail
 * when a row is tapped. init wires the RecyclerView, the adapter and the SwipeRefreshLayout and
 * hands them to BaseFragment.setupList. loadData fetches the current page and passes the result to
 * handleListResult, or calls onLoadFailed on error. A tapped row's id goes into the bundle as
 * "id", the key PromotionDetailFragment.loadData reads.
 */
package com.gs.ic7.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.OfferArticleEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rxjava.rxlife.RxLife;

import java.util.List;
import com.bumptech.glide.Glide;

public class PromotionListFragment extends BaseFragment<OfferArticleEntity> {
    //活动
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_list;
    }

    @Override
    public void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; rows arrive through handleListResult.
        PromotionAdapter promotionAdapter = new PromotionAdapter(R.layout.item_promotion, null);
        recyclerview.setAdapter(promotionAdapter);
        setupList(promotionAdapter, refreshLayout);
        promotionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle=new Bundle();
                // getItem reads the adapter's current data at the tapped position, so the id
                // matches the row the user saw.
                bundle.putInt("id",promotionAdapter.getItem(position).getId());
                navigate(R.id.promotion_detail_fragment,bundle);
            }
        });
    }

    @Override
    public void loadData() {
        // The first argument is always -1 here; page is kept by BaseFragment.
        HttpHelper.getInstance().getPromotionList(-1, page).to(RxLife.toMain(this)).subscribe(this::handleListResult, (OnError) error -> onLoadFailed());
    }


    public class PromotionAdapter extends BaseAdapter<OfferArticleEntity> {

        public PromotionAdapter(int layoutResId, List<OfferArticleEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder helper, OfferArticleEntity item) {
            helper.setText(R.id.tv_promotion, item.getArticleName());
            // override(600) makes Glide load the picture at 600 by 600 pixels instead of the
            // view's measured size.
            Glide.with(getContext()).load(item.getPicUrl()).override(600).into((ImageView) helper.getView(R.id.iv_promotion));
        }
    }
}
