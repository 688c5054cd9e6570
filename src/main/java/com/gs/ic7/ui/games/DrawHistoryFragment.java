/*
 * Shows a paged list of past draw results, filtered by a lottery type and a start and end time.
 * The filters start as the last three months and the type passed in the fragment arguments. The
 * right-hand title action opens a bottom dialog where the user picks a type and edits either time
 * through a shared date picker. Confirming the dialog triggers the base fragment's refresh.
 * loadData then sends page, page size, both times and the type to the result-list request and
 * passes the reply to setListData.
 */
package com.gs.ic7.ui.games;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.DrawHistoryEntity;
import com.gs.ic7.ui.adapter.DrawHistoryAdapter;
import com.gs.ic7.util.DateUtil;
import com.gs.ic7.widget.CustomDatePicker;
import com.gs.ic7.widget.RecyclerRadioGroup;

import app.core.AppState;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Paging, refresh and list display come from BaseFragment, typed to DrawHistoryEntity; this class
 * supplies the layout, the filter state and the request.
 */
public class DrawHistoryFragment extends BaseFragment<DrawHistoryEntity> {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.recyclerview_bet_record)
    public RecyclerView recyclerviewBetRecord;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;


    public String queryKey;
    /**
     * Epoch milliseconds, set in initView, narrowed by the date picker, and sent unchanged with
     * every loadData request.
     */
    public long startTime, endTime;
    /**
     * Holds one of "3", "5" or "10", matching radio positions 0, 1 and 2 in the selection dialog.
     */
    public String lotteryType = "3";

    /**
     * Built once and then re-shown, so the listeners set inside it persist for the life of the
     * fragment.
     */
    public Dialog selectionDialog;
    /**
     * The shared picker callback reads these two fields to know which bound to update and which
     * label to rewrite; both are set just before the picker opens.
     */
    public TextView selectedTimeView;
    public boolean selectingStartTime;

    /**
     * Created lazily on first use and released in onDestroy.
     */
    public CustomDatePicker datePicker;

    /**
     * The first call inflates the dialog, wires all listeners and sizes it; later calls only show
     * the existing dialog.
     */
    private void showSelectionDialog() {
        RecyclerRadioGroup radioGroup = null;
        TextView startTimeView;
        if (selectionDialog == null) {
            selectionDialog = new Dialog(getActivity(), R.style.BottomDialog);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_draw_history_selection, null);
            radioGroup = contentView.findViewById(R.id.rv_type);
            LinearLayout selectDate = contentView.findViewById(R.id.ll_select_date);
            startTimeView = contentView.findViewById(R.id.tv_start_time);
            TextView endTimeView = contentView.findViewById(R.id.tv_end_time);
            startTimeView.setText(formatTime(startTime));
            endTimeView.setText(formatTime(endTime));
            TextView checkSelectBtn = contentView.findViewById(R.id.bt_check_select);

            radioGroup.setOnCheckedListener(new RecyclerRadioGroup.CheckedListener() {
                @Override
                public void onChecked(int pos) {
                    // Positions other than 0 to 2 leave lotteryType unchanged.
                    switch (pos) {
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
            startTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectingStartTime = true;
                    selectedTimeView = startTimeView;
                    showDatePicker();
                }
            });
            endTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectingStartTime = false;
                    selectedTimeView = endTimeView;
                    showDatePicker();
                }
            });
            checkSelectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the reload so the list refresh is visible and picks
                    // up the type and times chosen above.
                    selectionDialog.dismiss();
                    refresh();
                }
            });
            selectionDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // The window spans the full screen width so the dialog sits as a bottom sheet, with
            // gravity and animation set below.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            selectionDialog.getWindow().setGravity(Gravity.BOTTOM);
            selectionDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
        selectionDialog.show();
        // radioGroup is non-null only on the call that built the dialog, so the checked position
        // is synced from lotteryType only then.
        if (radioGroup != null) {
            RecyclerRadioGroup finalRadioGroup = radioGroup;
            // The check is posted 100 ms after show rather than set immediately.
            radioGroup.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (lotteryType) {
                        case "3":
                            finalRadioGroup.setCheckedPos(0);
                            break;
                        case "5":
                            finalRadioGroup.setCheckedPos(1);
                            break;
                        case "10":
                            finalRadioGroup.setCheckedPos(2);
                            break;
                    }
                }
            }, 100);
        }
    }

    private void showDatePicker() {
        // The selectable range runs from 1940 to the current time, but it is passed only when the
        // picker is first created, so later calls keep the first call's upper bound.
        long beginTimestamp = DateUtil.str2Long("1940-01-01 00:00:00", true);
        long endTimestamp = System.currentTimeMillis();
        if (datePicker == null) {
            datePicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
                @Override
                public void onTimeSelected(long timestamp) {
                    // The timestamp is rounded through its text form so the stored value has
                    // exactly the precision shown in the label.
                    String timeText = DateUtil.long2Str(timestamp, true);
                    long time = DateUtil.str2Long(timeText, true);
                    if (selectingStartTime) {
                        // A start must be strictly before endTime. For example, with the end at
                        // 10:00, a start of 10:00 is rejected with a toast and neither the field
                        // nor the label changes.
                        if (endTime <= time) {
                            showToast(getString(R.string.time_select_err));
                            return;
                        }
                        startTime = DateUtil.str2Long(timeText, true);
                    } else {
                        // Likewise an end equal to or before startTime is refused.
                        if (time <= startTime) {
                            showToast(getString(R.string.time_select_err));
                            return;
                        }
                        endTime = DateUtil.str2Long(timeText, true);
                    }
                    selectedTimeView.setText(timeText);
                }
            }, beginTimestamp, endTimestamp);
            datePicker.setCancelable(true);
            datePicker.setCanShowPreciseTime(true);
            datePicker.setScrollLoop(false); //不允许循环滚动
            datePicker.setCanShowAnim(false);//不显示动画
        }
        // The picker opens on the time currently shown in the label being edited.
        datePicker.show(selectedTimeView.getText().toString().trim());
    }

    /**
     * Any request failure is handed to the base fragment's failure handling.
     */
    public void onLoadError(ErrorInfo errorInfo) throws Exception {
        onLoadFailed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draw_history_list;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If arguments exist, this replaces the default type.
            lotteryType = arguments.getString("lotteryType");
        }
        String[] betting_more = getResources().getStringArray(R.array.betting_more);
        tvTitle.setText(betting_more[0]);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvRightAction.setVisibility(View.VISIBLE);
        Date date = new Date();
        endTime = date.getTime();
        // Default window: if now is 15 June, start is 15 March at the same clock time.
        startTime = DateUtils.addMonths(date, -3).getTime();
        recyclerviewBetRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; rows arrive through setListData after initRefreshList hooks it
        // to the refresh layout.
        DrawHistoryAdapter drawHistoryAdapter = new DrawHistoryAdapter(null);
        recyclerviewBetRecord.setAdapter(drawHistoryAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        recyclerviewBetRecord.addItemDecoration(dividerItemDecoration);
        initRefreshList(drawHistoryAdapter, refreshLayout);
    }

    @Override
    public void loadData() {
        // The reply is delivered on the main thread and tied to this fragment's lifecycle by
        // RxLife.
        HttpHelper.getInstance()
                .getResultList(page, AppState.pageSize, startTime, endTime, queryKey, lotteryType)
                .to(RxLife.toMain(this)).subscribe(new Consumer<ListBaseEntity<DrawHistoryEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<DrawHistoryEntity> listBaseEntity) {
                        setListData(listBaseEntity);
                    }
                }, (OnError) this::onLoadError);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (datePicker != null) {
            // Releases the picker only if one was ever created.
            datePicker.onDestroy();
        }
    }
}
