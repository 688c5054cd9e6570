/*
 * Shows promotion performance for today or yesterday, both as totals and per game tab. refreshData
 * always requests game type 0 and fills tvPerformance1 to tvPerformance3. loadPerformance requests
 * the current gameType and fills the three labelled summary lines. The radio group and the tab
 * listener update the shared timeType, gameType and selectedGame and then reload. The search
 * buttons pass the same values in a Bundle to team_performance_fragment. Each request shows the
 * loading indicator and hides it on success or error, and RxLife.toMain delivers results on the
 * main thread, tied to this fragment's lifecycle.
 */
package com.gs.ic7.ui.team;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.PerformanceEntity;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 业绩查询界面
 */
public class PerformanceInquiryFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.direct_affiliate_performance)
    public TextView directAffiliatePerformance;
    @BindView(R.id.team_performance)
    public TextView teamPerformance;
    @BindView(R.id.tv_performance_1)
    public TextView tvPerformance1;
    @BindView(R.id.tv_performance_2)
    public TextView tvPerformance2;
    @BindView(R.id.tv_performance_3)
    public TextView tvPerformance3;
    @BindView(R.id.rb_yestorday)
    public RadioButton rbYestorday;
    @BindView(R.id.rb_today)
    public RadioButton rbToday;
    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.tab_performance_inquiry)
    public TabLayout tabPerformanceInquiry;
    @BindView(R.id.tv_all_performance)
    public TextView tvAllPerformance;

    /**
     * Sent as the time filter in both requests and in the search Bundle; only "today" or
     * "yesterday" is ever assigned.
     */
    public String timeType = "today";
    /**
     * Stays 0 until initViews reads game_type[0]; refreshData ignores this field and always sends
     * 0.
     */
    public int gameType = 0;
    /**
     * The name of the selected tab, used only to build the title passed to the detail page.
     */
    public String selectedGame;


    @Override
    public void initViews() {
        tvTitle.setText(R.string.performance_inquiry);
        tvTitle.setAllCaps(true);
        tvRightAction.setVisibility(View.VISIBLE);
        tvRightAction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvRightAction.setText(R.string.rebate_ratio);
        tvRightAction.setTypeface(Typeface.DEFAULT_BOLD);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // A checked id other than these two leaves timeType as it was, but both requests
                // still run.
                switch (checkedId) {
                    case R.id.rb_today:
                        timeType = "today";
                        break;
                    case R.id.rb_yestorday:
                        timeType = "yesterday";
                        break;
                }
                refreshData();
                loadPerformance();
            }
        });

        // The tabs are added before the listener is registered, so TabLayout's automatic selection
        // of the first tab does not call loadPerformance. That first load is done explicitly
        // below.
        String[] searchItems = getResources().getStringArray(R.array.game_names);
        for (String item : searchItems) {
            tabPerformanceInquiry.addTab(tabPerformanceInquiry.newTab().setText(item));
        }
        // An empty game_names array throws here.
        selectedGame = searchItems[0];
        tabPerformanceInquiry.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // game_type is read by tab position, so it must be at least as long as game_names.
                // For example, selecting the tab at position 2 sets gameType to game_type[2].
                gameType = getResources().getIntArray(R.array.game_type)[tab.getPosition()];
                selectedGame = tab.getText().toString();
                loadPerformance();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        refreshData();
        // gameType has to be set before loadPerformance, because the tab listener never fires for
        // the first tab.
        gameType = getResources().getIntArray(R.array.game_type)[0];
        loadPerformance();
    }

    @Override
    public void refreshData() {
        showLoading();
        // Game type 0 here means the totals in tvPerformance1-3 do not follow the selected tab;
        // only timeType changes them.
        HttpHelper.getInstance().getDailyPromoteInfo(timeType, 0)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<PerformanceEntity>() {
                    @Override
                    public void accept(PerformanceEntity performanceEntity) throws Throwable {
                        dismissLoading();
                        tvPerformance1.setText(String.valueOf(performanceEntity.getTotalBetAmount()));
                        tvPerformance2.setText(String.valueOf(performanceEntity.getSelfBetAmount()));
                        tvPerformance3.setText(String.valueOf(performanceEntity.getTeamBetAmount()));
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        // On error the loading indicator is hidden and the texts keep their
                        // previous values.
                        dismissLoading();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_performance_inquiry;
    }

    /**
     * Both search buttons open the same destination, which receives type, timeType, gameType and
     * title.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_action, R.id.bt_search1, R.id.bt_search2})
    public void onClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_right_action:
                navigate(R.id.rebate_ratio_fragment);
                break;
            // Type 2 is used for the direct affiliate view and type 1 for the team view. With
            // selectedGame "X", the title reads "X Section " followed by the localised label.
            case R.id.bt_search1:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("timeType", timeType);
                bundle.putInt("gameType", gameType);
                bundle.putString("title", selectedGame + " Section " + getString(R.string.direct_affiliate_performance));
                navigateWithArgs(R.id.team_performance_fragment, bundle);

                break;
            case R.id.bt_search2:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("timeType", timeType);
                bundle.putInt("gameType", gameType);
                bundle.putString("title", selectedGame + " Section " + getString(R.string.team_performance));
                navigateWithArgs(R.id.team_performance_fragment, bundle);
                break;
        }
    }

    /**
     * Fetches the figures for the current timeType and gameType, so it must run after both are
     * set.
     */
    private void loadPerformance() {
        showLoading();
        HttpHelper.getInstance().getDailyPromoteInfo(timeType, gameType)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<PerformanceEntity>() {
                    @Override
                    public void accept(PerformanceEntity performanceEntity) throws Throwable {
                        dismissLoading();
                        // Each line is written as "label: amount", with the label taken from
                        // string resources.
                        tvAllPerformance.setText(getString(R.string.all_performance) + ": " + performanceEntity.getTotalBetAmount());
                        directAffiliatePerformance.setText(getString(R.string.direct_affiliate_performance)
                                + ": " + performanceEntity.getSelfBetAmount());
                        teamPerformance.setText(getString(R.string.team_performance) + ": " + performanceEntity.getTeamBetAmount());
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        dismissLoading();
                    }
                });
    }


}
