/*
 * Keeps one selected Calendar clamped between begin and end, and six NumberPicker wheels that
 * mirror its year down to the second. show seeds the selection from text and opens the dialog.
 * Every wheel scroll rebuilds the selection in onWheelChanged; clampAndShow then clamps it,
 * narrows each wheel's range to what the bounds allow and rewrites the title. Precise time,
 * looping and animation are read when show runs, so set them before calling it.
 */
package com.gs.ic7.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.gs.ic7.R;
import com.gs.ic7.util.DateUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog that picks a date, or a date and time to the second, inside the range given at
 * construction. show(text) opens on a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") text, the format of
 * DateUtil.long2Str, and confirm hands the chosen time (milliseconds, to the whole second) to the
 * callback.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    /** Wheel order; each bound is applied only while the fields before it equal that bound's. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final Callback callback;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    /**
     * Index i of pickers shows field FIELDS[i]; the id array in initDialog must stay in the same
     * order.
     */
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    private Dialog dialog;
    private TextView tvTitle;
    private boolean canShowPreciseTime = false;
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.context = context;
        this.callback = callback;
        begin.setTimeInMillis(beginTimestamp);
        // Milliseconds are cleared on both bounds so they compare on whole seconds with the
        // selection, which clampAndShow also truncates. Until show runs, the selection is the end
        // of the range.
        begin.set(Calendar.MILLISECOND, 0);
        end.setTimeInMillis(endTimestamp);
        end.set(Calendar.MILLISECOND, 0);
        selected.setTimeInMillis(end.getTimeInMillis());
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_date_picker, null);
        tvTitle = contentView.findViewById(R.id.tv_title);
        int[] ids = {R.id.np_year, R.id.np_month, R.id.np_day, R.id.np_hour, R.id.np_minute, R.id.np_second};
        for (int i = 0; i < ids.length; i++) {
            NumberPicker picker = contentView.findViewById(ids[i]);
            // Values change only by scrolling, never by typing into the wheel.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (i > 0) {
                // Every wheel except the year shows two digits, so 5 appears as 05.
                picker.setFormatter(value -> String.format(Locale.US, "%02d", value));
            }
            // Each scroll rebuilds the whole selection, so one wheel can move others; for example,
            // a shorter month can lower the day.
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged());
            pickers[i] = picker;
        }
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The selection is read after dismissing. Only confirm reports it; cancel and back
            // report nothing.
            dialog.dismiss();
            if (callback != null) {
                callback.onTimeSelected(selected.getTimeInMillis());
            }
        });
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    /** true: date and time to the second; false: date only, at 00:00:00. */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /**
     * Opens on the given time text; text that is no date opens on the end of the range. The
     * start value is kept within the range.
     */
    public void show(String dateText) {
        // The precise format is tried before the date-only one.
        long time = DateUtil.str2Long(dateText, true);
        if (time == -1) {
            time = DateUtil.str2Long(dateText, false);
        }
        if (time == -1) {
            time = end.getTimeInMillis();
        }
        // Without precise time, the time of day is dropped before clamping. Clamping can still
        // raise it to begin's own time if begin falls later on that day.
        selected.setTimeInMillis(canShowPreciseTime ? time : DateUtil.getZeroClockTimestamp(time));
        clampAndShow();
        // Wheels 3 to 5 are hour, minute and second, and are hidden when only a date is picked.
        for (int i = 3; i < pickers.length; i++) {
            pickers[i].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(canShowAnim ? R.style.BottomDialog_Animation : 0);
        }
        dialog.show();
    }

    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog is released here, so no other method may be called on this picker afterwards.
        dialog = null;
    }

    /** Rebuilds the selection from the wheels; a day past the month's end becomes its last day. */
    private void onWheelChanged() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear zeroes every field first, so a date-only selection is at 00:00:00.000. Day 1 is
        // set before the month length is read, so day 31 with February 2023 becomes 28.
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (canShowPreciseTime) {
            c.set(Calendar.HOUR_OF_DAY, pickers[3].getValue());
            c.set(Calendar.MINUTE, pickers[4].getValue());
            c.set(Calendar.SECOND, pickers[5].getValue());
        }
        selected.setTimeInMillis(c.getTimeInMillis());
        clampAndShow();
    }

    private void clampAndShow() {
        selected.set(Calendar.MILLISECOND, 0);
        // Clamping comes first so the wheel ranges below are built from a value inside the range.
        if (selected.before(begin)) {
            selected.setTimeInMillis(begin.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atBegin = true;
        boolean atEnd = true;
        // Example: begin 2023-05-10, end 2024-02-20, selection 2023-05-15. Years run 2023 to 2024.
        // The month starts at 5 because the year equals begin's, but ends at 12 because it differs
        // from end's. Days run 10 to 31. Hours, minutes and seconds are free because day 15
        // differs from 10.
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            // Month wheels show 1..12 for Calendar's 0..11.
            int offset = field == Calendar.MONTH ? 1 : 0;
            int value = selected.get(field);
            // Otherwise the limits are the calendar's actual ones for the selection, so the day
            // wheel ends at 28, 29, 30 or 31.
            int min = atBegin ? begin.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            NumberPicker picker = pickers[i];
            // Widen before narrowing so the wheel's min never passes its max.
            if (min + offset > picker.getMaxValue()) {
                picker.setMaxValue(max + offset);
                picker.setMinValue(min + offset);
            } else {
                picker.setMinValue(min + offset);
                picker.setMaxValue(max + offset);
            }
            picker.setValue(value + offset);
            // Looping is applied again on every pass, after the range has changed.
            picker.setWrapSelectorWheel(scrollLoop);
            atBegin = atBegin && value == begin.get(field);
            atEnd = atEnd && value == end.get(field);
        }
        // The title shows the selection in DateUtil.long2Str's format, with or without the time.
        tvTitle.setText(DateUtil.long2Str(selected.getTimeInMillis(), canShowPreciseTime));
    }
}
