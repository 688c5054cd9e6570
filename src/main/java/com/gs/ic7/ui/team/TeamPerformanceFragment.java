/*
 * Lists the team members' bets for one day and game, page by page, optionally filtered by account.
 * initViews reads type, timeType and gameType from the arguments, sets the title, and hands the
 * adapter and refresh layout to BaseFragment's initRefresh. loadData sends timeType, gameType,
 * type, the page number kept by BaseFragment and the current account to queryDailyPromoteList. It
 * gives the result to handleListData or, on failure, calls onLoadError. A search stores the
 * trimmed account and calls refresh with the new filter.
 */
package com.gs.ic7.ui.team;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.TeamPerformanceEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;

import com.rxjava.rxlife.RxLife;

/**
 * The members' bets of one day and game (team_performance_fragment), paged, with an account
 * search. PerformanceInquiryFragment's bundle gives "type" (2 direct affiliates, 1 the rest of the
 * team), "timeType", "gameType" and "title".
 */
public class TeamPerformanceFragment extends BaseFragment<TeamPerformanceEntity> {

    public TextView tvTitle;
    public EditText etSearchAccount;
    public TeamPerformanceAdapter adapter;

    public int type;
    public String timeType;
    public int gameType;
    /** The account searched for; empty lists everyone. */
    public String account = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_performance;
    }

    @Override
    public void initViews() {
        Bundle bundle = requireArguments();
        type = bundle.getInt("type");
        timeType = bundle.getString("timeType");
        gameType = bundle.getInt("gameType");
        View root = requireView();
        tvTitle = root.findViewById(R.id.tv_title);
        tvTitle.setText(bundle.getString("title"));
        root.findViewById(R.id.iv_back).setOnClickListener(v -> goBack());
        etSearchAccount = root.findViewById(R.id.et_search_account);
        root.findViewById(R.id.bt_search).setOnClickListener(v -> {
            // An empty box stores an empty account, which clears the filter. The value stays in
            // effect for every later page until the next search.
            account = etSearchAccount.getText().toString().trim();
            hideKeyboard();
            refresh();
        });
        RecyclerView list = root.findViewById(R.id.recyclerview_team);
        adapter = new TeamPerformanceAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // This empty view is what the list shows when a load leaves it without rows.
        adapter.setEmptyView(getEmptyLayoutId());
        initRefresh(adapter, root.findViewById(R.id.refresh_layout));
    }

    @Override
    public void loadData() {
        // page and account are read when the call is made, so a search followed by refresh asks
        // with the new account.
        HttpHelper.getInstance().queryDailyPromoteList(timeType, gameType, type, page, account)
                .to(RxLife.toMain(this))
                .subscribe(this::handleListData, (OnError) errorInfo -> {
                    // The base class is told about the failure first, then the server's message is
                    // shown.
                    onLoadError();
                    showToast(errorInfo.getMessage());
                });
    }

    public static class TeamPerformanceAdapter extends BaseAdapter<TeamPerformanceEntity> {

        public TeamPerformanceAdapter() {
            super(R.layout.item_team_performance, null);
        }

        @Override
        public void bindItem(BaseViewHolder holder, TeamPerformanceEntity item) {
            holder.setText(R.id.tv_account, item.getUserAccount());
            // sign_invited_by is a format string, and the upline account fills its placeholder.
            holder.setText(R.id.tv_up_account, getContext().getString(R.string.sign_invited_by, item.getUpUserAccount()));
            holder.setText(R.id.tv_bet_amount, String.valueOf(item.getBetAmount()));
        }
    }
}
