/*
 * Runs a timed number lottery screen where the player picks digits from a ten-cell grid and three
 * colour boxes, chooses a stake, and submits a bet slip for the current period. Start-up loads the
 * lottery platforms, fills up to three tabs and then calls refreshAll, which starts separate
 * requests for the balance, the current period with its countdown, and three months of draw
 * results. All picks live in selectedBets, and refreshShop rebuilds the slip list shopItems and
 * both totals from that map and from the stake text in tvNum, so every pick or stake change ends
 * in refreshShop. When a countdown finishes, the history and all data reload for the next period.
 */
package com.gs.ic7.ui.games;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.base.PlatformType;
import com.gs.ic7.network.entity.BettingCheckBean;
import com.gs.ic7.network.entity.BettingGameBean;
import com.gs.ic7.network.entity.BettingPushBean;
import com.gs.ic7.network.entity.DrawHistoryEntity;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.gs.ic7.ui.NoticeDialogFragment;
import com.gs.ic7.ui.adapter.DrawHistoryAdapter;
import com.gs.ic7.ui.adapter.LotteryShopAdapter;
import com.gs.ic7.ui.adapter.RecyclerAdapter;
import com.gs.ic7.ui.dialog.ShopNumberDialog;
import com.gs.ic7.util.DateUtil;
import com.gs.ic7.util.GsonUtils;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;

import app.core.AppState;
import app.bets.error.DialogHelper;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Serves as the shared checked-change listener for the red, yellow and blue boxes, so a colour
 * pick follows the same selectedBets path as a grid pick.
 */
public class BettingGameFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.rl_tabbar)
    public View topView;
    @BindView(R.id.tv_btn1)
    public TextView tvBtn1;
    @BindView(R.id.tv_btn2)
    public TextView tvBtn2;
    @BindView(R.id.tv_btn3)
    public TextView tvBtn3;
    @BindView(R.id.tv_money_total)
    public TextView tvMoneyTotal;
    @BindView(R.id.nsv_deposit_container)
    public NestedScrollView scrollView;
    @BindView(R.id.red)
    public ImageView red;
    @BindView(R.id.blue)
    public ImageView blue;
    @BindView(R.id.yellow)
    public ImageView yellow;
    @BindView(R.id.btn_red)
    public CheckBox mRedBtn;
    @BindView(R.id.btn_yellow)
    public CheckBox mYellowBtn;
    @BindView(R.id.btn_blue)
    public CheckBox mBlueBtn;
    @BindView(R.id.time_m)
    public TextView time_m;
    @BindView(R.id.time_s)
    public TextView time_s;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.shop_recycler)
    public RecyclerView shopRecycler;
    @BindView(R.id.tv_total_number)
    public TextView tvTotalNumber;
    @BindView(R.id.tv_amount_number)
    public TextView tvAmountNumber;
    @BindView(R.id.num)
    public TextView mTvNum;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.minNum)
    public TextView minNum;
    @BindView(R.id.next_time)
    public TextView next_time;
    @BindView(R.id.after_time)
    public TextView after_time;
    @BindView(R.id.btn_number1)
    public TextView btnNumber1;
    @BindView(R.id.btn_number2)
    public TextView btnNumber2;
    @BindView(R.id.btn_number3)
    public TextView btnNumber3;
    @BindView(R.id.btn_number4)
    public TextView btnNumber4;
    @BindView(R.id.tv_shop_title)
    public TextView tvShopTitle;
    @BindView(R.id.tv_shop_total_bet)
    public TextView tvShopTotalBet;
    @BindView(R.id.tv_shop_total_amount)
    public TextView tvShopTotalAmount;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.ll_type)
    public View llTypeParent;
    @BindView(R.id.empty_view)
    public View emptyView;
    @BindView(R.id.ll_shop_parent)
    public LinearLayout shopParent;
    @BindView(R.id.content_recycler)
    public RecyclerView drawHistoryRecycler;
    @BindView(R.id.ll_shop_detail_parent)
    public View llShopDetailParent;
    @BindView(R.id.shop_line)
    public View shopLine;
    /**
     * Short code of the active lottery ("3", "5", "10" or empty), sent with the period, history
     * and bet requests and switched by the tabs.
     */
    public String lotteryType;

    /**
     * Ten grid cells, each built from its digit string 0 to 9; a cell's check flag tells the click
     * handler whether to add it to selectedBets or remove it.
     */
    public List<BettingGameBean> gameBeans;
    /**
     * Current picks, keyed by tag with the same string as value; insertion order is kept, so the
     * slip lists picks in the order they were made, and picking the same tag twice only overwrites
     * its entry.
     */
    public Map<String, String> selectedBets;
    public RecyclerAdapter gameAdapter;
    public LotteryShopAdapter shopAdapter;
    public DrawHistoryAdapter drawHistoryAdapter;

    /**
     * Rows shown by shopAdapter; refreshShop rebuilds this list from selectedBets, so a direct
     * edit here lasts only until the next rebuild.
     */
    public List<BettingCheckBean> shopItems;
    public CountDownTimer countDownTimer;
    /**
     * Set by the reset click and cleared 100 ms after resetSelection runs; while set, refreshShop
     * does not reopen the slip panel, even though unchecking boxes and restoring the stake both
     * call it.
     */
    public boolean resetting = false;
    /**
     * period holds the current period code from the last lottery load and goes into every
     * submitted bet.
     */
    public String betRule, period;
    /**
     * Minimum stake parsed from the last lottery load; it becomes the stake after a reset and
     * whenever the keypad opens.
     */
    public int minBetAmount;

    /**
     * Stores the platform key that initViews maps to a lottery code; a key that maps to nothing
     * leaves the code empty, and loadPlatforms then takes the first tab's code instead.
     */
    public static BettingGameFragment newInstance(String paltformKey) {
        BettingGameFragment f = new BettingGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("paltformKey", paltformKey);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_betting;
    }
    /**
     * Marks that the 30-second warning has been shown for the current countdown; loadGtLottery
     * presets it to true when no time is left, so the toast appears at most once per period.
     */
    public boolean countdownWarned = false;
    @Override
    public void initViews() {
        lotteryType = getLotteryCode(getArguments().getString("paltformKey"));
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        shopItems = new ArrayList<>();
        selectedBets = new LinkedHashMap<>();
        gameBeans = new ArrayList<>();
        // The ten cells are built here once; later code only flips their check flags and never
        // adds or removes cells.
        for (int i = 0; i < 10; i++) {
            gameBeans.add(new BettingGameBean(String.valueOf(i), false));
        }
        gameAdapter = new RecyclerAdapter(gameBeans);
        mRecyclerView.setAdapter(gameAdapter);
        // Five columns lay the ten digits out as two rows of five.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(2), 1));
        shopAdapter = new LotteryShopAdapter(shopItems);
        shopRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        shopRecycler.setAdapter(shopAdapter);
        shopAdapter.setEmptyView(getEmptyView());
        initDrawHistory();
        // Listeners are attached before loadPlatforms starts the first refresh, so picks made as
        // soon as the data arrives are handled.
        bindListeners();
        loadPlatforms();
    }

    /**
     * Rebuilds the slip from selectedBets at the current stake, sizes the list, closes the panel
     * when the slip is empty and highlights the quick-stake button that matches the stake.
     */
    private void refreshShop() {
        // Opens the slip panel on the first pick, except during a reset, where the boxes being
        // unchecked would otherwise flash it open.
        if (shopParent.getVisibility() == View.GONE) {
            if (!resetting) {
                shopParent.setVisibility(View.VISIBLE);
            }
        }
        // tvNum must hold an integer, since parseInt throws on anything else; each row gets this
        // amount through getCount.
        int amount = Integer.parseInt(tvNum.getText().toString().trim());
        shopItems.clear();
        for (String value : selectedBets.keySet()) {
            List<String> betNums = new ArrayList<>();
            // Keys 10, 11 and 12 are shown as the red, yellow and blue labels; any other key, such
            // as a grid digit, is shown as it is.
            if ("10".equals(value)) {
                betNums.add(getString(R.string.red));
                BettingCheckBean bean = new BettingCheckBean(betNums);
                bean.getCount(getContext(), amount);
                shopItems.add(bean);
            } else if ("11".equals(value)) {
                betNums.add(getString(R.string.yellow));
                BettingCheckBean bean = new BettingCheckBean(betNums);
                bean.getCount(getContext(), amount);
                shopItems.add(bean);
            } else if ("12".equals(value)) {
                betNums.add(getString(R.string.blue));
                BettingCheckBean bean = new BettingCheckBean(betNums);
                bean.getCount(getContext(), amount);
                shopItems.add(bean);
            } else {
                betNums.add(value);
                BettingCheckBean bean = new BettingCheckBean(betNums);
                bean.getCount(getContext(), amount);
                shopItems.add(bean);
            }
        }
        updateTotals();
        ViewGroup.LayoutParams layoutParams = shopRecycler.getLayoutParams();
        // With more than six rows the list gets a fixed 300 dp height and scrolls inside it; six
        // or fewer rows wrap their content.
        if (shopItems.size() > 6) {
            layoutParams.height = ScreenUtil.dp2px(300);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        shopRecycler.setLayoutParams(layoutParams);
        shopAdapter.notifyDataSetChanged();
        // An empty slip closes the detail view and the slip container and brings back the bottom
        // bar.
        if (shopItems.size() == 0) {
            rlBottom.setVisibility(View.VISIBLE);
            shopLine.setVisibility(View.GONE);
            llShopDetailParent.setVisibility(View.GONE);
            shopParent.setVisibility(View.GONE);
        }
        // Compares the raw stake text with the four quick-stake labels; on a match only that
        // button is marked selected, and with a typed stake that matches none of them, such as 35
        // against 10, 20, 50 and 100, all four show the plain shape.
        String amountStr = tvNum.getText().toString();
        String textStr1 = btnNumber1.getText().toString();
        String textStr2 = btnNumber2.getText().toString();
        String textStr3 = btnNumber3.getText().toString();
        String textStr4 = btnNumber4.getText().toString();
        if (amountStr.equals(textStr1)) {
            btnNumber1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number_selected));
            btnNumber2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
        } else if (amountStr.equals(textStr2)) {
            btnNumber1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number_selected));
            btnNumber3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
        } else if (amountStr.equals(textStr3)) {
            btnNumber1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number_selected));
            btnNumber4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
        } else if (amountStr.equals(textStr4)) {
            btnNumber1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number_selected));
        }else {
            btnNumber1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
        }
    }

    /**
     * Clears every pick. Unchecking a checked colour box fires onCheckedChanged, which removes
     * that box's tag and calls refreshShop, and the map and slip are then cleared in any case.
     * Ends with the stake back at the minimum and the keypad hidden.
     */
    private void resetSelection() {
        mRedBtn.setChecked(false);
        mYellowBtn.setChecked(false);
        mBlueBtn.setChecked(false);
        selectedBets.clear();
        shopItems.clear();
        shopAdapter.notifyDataSetChanged();
        updateTotals();
        // Clears each cell's check flag so the grid agrees with the now empty selectedBets.
        for (int i = 0; i < gameBeans.size(); i++) {
            BettingGameBean gameBean = gameBeans.get(i);
            gameBean.setCheck(false);
            gameBeans.set(i, gameBean);
        }
        gameAdapter.notifyDataSetChanged();
        shopParent.setVisibility(View.GONE);
        // The flag is dropped only after a delay, so the refreshShop that setAmount triggers below
        // still runs while resetting is set.
        shopParent.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetting = false;
            }
        }, 100);
        setAmount(minBetAmount);
        llTypeParent.setVisibility(View.GONE);

    }

    @SuppressLint("SetTextI18n")
    private void updateTotals() {
        tvShopTotalBet.setText("" + selectedBets.size());
        tvTotalNumber.setText("" + selectedBets.size());
        int amount = Integer.parseInt(tvNum.getText().toString().trim());
        if (selectedBets.size() > 0) {
            tvAmountNumber.setText("" + selectedBets.size() * amount);
            tvShopTotalAmount.setText("" + selectedBets.size() * amount);
        } else {
            tvAmountNumber.setText("0");
            tvShopTotalAmount.setText("0");
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void loadLottery() {
        showLoading();
        loadGtLottery();
    }

    /**
     * Starts three separate requests whose results can arrive in any order: withdrawGames ends by
     * reloading the balance, loadLottery reloads the period and countdown, and loadDrawHistory
     * reloads the results list.
     */
    private void refreshAll() {
        withdrawGames(false);
        loadLottery();
        loadDrawHistory();
    }

    /**
     * The footer opens the full draw history for the active lottery; lotteryType is read at click
     * time, so the link follows tab switches.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_foot_bets, drawHistoryRecycler, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("lotteryType", lotteryType);
                navigate(R.id.draw_history_fragment, bundle);
            }
        });
        return footerView;
    }

    /**
     * Stores the fetched user in AppState.userInfo for other screens and shows the main balance
     * with two decimals, for example 12.5 as 12.50.
     */
    private void loadUserInfo() {
        HttpHelper.getInstance().getUserInfo()
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<UserInfoEntity>() {
                    @Override
                    public void accept(UserInfoEntity userInfoEntity) {
                        hideLoading();
                        AppState.userInfo = userInfoEntity;
                        double mainBalance = userInfoEntity.getAssetsInfoMap().getMainBalance();
                        tvMoneyTotal.setText(new DecimalFormat("0.00").format(mainBalance));
                    }
                }, (OnError) this::onLoadError);
    }

    /**
     * Loads the current period for lotteryType and resets the stake to the server's minimum, so
     * any typed stake is replaced each time this runs.
     */
    private void loadGtLottery() {
        HttpHelper.getInstance().getGtLottery(lotteryType)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    hideLoading();
                    // All colour markers are hidden first, so only the colours named in this
                    // period's detail stay visible.
                    yellow.setVisibility(View.GONE);
                    red.setVisibility(View.GONE);
                    blue.setVisibility(View.GONE);
                    String minBetText = entity.getMinBetAmount();
                    // The minimum must be an integer string, since parseInt throws on anything
                    // else; the same value is also handed to the slip adapter.
                    minBetAmount = Integer.parseInt(minBetText);
                    tvNum.setText(minBetText);
                    shopAdapter.setCount(Integer.parseInt(minBetText));
                    minNum.setText(getString(R.string.min_bet_amount) + minBetText);
                    // With no time left the warning is marked as already given, so the toast
                    // cannot fire for a period that has ended.
                    if (entity.getCountDownTime() <= 0) {
                        countdownWarned = true;
                    } else {
                        countdownWarned = false;
                    }
                    // A positive countdown starts the timer; otherwise the period is requested
                    // again at once, and this repeats until the server reports time left.
                    if (entity.getCountDownTime() > 0) {
                        startCountdown(entity.getCountDownTime());
                    } else {
                        loadLottery();
                    }
                    betRule = entity.getBetRule();
                    period = entity.getPeriod();
                    after_time.setText(entity.getLastPeriod());
                    next_time.setText(entity.getPeriod());   // 期数显示
                    String detail = entity.getDetail();
                    // The detail is split on " , ": the first part goes to mTvNum, and each part
                    // equal to Yellow, Red or Blue shows that marker, so "7 , Red" shows 7 with
                    // the red marker.
                    String[] split = detail.split(" , ");
                    if (split.length > 0) {
                        mTvNum.setText(split[0]);
                        for (String s : split) {
                            switch (s) {
                                case "Yellow":
                                    yellow.setVisibility(View.VISIBLE);
                                    break;
                                case "Red":
                                    red.setVisibility(View.VISIBLE);
                                    break;
                                case "Blue":
                                    blue.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                }, (OnError) this::onGtLotteryError);
    }

    /**
     * Maps a platform key to its tab title string resource, returning 0 for any other key.
     */
    private int getLotteryTitleRes(String lotteryCode) {
        switch (lotteryCode) {
            case "GT_LOTTERY_3":
                return R.string.gt_3mins;
            case "GT_LOTTERY_5":
                return R.string.gt_5mins;
            case "GT_LOTTERY_10":
                return R.string.gt_10mins;
        }
        return 0;
    }

    /**
     * Fills the tabs in list order: each of the first three platforms gets a visible tab with its
     * title and its short code as tag, and platforms past the third get no tab. An empty list or a
     * failed request replaces the screen with the empty view.
     */
    private void loadPlatforms() {
        HttpHelper.getInstance().getPlatform(PlatformType.LOTTERY.getType()).to(RxLife.toMain(this)).subscribe(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
            public void accept(ListBaseEntity<GamePlatformEntity> entity) throws Throwable {
                if (entity != null) {
                    List<GamePlatformEntity> lists = entity.getList();
                    if (lists != null && lists.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        topView.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < lists.size(); i++) {
                            String lotteryCode = lists.get(i).getPlatformKey();
                            switch (i) {
                                case 0:
                                    tvBtn1.setVisibility(View.VISIBLE);
                                    tvBtn1.setText(getLotteryTitleRes(lotteryCode));
                                    tvBtn1.setTag(getLotteryCode(lotteryCode));
                                    break;
                                case 1:
                                    tvBtn2.setVisibility(View.VISIBLE);
                                    tvBtn2.setText(getLotteryTitleRes(lotteryCode));
                                    tvBtn2.setTag(getLotteryCode(lotteryCode));
                                    break;
                                case 2:
                                    tvBtn3.setVisibility(View.VISIBLE);
                                    tvBtn3.setText(getLotteryTitleRes(lotteryCode));
                                    tvBtn3.setTag(getLotteryCode(lotteryCode));
                                    break;
                            }
                        }
                        // When the argument key mapped to no code, the first tab's code becomes
                        // active before the refresh below, so that refresh uses it.
                        if (TextUtils.isEmpty(lotteryType)) {
                            lotteryType = (String) tvBtn1.getTag();
                        }
                        refreshAll();
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        topView.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                    }
                }
            }
        }, new OnError() {
            public void onError(ErrorInfo errInfo) throws Exception {
                emptyView.setVisibility(View.VISIBLE);
                topView.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Requests the first 50 results of the active lottery from three months back until now; the
     * start time is passed through DateUtil.getZeroClockTimestamp, and an empty string goes in the
     * remaining filter.
     */
    private void loadDrawHistory() {
        Date today = new Date();
        HttpHelper.getInstance().getResultList(0, 50,
                DateUtil.getZeroClockTimestamp(DateUtils.addMonths(today, -3).getTime()), today.getTime(), "", lotteryType).to(RxLife.toMain(this)).subscribe(new Consumer<ListBaseEntity<DrawHistoryEntity>>() {
            @Override
            public void accept(ListBaseEntity<DrawHistoryEntity> entity) {
                // A successful response replaces the adapter's whole list rather than appending to
                // it.
                drawHistoryAdapter.setNewInstance(entity.getList());
            }
        }, (OnError) this::onDrawHistoryError);
    }

    /**
     * Maps a platform key to the short code used in requests and tab tags, for example
     * GT_LOTTERY_5 to 5; any other key gives an empty string.
     */
    private String getLotteryCode(String platformKey) {
        switch (platformKey) {
            case "GT_LOTTERY_3":
                return "3";
            case "GT_LOTTERY_5":
                return "5";
            case "GT_LOTTERY_10":
                return "10";
        }
        return "";
    }

    /**
     * Calls the withdraw endpoint and then reloads the user info whether it succeeds or fails, so
     * the balance shown is refreshed either way; with isShowLoading the loader stays up until
     * loadUserInfo finishes.
     */
    private void withdrawGames(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        HttpHelper.getInstance().withdrawGames().to(RxLife.toMain(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        loadUserInfo();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errInfo) throws Exception {
                        loadUserInfo();
                    }
                });
    }

    private void bindListeners() {
        mRedBtn.setOnCheckedChangeListener(this);
        mYellowBtn.setOnCheckedChangeListener(this);
        mBlueBtn.setOnCheckedChangeListener(this);
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The flag is read before it is flipped: an unchecked cell is added to
                // selectedBets and a checked one is removed. refreshShop reads only selectedBets,
                // so running it before the flip gives the same slip.
                BettingGameBean gameBean = gameBeans.get(position);
                if (!gameBean.getCheck()) {
                    selectedBets.put(gameBean.getTag(), gameBean.getTag());
                } else {
                    selectedBets.remove(gameBean.getTag());
                }
                refreshShop();
                gameBean.setCheck(!gameBean.getCheck());
                gameBeans.set(position, gameBean);
                gameAdapter.notifyDataSetChanged();
            }
        });
        // Deleting a slip row undoes its pick: the row's first data entry is the label it shows,
        // so a digit row finds its grid cell by tag, while a colour row matches one of the colour
        // labels.
        shopAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    BettingCheckBean bean = shopItems.get(position);
                    shopItems.remove(position);
                    shopAdapter.notifyDataSetChanged();
                    String tag = bean.getData().get(0);
                    // Flips the matching cell and removes its key, then stops at the first match
                    // because each digit appears once in the grid.
                    for (int i = 0; i < gameBeans.size(); i++) {
                        if (tag.equals(gameBeans.get(i).getTag())) {
                            BettingGameBean gameBean = gameBeans.get(i);
                            gameBean.setCheck(!gameBean.getCheck());
                            selectedBets.remove(gameBean.getTag());
                            gameBeans.set(i, gameBean);
                            gameAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    // For a colour row, unchecking the box fires onCheckedChanged, which removes
                    // the box's own tag from selectedBets and rebuilds the slip.
                    if (tag.equals(getString(R.string.red))){
                        mRedBtn.setChecked(false);
                        selectedBets.remove(tag);
                    }
                    else if (tag.equals(getString(R.string.blue))){
                        mBlueBtn.setChecked(false);
                        selectedBets.remove(tag);
                    }
                    else if (tag.equals(getString(R.string.yellow))){
                        mYellowBtn.setChecked(false);
                        selectedBets.remove(tag);
                    }
                    // The rebuild replaces shopItems from selectedBets, so the direct row removal
                    // above only bridges the moment before it.
                    refreshShop();
                }
            }
        });
    }

    /**
     * Creates a new history adapter on each call, dropping earlier results, and attaches one
     * footer link. It runs at start-up and again at the end of each countdown.
     */
    private void initDrawHistory() {
        page = 1;
        drawHistoryAdapter = new DrawHistoryAdapter(null);
        drawHistoryRecycler.setAdapter(drawHistoryAdapter);
        drawHistoryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        if (drawHistoryAdapter.getFooterLayoutCount() > 0) {
            drawHistoryAdapter.removeAllFooterView();
        }
        drawHistoryAdapter.setFooterView(createFooterView());
    }

    /**
     * Hides the loader without a message; used when loading user info fails.
     */
    public void onLoadError(ErrorInfo errInfo) throws Exception {
        hideLoading();
    }

    /**
     * Used when loading the period fails: hides the loader and shows the server message.
     */
    public void onGtLotteryError(ErrorInfo errInfo) throws Exception {
        hideLoading();
        showError(errInfo.getMessage());
    }

    /**
     * Used when submitting bets fails; the slip and picks are left as they were, so the same slip
     * can be sent again.
     */
    public void onTotalError(ErrorInfo errInfo) throws Exception {
        hideLoading();
        showError(errInfo.getMessage());
    }

    /**
     * Marks any load-more as failed and clears the list so the empty view shows instead of old
     * results.
     */
    public void onDrawHistoryError(ErrorInfo errInfo) throws Exception {
        drawHistoryAdapter.getLoadMoreModule().loadMoreFail();
        drawHistoryAdapter.setNewInstance(null);
        drawHistoryAdapter.setEmptyView(getEmptyView());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String tag = buttonView.getTag().toString();
        if (isChecked) {
            selectedBets.put(tag, tag);
        } else {
            selectedBets.remove(tag);
        }
        refreshShop();
    }

    @OnClick({R.id.tv_betting_rule, R.id.tv_btn1, R.id.tv_btn2, R.id.tv_btn3, 2131296752, 2131296963, 2131296965, R.id.btn_confirm_bets,
            R.id.btn_number1, R.id.btn_number2, R.id.btn_number3, R.id.btn_number4, R.id.ll_fast, R.id.btn_place, R.id.btn_reset, R.id.shop_line, R.id.btn_cancel,
            R.id.lv_down, R.id.tv_num, 2131296960, R.id.tv_my_bets, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5,
            R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv0, R.id.iv_number_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            // Cancel, the down arrow and the slip line all collapse the slip detail back to the
            // bottom bar.
            case R.id.btn_cancel:
                rlBottom.setVisibility(View.VISIBLE);
                shopLine.setVisibility(View.GONE);
                llShopDetailParent.setVisibility(View.GONE);
                break;
            // Opens the slip detail in place of the bottom bar.
            case R.id.btn_place:
                rlBottom.setVisibility(View.GONE);
                shopLine.setVisibility(View.VISIBLE);
                llShopDetailParent.setVisibility(View.VISIBLE);
                tvShopTitle.setText(getString(R.string.bet_slip));
                break;
            case R.id.lv_down:
                rlBottom.setVisibility(View.VISIBLE);
                shopLine.setVisibility(View.GONE);
                llShopDetailParent.setVisibility(View.GONE);
                break;
            case R.id.shop_line:
                rlBottom.setVisibility(View.VISIBLE);
                shopLine.setVisibility(View.GONE);
                llShopDetailParent.setVisibility(View.GONE);
                break;
            case R.id.tv_betting_rule:
            case R.id.tv_right_action:
                showBettingRule();
                break;
            // Sets resetting before resetSelection, so the unchecking it causes cannot reopen the
            // slip panel.
            case R.id.btn_reset:
                resetting = true;
                resetSelection();
                break;
            case R.id.btn_confirm_bets:
                // Submitting needs a logged-in user; requireLogin returning false ends the click
                // here.
                if (!AppState.requireLogin(getContext())) {
                    return;
                }
                // An empty slip sends nothing. Each row is checked against its minimum, and the
                // first row under it shows a toast with that minimum and cancels the whole submit,
                // so no partial list is sent.
                if (shopItems.size() > 0) {
                    List<BettingPushBean> pushBeans = new ArrayList<>();
                    for (BettingCheckBean c : shopItems) {
                        if (c.getMinBet() > c.getAmount()) {
                            showToast(getString(R.string.show_bet_hint) + c.getMinBet());
                            return;
                        }
                        BettingPushBean betItem = new BettingPushBean(period, c.getAmount(), c.getBetNum() , lotteryType);
                        pushBeans.add(betItem);
                    }
                    // Rows become BettingPushBean entries with the current period and lottery
                    // code, serialised into one JSON array for a single request.
                    submitBets(GsonUtils.toJson(pushBeans), true);
                }
                break;
            case R.id.tv_my_bets:
                if (!AppState.requireLogin(getContext())) {
                    return;
                }
                // Opens the bets list for the active lottery, again only after login.
                DialogHelper.showMyBetsList(getChildFragmentManager(), lotteryType, this);
                break;
            case R.id.tv_num:
                // Toggles the amount keypad; opening it resets the stake to the minimum so typing
                // starts from a known value.
                if (llTypeParent.getVisibility() == View.GONE) {
                    llTypeParent.setVisibility(View.VISIBLE);
                    setAmount(minBetAmount);
                } else {
                    llTypeParent.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_number_delete:
                // Integer division drops the last digit, for example 125 becomes 12 and 5 becomes
                // 0.
                setAmount(Integer.parseInt(tvNum.getText().toString()) / 10);
                break;
            case R.id.tv0:
                // Each digit key appends to the stake, for example 12 then 5 gives 125; setAmount
                // caps the result at 999999, and the largest product, 999999 * 10 + 9, still fits
                // in an int.
                setAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 0);
                break;
            case R.id.tv1:
                setAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 1);
                break;
            case R.id.tv2:
                setAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 2);
                break;
            case R.id.tv3:
                setAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 3);
                break;
            case R.id.tv4:
                setAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 4);
                break;
            case R.id.tv5:
                setAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 5);
                break;
            case R.id.tv6:
                setAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 6);
                break;
            case R.id.tv7:
                setAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 7);
                break;
            case R.id.tv8:
                setAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 8);
                break;
            case R.id.tv9:
                setAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 9);
                break;
            case R.id.btn_number1:
            case R.id.btn_number2:
            case R.id.btn_number3:
            case R.id.btn_number4:
                // A quick-stake button copies its text straight into tvNum without passing through
                // setAmount, and refreshShop then marks that button selected and recalculates.
                String text = ((TextView) view).getText().toString();
                tvNum.setText(text);
                refreshShop();
                break;
            case R.id.ll_fast:
                // Opens the editor for the four quick-stake values with the bottom bar hidden;
                // onChanged applies edits live, while confirm and dismiss also bring the bar back.
                rlBottom.setVisibility(View.GONE);
                DialogHelper.showShopNumberDialog(getChildFragmentManager(), btnNumber1.getText().toString(), btnNumber2.getText().toString(), btnNumber3.getText().toString(), btnNumber4.getText().toString(), new ShopNumberDialog.OnShopNumberListener() {
                    @Override
                    public void onConfirm(String d1, String d2, String d3, String d4) {
                        setBetNumbers(d1, d2, d3, d4);
                        rlBottom.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onChanged(String d1, String d2, String d3, String d4) {
                        setBetNumbers(d1, d2, d3, d4);
                    }

                    @Override
                    public void onDismiss() {
                        rlBottom.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.tv_btn1:
                // Tab switch: only a tab whose code differs from the active one moves the
                // highlight, sets lotteryType and reloads everything, so tapping the active tab
                // does nothing. The tab's tag must have been set by loadPlatforms.
                String lotteryType1 = (String) tvBtn1.getTag();
                if (!lotteryType1.equals(lotteryType)) {
                    tvBtn1.setTextColor(ContextCompat.getColor(getContext(), R.color.live_indicator_color));
                    tvBtn2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvBtn3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvBtn1.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            ContextCompat.getDrawable(getContext(), R.mipmap.icon_gt_up));
                    tvBtn2.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null);
                    tvBtn3.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null);
                    lotteryType = lotteryType1;
                    refreshAll();
                }
                break;
            case R.id.tv_btn2:
                // Same as the first tab, with the highlight on the second.
                String lotteryType2 = (String) tvBtn2.getTag();
                if (!lotteryType2.equals(lotteryType)) {
                    tvBtn1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvBtn2.setTextColor(ContextCompat.getColor(getContext(), R.color.live_indicator_color));
                    tvBtn3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvBtn1.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null);
                    tvBtn2.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            ContextCompat.getDrawable(getContext(), R.mipmap.icon_gt_up));
                    tvBtn3.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null);
                    lotteryType = lotteryType2;
                    refreshAll();
                }
                break;
            case R.id.tv_btn3:
                // Same as the first tab, with the highlight on the third.
                String lotteryType3 = (String) tvBtn3.getTag();
                if (!lotteryType3.equals(lotteryType)) {
                    tvBtn1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvBtn2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvBtn3.setTextColor(ContextCompat.getColor(getContext(), R.color.live_indicator_color));
                    tvBtn1.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null);
                    tvBtn2.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null);
                    tvBtn3.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            ContextCompat.getDrawable(getContext(), R.mipmap.icon_gt_up));
                    lotteryType = lotteryType3;
                    refreshAll();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        // Reloads balance, period and history each time the fragment starts, which also restarts
        // the countdown that onStop cancelled.
        super.onStart();
        refreshAll();
    }

    @Override
    public void onStop() {
        // Stops the countdown while the fragment is not visible and posts the string
        // account_banlance_change on the default EventBus for any subscriber to that event.
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().post("account_banlance_change");
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so no further tick or finish callback runs after destruction.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Takes the remaining time in seconds and replaces any running timer, so only one countdown
     * drives the clock; for example, 180 seconds runs for 180000 ms with a tick each second.
     */
    private void startCountdown(long countDownTime) {
        // 是否倒计时器取消
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(countDownTime * 1000, 1000) {
            // millisUntilFinished是剩余时间
            public void onTick(final long millisUntilFinished) {
                // The warning toast fires at most once per countdown, the first time 30 seconds or
                // less remain.
                if (millisUntilFinished <= 30 * 1000 && !countdownWarned) {
                    countdownWarned = true;
                    showToast(getString(R.string.toast_content));
                }
                // DateUtil derives the minute and second texts from the remaining milliseconds.
                time_m.post(() -> {
                    time_m.setText(DateUtil.getMinuteTime(millisUntilFinished));
                    time_s.setText(DateUtil.getSecondTime(millisUntilFinished));
                });
            }
            // 计时器结束，开始重新下一轮计时
            public void onFinish() {
                // At zero the clock shows 00:00, the history adapter is rebuilt and all data
                // reloads, which fetches the next period and starts its countdown.
                time_m.post(() -> {
                    time_m.setText("00");
                    time_s.setText("00");
                    initDrawHistory();
                    refreshAll();
                });
            }
        }.start();
    }

    /**
     * Sends the JSON bet list with isFast passed through unchanged. On success the slip closes,
     * picks and stake reset, and withdrawGames reloads the balance; failures go to onTotalError.
     */
    private void submitBets(String jsonBody, boolean isFast) {
        showLoading();
        HttpHelper.getInstance().bettingList(jsonBody, isFast).to(RxLife.toMain(this)).subscribe(o -> {
            rlBottom.setVisibility(View.VISIBLE);
            shopLine.setVisibility(View.GONE);
            llShopDetailParent.setVisibility(View.GONE);
            hideLoading();
            Toast.makeText(getContext(), getString(R.string.success), Toast.LENGTH_SHORT).show();
            resetSelection();
            updateTotals();
            withdrawGames(false);
        }, (OnError) this::onTotalError);
    }

    /**
     * Sets the four quick-stake labels; refreshShop compares tvNum with these texts, so the
     * highlight changes on its next run.
     */
    private void setBetNumbers(String d1, String d2, String d3, String d4) {
        btnNumber1.setText(d1);
        btnNumber2.setText(d2);
        btnNumber3.setText(d3);
        btnNumber4.setText(d4);
    }

    /**
     * Caps the stake below one million, so 1234567 becomes 999999, then writes it to tvNum and
     * rebuilds the slip at the new stake.
     */
    private void setAmount(int a) {
        int MAX_AMOUNT = 1000000;
        if (a >= MAX_AMOUNT) {
            a = MAX_AMOUNT - 1;
        }
        tvNum.setText(String.valueOf(a));
        refreshShop();
    }

    /**
     * Shows the rule text stored in AppState for the active lottery code in a notice dialog; an
     * unknown code or an empty rule shows nothing.
     */
    private void showBettingRule() {
        String rule = "";
        switch (lotteryType) {
            case "3":
                rule = AppState.gt3BetRule;
                break;
            case "5":
                rule = AppState.gt5BetRule;
                break;
            case "10":
                rule = AppState.gt10BetRule;
                break;
        }
        if (TextUtils.isEmpty(rule)) {
            return;
        }
        new NoticeDialogFragment(rule).show(getChildFragmentManager(), "notice");
    }
}
