/*
 * Shows a paged list of transaction records grouped under month headers, with a bottom-sheet
 * filter for time range and transaction type. initViews sets a default three-month range and
 * starts the first load. refreshData resets paging and calls loadData, which requests one page for
 * the current transactionType, startTime and endTime and then replaces or appends adapter rows.
 * buildItemList turns each month entry into a header row plus content rows, and it carries
 * lastMonth across pages so a month split over two pages gets one header. The filter and
 * date-picker dialogs are built once and write straight into the shared range and type fields, and
 * only the apply button starts a reload.
 */
package com.gs.ic7.ui.profile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.OrderEntity;
import com.gs.ic7.ui.adapter.BaseHeaderAdapter;
import com.gs.ic7.widget.RecyclerRadioGroup;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import app.core.base.list.model.TransactionItem;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public class TransactionRecordFragment extends BaseFragment {

    /**
     * String forms of the numeric type codes. No code 15 is declared, and getTransactionTypeName
     * switches on int values rather than on these fields.
     */
    public static String TYPE_CODE_1 = "1";
    public static String TYPE_CODE_2 = "2";
    public static String TYPE_CODE_3 = "3";
    public static String TYPE_CODE_4 = "4";
    public static String TYPE_CODE_5 = "5";
    public static String TYPE_CODE_6 = "6";
    public static String TYPE_CODE_7 = "7";
    public static String TYPE_CODE_8 = "8";
    public static String TYPE_CODE_9 = "9";
    public static String TYPE_CODE_10 = "10";
    public static String TYPE_CODE_11 = "11";
    public static String TYPE_CODE_12 = "12";
    public static String TYPE_CODE_13 = "13";
    public static String TYPE_CODE_14 = "14";
    public static String TYPE_CODE_16 = "16";
    public static String TYPE_CODE_17 = "17";
    public static String TYPE_CODE_18 = "18";
    public static String TYPE_CODE_19 = "19";
    public static String TYPE_CODE_20 = "20";
    public static String TYPE_CODE_21 = "21";
    public static String TYPE_CODE_30 = "30";
    public static String TYPE_CODE_22 = "22";
    public static String TYPE_CODE_23 = "23";
    public static String TYPE_CODE_24 = "24";
    public static String TYPE_CODE_90 = "90";
    public static String TYPE_CODE_91 = "91";
    public static String TYPE_CODE_92 = "92";
    public static String TYPE_CODE_93 = "93";


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.recyclerview_transaction)
    public RecyclerView recyclerviewTransaction;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Built on first use by showFilterDialog and reused afterwards, so its views and their state
     * stay the same between openings.
     */
    public Dialog filterDialog;
    public OrderAdapter adapter;
    /**
     * The adapter receives this field in initViews, but shown rows are set on the adapter through
     * setList and addData, not through this field.
     */
    public List<TransactionItem<OrderEntity.CountBean>> dataList;
    /**
     * Type code sent with each request. It stays 0 until a type is chosen in the filter, which
     * maps the chosen index as the type listener shows.
     */
    public int transactionType = 0;
    /**
     * Next page to request. refreshData resets it to 1, and it advances only after a successful
     * response with rows.
     */
    public int page = 1;
    /**
     * Epoch milliseconds that bound the request. The filter's time buttons and the date picker
     * overwrite them directly.
     */
    public long startTime, endTime;
    /**
     * Month of the last header emitted. It persists across pages, and refreshData clears it so a
     * reload starts with a header.
     */
    public String lastMonth = "";
    /**
     * The start and end click handlers set these before calling showDatePicker, so the shared date
     * dialog's callback knows which bound and which text view to update.
     */
    public boolean selectingStart;
    public TextView currentDateView;
    public DatePickerDialog datePickerDialog;

    /**
     * Maps a pay-type code to a label from new_transaction_type, whose order does not follow the
     * codes. Codes 1–10 take positions 0–9, 30 takes 10, 90–93 take 11–14 and 22–24 take 15–17.
     * For example, 91 gives typeArray[12] and 15 gives "UNKNOWN". The array is read from resources
     * on each call.
     */
    public String getTransactionTypeName(int type) {
        String name;
        String[] typeArray = getResources().getStringArray(R.array.new_transaction_type);
        switch (type) {
            case 1:
                name = typeArray[0];
                break;
            case 2:
                name = typeArray[1];
                break;
            case 3:
                name = typeArray[2];
                break;
            case 4:
                name = typeArray[3];
                break;
            case 5:
                name = typeArray[4];
                break;
            case 6:
                name = typeArray[5];
                break;
            case 7:
                name = typeArray[6];
                break;
            case 8:
                name = typeArray[7];
                break;
            case 9:
                name = typeArray[8];
                break;
            case 10:
                name = typeArray[9];
                break;
            case 30:
                name = typeArray[10];
                break;
            case 22:
                name = typeArray[15];
                break;
            case 23:
                name = typeArray[16];
                break;
            case 24:
                name = typeArray[17];
                break;
            case 90:
                name = typeArray[11];
                break;
            case 91:
                name = typeArray[12];
                break;
            case 92:
                name = typeArray[13];
                break;
            case 93:
                name = typeArray[14];
                break;
            default:
                name = "UNKNOWN";
                break;
        }
        return name;
    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.transaction_record);
        tvTitle.setAllCaps(true);
        tvRightAction.setVisibility(View.VISIBLE);
        recyclerviewTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderAdapter(dataList);
        recyclerviewTransaction.setAdapter(adapter);
        // Keeps the header row of the section being scrolled pinned at the top. It keys on
        // TYPE_HEADER, the same type buildItemList gives month rows.
        recyclerviewTransaction.addItemDecoration(new PinnedHeaderItemDecoration.Builder(BaseHeaderAdapter.TYPE_HEADER).create());
        refreshLayout.setOnRefreshListener(() -> refreshData());
        Date toDate = new Date();
        endTime = toDate.getTime();
        // The default range is the last three months up to this instant. The filter dialog later
        // shows these values as its first start and end dates.
        startTime = DateUtils.addMonths(toDate, -3).getTime();
        // The spinner is turned on by hand because refreshData is called directly here and not by
        // a swipe.
        refreshLayout.setRefreshing(true);
        refreshData();
        // Load-more fires requestRecords, which calls loadData with the current page. refreshData
        // keeps load-more disabled until page 1 has answered.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> requestRecords());
        adapter.getLoadMoreModule().setAutoLoadMore(true);
    }


    @Override
    public void loadData() {
        // Requests the current page with the current type and range. RxLife.toMain delivers
        // results on the main thread and ties the subscription to this fragment's lifecycle.
        HttpHelper
                .getInstance()
                .getTransactionRecord(transactionType, startTime, endTime, page)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    // An empty first page clears all rows and shows the empty layout. An empty
                    // later page goes to the else branch, appends nothing and still advances page.
                    if (entity.getList().size() < 1 && page == 1) {
                        refreshLayout.setRefreshing(false);
                        // refreshData disabled load-more, and every response path here enables it
                        // again.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                        adapter.setNewInstance(null);
                        adapter.setEmptyView(getEmptyLayoutId());
                    } else {
                        refreshLayout.setRefreshing(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Page 1 replaces all rows, as after a refresh or a new filter. Later
                        // pages append to what is already shown.
                        if (page == 1) {
                            dataList = new ArrayList<>();
                            adapter.setList(buildItemList(entity));
                        } else {
                            adapter.addData(buildItemList(entity));
                        }

                        // When hasNextPage is false, load-more ends so the footer shows its end
                        // state. Otherwise the next scroll to the bottom requests the next page.
                        if (!entity.isHasNextPage()) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // The page advances only here, so after a failed request the next
                        // load-more asks for the same page again.
                        page++;
                    }
                }, (OnError) errorInfo -> {
                    refreshLayout.setRefreshing(false);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreFail();
                    adapter.setNewInstance(null);
                    adapter.setEmptyView(getEmptyLayoutId());
                });
    }

    /**
     * Turns each OrderEntity into an optional header row followed by one content row per count
     * entry. A header is added only when the entity's month differs from lastMonth. For example,
     * if page 1 ends with month A and page 2 starts with month A and then month B, page 2 yields
     * A's rows with no header, then a header for B and B's rows.
     */
    private List<TransactionItem<OrderEntity.CountBean>> buildItemList(ListBaseEntity<OrderEntity> list) {
        ArrayList<TransactionItem<OrderEntity.CountBean>> items = new ArrayList<>();
        for (int i = 0; i < list.getList().size(); i++) {
            OrderEntity entity = list.getList().get(i);
            if (!lastMonth.equals(entity.getMonth())) {
                items.add(new TransactionItem(BaseHeaderAdapter.TYPE_HEADER, entity.getMonth()));
                lastMonth = entity.getMonth();
            }
            for (int x = 0; x < entity.getCount().size(); x++) {
                items.add(new TransactionItem(entity.getCount().get(x), BaseHeaderAdapter.TYPE_CONTENT));
            }
        }
        return items;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction_record;
    }


    /**
     * The generated binding wires both views to this method. Back leaves the screen and the right
     * action opens the filter.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_right_action:
                showFilterDialog();
                break;
        }
    }

    @Override
    public void refreshData() {
        // Load-more is disabled so scrolling cannot request a later page while page 1 reloads.
        // page and lastMonth are reset so the first response replaces the rows and starts with a
        // month header.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        page = 1;
        lastMonth = "";
        loadData();
    }

    /**
     * Two-type adapter: header rows show only the month text, and content rows show one CountBean.
     */
    public class OrderAdapter extends BaseHeaderAdapter<TransactionItem<OrderEntity.CountBean>>
            implements LoadMoreModule {

        public OrderAdapter(List<TransactionItem<OrderEntity.CountBean>> entities) {
            super(entities);
        }

        @Override
        public void initItemTypes() {
            addItemType(TYPE_HEADER, R.layout.order_header);
            addItemType(TYPE_CONTENT, R.layout.item_order);
        }

        @Override
        public void convert(BaseViewHolder helper, TransactionItem<OrderEntity.CountBean> item) {
            switch (helper.getItemViewType()) {
                case TYPE_HEADER:
                    helper.setText(R.id.tv_header, item.getHeader());
                    break;
                case TYPE_CONTENT:
                    // The pay type goes through getTransactionTypeName, so codes outside its
                    // switch show "UNKNOWN". The amount is shown in its String.valueOf form.
                    helper.setText(R.id.tv_order_name, item.getData().getOrderName())
                            .setText(R.id.tv_order_type,
                                    getTransactionTypeName(item.getData().getPayType()))
                            .setText(R.id.tv_order_time,
                                    formatOrderTime(item.getData().getOrderTime()))
                            .setText(R.id.tv_order_amount,
                                    String.valueOf(item.getData().getAmount()))
                            .setText(R.id.tv_order_status, item.getData().getStatus());
                    break;
            }
        }

    }

    /**
     * These three methods pass to the inherited formatTime, so order times and the filter's dates
     * share one format.
     */
    private String formatOrderTime(long time) {
        return formatTime(time);
    }

    private String formatStartDate(long time) {
        return formatTime(time);
    }

    private String formatEndDate(long time) {
        return formatTime(time);
    }

    private void showTip(String tip) {
        showToast(tip);
    }

    private void showFilterDialog() {
        // Built once and reused. The listeners below capture these views and write into the
        // fragment's fields, so later openings show the last choices.
        if (filterDialog == null) {
            filterDialog = new Dialog(getActivity(), R.style.BottomDialog);
            View contentView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.dialog_bet_history_selection, null);

            RecyclerRadioGroup time = contentView.findViewById(R.id.rv_radiogroup_time);
            RecyclerRadioGroup type = contentView.findViewById(R.id.rv_radiogroup_type);
            type.setMenus(getResources().getStringArray((R.array.transaction_selection_type)));
            LinearLayout selectData = contentView.findViewById(R.id.ll_select_date);

            TextView startTimeView = contentView.findViewById(R.id.tv_start_time);
            TextView endTimeView = contentView.findViewById(R.id.tv_end_time);
            TextView title = contentView.findViewById(R.id.selection_name);
            title.setText(R.string.transaction_type);
            // The date texts are filled only when the dialog is first built; after that only the
            // date-picker callback changes them.
            startTimeView.setText(formatStartDate(startTime));
            endTimeView.setText(formatEndDate(endTime));
            TextView bt = contentView.findViewById(R.id.bt_check_select);
            startTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectingStart = true;
                    currentDateView = startTimeView;
                    showDatePicker();
                }
            });
            endTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectingStart = false;
                    currentDateView = endTimeView;
                    showDatePicker();
                }
            });
            time.setOnCheckedListener(new RecyclerRadioGroup.CheckedListener() {
                @Override
                public void onChecked(int index) {
                    // Index 3 shows the custom start/end row. Other indexes hide it and compute a
                    // range that ends now. Index 0 starts at the same time yesterday, while 1 and
                    // 2 start at midnight today minus 7 days or minus one month, because the
                    // deprecated Date(year, month, day) constructor drops the time of day.
                    if (index == 3) {
                        selectData.setVisibility(View.VISIBLE);
                    } else {
                        selectData.setVisibility(View.GONE);
                        Date to = new Date();
                        TransactionRecordFragment.this.endTime = to.getTime();
                        Date from = new Date(to.getYear(), to.getMonth(), to.getDate());

                        switch (index) {
                            case 0:
                                TransactionRecordFragment.this.startTime = DateUtils.addDays(to, -1).getTime();
                                break;
                            case 1:
                                TransactionRecordFragment.this.startTime = DateUtils.addDays(from, -7).getTime();
                                break;
                            case 2:
                                TransactionRecordFragment.this.startTime = DateUtils.addMonths(from, -1).getTime();
                                break;
                        }
                    }

                }
            });

            type.setOnCheckedListener(new RecyclerRadioGroup.CheckedListener() {
                @Override
                public void onChecked(int index) {
                    // Maps the selection index to a type code. Indexes 0–5 are sent unchanged, and
                    // later indexes skip two codes, so index 6 sends 8 and index 7 sends 9.
                    if (index <= 5) {
                        transactionType = index;
                    } else {
                        transactionType = index + 2;
                    }

                }
            });
            // Apply closes the dialog and reloads from page 1 with whatever range and type the
            // listeners have already stored.
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterDialog.dismiss();
                    refreshData();
                }
            });

            filterDialog.setContentView(contentView);

            // The params are read after setContentView, which attaches the view and gives it
            // params; inflating with a null root leaves none. The width is set to the full screen,
            // and the window sits at the bottom.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            filterDialog.getWindow().setGravity(Gravity.BOTTOM);
            filterDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
        filterDialog.show();
    }

    /**
     * Load-more callback. loadData uses the page field as already advanced.
     */
    private void requestRecords() {
        loadData();
    }

    /**
     * The picker dialog is created once and opens on today's date. Its callback reads
     * selectingStart and currentDateView at the moment a date is set, so the click handlers must
     * set them before calling this.
     */
    private void showDatePicker() {

        Calendar calendar = Calendar.getInstance();

        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                    if (selectingStart) {
                        // The deprecated Date constructor counts years from 1900 and uses local
                        // midnight, so the start is the very beginning of the picked day.
                        startTime = new Date(year - 1900, month, dayOfMonth).getTime();
                    } else {
                        Date dateToSelect = new Date();
                        // Picking today ends the range at the current instant, not at midnight
                        // tonight. For any other day, dayOfMonth + 1 rolls past the month end: the
                        // 31st of a 31-day month gives the 1st of the next month, less 1000 ms.
                        if (dateToSelect.getYear() == year - 1900 && dateToSelect.getMonth() == month && dateToSelect.getDate() == dayOfMonth) {
                            endTime = dateToSelect.getTime();
                        } else {
                            // last second of the selected day
                            endTime = new Date(year - 1900, month, dayOfMonth + 1).getTime() - 1000;
                        }
                    }

                    // A start later than the end shows an error tip and leaves the text unchanged.
                    if (endTime >= startTime) {
                        currentDateView.setText(selectingStart ? formatStartDate(startTime) : formatEndDate(endTime));
                    } else {
                        showTip(getString(R.string.time_select_err));
                    }

                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        }
        // The cap follows the end being picked and the range as it is now, on every opening.
        DatePicker datePicker = datePickerDialog.getDatePicker();
        if (selectingStart) {
            // For example, with the end at now, neither picker allows a future day, and the start
            // picker also allows nothing after the chosen end.
            datePicker.setMaxDate(endTime);
        } else {
            datePicker.setMaxDate(new Date().getTime());
        }

        datePickerDialog.show();
    }
}
