/*
 * Shows a paged list of the user's bet records, filtered by a time range, a bet status and a
 * lottery type. initView sets the default range of three months back to now and wires up the
 * adapter. loadData sends the current filter fields and page to HttpHelper.userBetRecords and
 * passes the result to setRecords. The fields startTime, endTime, betStatus and lotteryType hold
 * the filter state: the bottom selection dialog and its date picker write them, and the dialog's
 * confirm button calls refreshRecords so the next load uses them. The dialog and the picker are
 * each built on first use and reused afterwards.
 */
package com.gs.ic7.ui.games;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.MyBettingHistoryEntity;
import com.gs.ic7.ui.adapter.MyBettingHistoryAdapter;
import com.gs.ic7.util.DateUtil;
import com.gs.ic7.widget.CustomDatePicker;
import com.gs.ic7.widget.RecyclerRadioGroup;

import app.core.AppState;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class MyBettingHistoryFragment extends BaseFragment<MyBettingHistoryEntity> {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.recyclerview_bet_record)
    public RecyclerView recyclerviewBetRecord;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.title_parent)
    public LinearLayout titleParent;

    /**
     * Query range in epoch milliseconds; the picker callback keeps the start strictly before the
     * end.
     */
    public long startTime;
    public long endTime;
    public String keyword;
    /**
     * Null until the status radio group is touched; position 0 then sets it to an empty string.
     */
    public String betStatus;
    /**
     * Sent with every request; the default "3" matches position 0 of the type radio group.
     */
    public String lotteryType = "3";
    /**
     * The start and end click listeners set this and selectedTimeView just before showDatePicker,
     * so the one shared picker knows which bound to change and which view to update.
     */
    public boolean selectingStartTime;
    public TextView selectedTimeView;
    public Dialog selectionDialog;
    public CustomDatePicker datePicker;

    /**
     * Error path of loadData; it only hides the loading indicator and leaves the list as it is.
     */
    public void onRequestError(ErrorInfo info) throws Exception {
        hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draw_history_list;
    }

    @Override
    public void initView() {
        // Bundle.getString returns null when the key is absent, so arguments without "lotteryType"
        // replace the default with null.
        if (getArguments() != null) {
            lotteryType = getArguments().getString("lotteryType");
        }
        tvTitle.setText(getResources().getStringArray(R.array.betting_more)[1]);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvRightAction.setVisibility(View.VISIBLE);
        titleParent.setVisibility(View.GONE);
        // Default range: the end is now, and the start is the same moment three months earlier,
        // passed through DateUtil.getZeroClockTimestamp.
        Date date = new Date();
        endTime = date.getTime();
        startTime = DateUtils.addMonths(date, -3).getTime();
        startTime = DateUtil.getZeroClockTimestamp(startTime);

        recyclerviewBetRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows; records reach it only through the base class after each
        // load.
        MyBettingHistoryAdapter adapter = new MyBettingHistoryAdapter(null, getContext());
        recyclerviewBetRecord.setAdapter(adapter);
        bindRefreshLayout(adapter, refreshLayout);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Tapping the row flips its show-content flag, and setData rebinds that position
                // so the change appears. The copy button passes the row's order number to
                // copyOrderNo.
                if (view.getId() == R.id.item_parent){
                    MyBettingHistoryEntity entity = adapter.getItem(i);
                    entity.setShowContent(!entity.isShowContent());
                    adapter.setData(i,entity);
                }else if (view.getId() == R.id.btn_copy){
                    copyOrderNo(adapter.getItem(i).getOrderNo());
                }
            }
        });
    }

    @Override
    public void loadData() {
        // page comes from the base class and AppState.pageSize sets the page size. RxLife.toMain
        // delivers the result on the main thread, tied to this fragment's lifecycle.
        HttpHelper.getInstance()
                .userBetRecords(page, AppState.pageSize, startTime, endTime, betStatus, keyword,
                        lotteryType)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<ListBaseEntity<MyBettingHistoryEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<MyBettingHistoryEntity> entity) {
                        setRecords(entity);
                    }
                }, (OnError) this::onRequestError);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The picker is only created inside showDatePicker, so it is still null if no time was
        // ever edited.
        if (datePicker != null) {
            datePicker.onDestroy();
        }
    }

    private void showDatePicker() {
        // The picker allows times from this fixed start up to the current time, taken when the
        // picker is first built.
        long beginTimestamp = DateUtil.str2Long("1940-01-01 00:00:00", true);
        if (datePicker == null) {
            datePicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
                @Override
                public void onTimeSelected(long timestamp) {
                    // The chosen timestamp is formatted and parsed back, so the stored bound
                    // equals exactly what the text shows.
                    String timeText = DateUtil.long2Str(timestamp, true);
                    long selectedTimestamp = DateUtil.str2Long(timeText, true);

                    if (selectingStartTime) {
                        // The start must be before the end. If the end is 10:00, picking a start
                        // of 10:00 or later shows time_select_err, and neither the bound nor the
                        // text changes.
                        if (endTime <= selectedTimestamp) {
                            showMessage(getString(R.string.time_select_err));
                            return;
                        }
                        startTime = DateUtil.str2Long(timeText, true);
                    } else {
                        if (startTime >= selectedTimestamp) {
                            showMessage(getString(R.string.time_select_err));
                            return;
                        }
                        endTime = DateUtil.str2Long(timeText, true);
                    }

                    // selectedTimeView is the start or end view whose click listener opened the
                    // picker.
                    selectedTimeView.setText(timeText);
                }
            }, beginTimestamp, System.currentTimeMillis());
            datePicker.setCancelable(true);
            datePicker.setCanShowPreciseTime(true);
            datePicker.setScrollLoop(false);
            datePicker.setCanShowAnim(false);
        }
        // The picker opens at the time currently shown in the view being edited.
        datePicker.show(selectedTimeView.getText().toString().trim());
    }

    @OnClick({R.id.iv_back, R.id.tv_right_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_right_action:
                showSelectionDialog();
                break;
        }
    }

    private void showSelectionDialog() {
        // This stays null unless this call builds the dialog, so the delayed preselection below
        // only runs on the first show.
        RecyclerRadioGroup rvRadiogroupType = null;
        if (selectionDialog == null) {
            selectionDialog = new Dialog(getActivity(), R.style.BottomDialog);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_my_betting_history_selection, null);
            RecyclerRadioGroup rvRadiogroup = contentView.findViewById(R.id.rv_radiogroup_time);
            rvRadiogroupType = contentView.findViewById(R.id.rv_type);
            LinearLayout llSelectDate = contentView.findViewById(R.id.ll_select_date);
            TextView startTimeView = contentView.findViewById(R.id.tv_start_time);
            TextView endTimeView = contentView.findViewById(R.id.tv_end_time);
            // The texts are filled from the current range only when the dialog is built; after
            // that, only the picker callback changes them.
            startTimeView.setText(formatTime(startTime));
            endTimeView.setText(formatTime(endTime));
            TextView btnCheckSelect = contentView.findViewById(R.id.bt_check_select);
            startTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectingStartTime = true;
                    selectedTimeView = startTimeView;
                    showDatePicker();
                }
            });
            endTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectingStartTime = false;
                    selectedTimeView = endTimeView;
                    showDatePicker();
                }
            });
            // A type choice writes lotteryType right away, before the confirm button. Positions 0,
            // 1 and 2 give "3", "5" and "10"; any other position leaves it unchanged.
            rvRadiogroupType.setOnCheckedListener(new RecyclerRadioGroup.CheckedListener() {
                @Override
                public void onChecked(int position) {
                    switch (position) {


                        case 0:
                            lotteryType = "3";
                            break;
                        case 1:
                            lotteryType = "5";

                            break;
                        case 2:
                            lotteryType = "10";
                            break;
                    }
                }
            });
            // A status choice writes betStatus right away. Positions 0 to 4 give "", "99", "100",
            // "1" and "0"; any other position leaves it unchanged.
            rvRadiogroup.setOnCheckedListener(new RecyclerRadioGroup.CheckedListener() {
                @Override
                public void onChecked(int position) {
                    switch (position) {

                        case 0:
                            betStatus = "";
                            break;
                        case 1:
                            betStatus = "99";
                            break;
                        case 2:
                            betStatus = "100";
                            break;
                        case 3:
                            betStatus = "1";
                            break;
                        case 4:
                            betStatus = "0";
                            break;
                    }
                }
            });
            // Confirm closes the dialog and reloads the list with whatever filter fields the radio
            // groups and picker have set.
            btnCheckSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionDialog.dismiss();
                    refreshRecords();
                }
            });
            selectionDialog.setContentView(contentView);
            // The sheet is stretched to the full screen width and docked at the bottom of the
            // window.
            ViewGroup.LayoutParams mLayoutParams = contentView.getLayoutParams();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mLayoutParams.width = dm.widthPixels;
            contentView.setLayoutParams(mLayoutParams);
            selectionDialog.getWindow().setGravity(Gravity.BOTTOM);
            selectionDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
        selectionDialog.show();
        if (rvRadiogroupType != null){
            RecyclerRadioGroup radioGroup = rvRadiogroupType;
            // 100 ms after show, this checks the radio item that matches lotteryType, the reverse
            // of the mapping above. A value other than "3", "5" or "10" checks nothing.
            rvRadiogroupType.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (lotteryType) {

                        case "3":
                            radioGroup.setCheckedPos(0);
                            break;
                        case "5":
                            radioGroup.setCheckedPos(1);
                            break;
                        case "10":
                            radioGroup.setCheckedPos(2);
                            break;
                    }
                }
            },100);
        }
    }
}
