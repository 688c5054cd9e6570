/*
 * Shows a vertical list of text rows in a scroll view sized to exactly three rows, marks the
 * middle row with two lines and a colour, and snaps to a whole row when scrolling stops. setItems
 * builds one TextView per entry, padding included, and takes the row height from the first view it
 * measures. onMeasure, onDraw, refreshItemView and the settle task all depend on that height and
 * skip their work while it is 0. A touch release starts the settle task, which polls scrollY every
 * 50 ms until two readings match, then rounds to a row and calls select, the only place the
 * listener is called.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gs.ic7.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A three-row picker wheel: the middle row is the selection, one blank row pads each end of the
 * list so the first and last items can reach the middle.
 * <p>
 * Indexes given to the listener count that padding: item i of the list given to setItems is
 * reported as i + 1 (callers subtract 1). The listener hears of a selection when the wheel
 * settles after a drag or fling, and when setSeletion has moved it, so an item that is shown
 * selected has always been reported.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    /** Blank rows above and below the items. */
    private static final int OFFSET = 1;
    /**
     * Rows in the window: 1 + 2 × OFFSET = 3, the height onMeasure forces once itemHeight is
     * known.
     */
    private static final int DISPLAY_ITEM_COUNT = OFFSET * 2 + 1;
    private static final int COLOR_SELECTED = 0xff0288ce;
    private static final int COLOR_NORMAL = 0xffbbbbbb;
    /** Interval between checks whether a scroll has stopped. */
    private static final int SETTLE_CHECK_MS = 50;

    /**
     * Vertical container holding one TextView per entry of items, in the same order, so child i
     * shows items.get(i) and child indexes line up with selectedIndex.
     */
    private LinearLayout views;
    /** The items with the padding rows. */
    private final List<String> items = new ArrayList<>();
    /**
     * Height in pixels of one row, measured from the first view createView builds after a reset; 0
     * means nothing is measured yet, which turns off snapping, colouring, line drawing and the
     * fixed height.
     */
    private int itemHeight;
    /** Index in items (so counting the padding) of the middle row. */
    private int selectedIndex = OFFSET;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Scroll position at the previous settle check; the task compares the current position against
     * it to tell whether the view is still moving.
     */
    private int initialY;
    private Runnable settleTask;
    private final Paint linePaint = new Paint();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linePaint.setColor(COLOR_SELECTED);
        linePaint.setStrokeWidth(ScreenUtil.dp2px(context, 1));

        // Polls the scroll position until it stops, then snaps to the nearest row and reports it.
        settleTask = new Runnable() {
            @Override
            public void run() {
                int newY = getScrollY();
                // Still moving, for example during a fling: remember this position and check again
                // in 50 ms, so the chain ends only when two checks 50 ms apart read the same Y.
                if (initialY != newY) {
                    initialY = newY;
                    postDelayed(settleTask, SETTLE_CHECK_MS);
                    return;
                }
                if (itemHeight == 0) {
                    return;
                }
                // Round to the nearest row: with itemHeight 100 and Y 260, remainder 60 > 50 gives
                // row 3; at Y 250 the remainder 50 is not more than half, so row 2. Row r at the
                // top of the window puts item r, at index r + 1, in the middle.
                int remainder = newY % itemHeight;
                int divided = newY / itemHeight;
                int row = remainder > itemHeight / 2 ? divided + 1 : divided;
                select(row);
                // Scroll only when off a row boundary; the snap's scroll changes recolour through
                // onScrollChanged but do not restart this task, so the listener hears the
                // selection once.
                if (remainder != 0) {
                    smoothScrollTo(0, row * itemHeight);
                }
            }
        };
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /** Replaces the items; the first one becomes the selection (unreported until setSeletion or a scroll). */
    public void setItems(List<String> list) {
        // Padding goes at both ends: a list of 5 becomes 7 entries, blank at index 0 and 6.
        items.clear();
        items.addAll(list);
        for (int i = 0; i < OFFSET; i++) {
            items.add(0, "");
            items.add("");
        }
        views.removeAllViews();
        // Reset so createView measures the first new view, the blank padding row, and every row
        // takes its height.
        itemHeight = 0;
        for (String item : items) {
            views.addView(createView(item));
        }
        selectedIndex = OFFSET;
        scrollTo(0, 0);
        refreshItemView(0);
        // The row height may have changed, so onMeasure has to run again to resize the window to
        // three rows.
        requestLayout();
    }

    /**
     * Moves the wheel to the item at position (0 = first item of the list) and reports it to the
     * listener once the wheel is in place.
     */
    public void setSeletion(int position) {
        // Clamp to the real items: with 5 items the upper bound is 7 − 2 − 1 = 4; with no items
        // the bound is −1 and max lifts it to 0.
        final int row = Math.max(0, Math.min(position, items.size() - 2 * OFFSET - 1));
        selectedIndex = row + OFFSET;
        // Colour the target row before the scroll happens; y = row × itemHeight makes
        // refreshItemView pick position row + OFFSET, the same row as selectedIndex.
        refreshItemView(row * itemHeight);
        // Posted so the scroll runs after the layout that setItems requested, when the content is
        // tall enough to reach the row; removing the settle task first keeps a pending check from
        // snapping back to the old position.
        post(new Runnable() {
            @Override
            public void run() {
                removeCallbacks(settleTask);
                scrollTo(0, row * itemHeight);
                select(row);
            }
        });
    }

    /** Makes the row'th item (0 = first item) the selection and reports it. */
    private void select(int row) {
        // Only padding rows, or setItems never called: there is nothing to select or report.
        if (items.size() <= 2 * OFFSET) {
            return;
        }
        // Keeps the index within the real items, so a row past either end reports the first or
        // last item and never a blank.
        int index = Math.max(OFFSET, Math.min(row + OFFSET, items.size() - OFFSET - 1));
        selectedIndex = index;
        refreshItemView(getScrollY());
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = ScreenUtil.dp2px(getContext(), 15);
        tv.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            // Unspecified specs measure the text's natural height plus 15 dp of padding top and
            // bottom, and that height is used for every row.
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    /** Colours the row in the middle of the window at scroll position y. */
    private void refreshItemView(int y) {
        if (itemHeight == 0) {
            return;
        }
        int remainder = y % itemHeight;
        // Same rounding as the settle task, plus OFFSET because the middle row sits one row below
        // the top: Y 260 with height 100 gives 2 + 1, then 4 after rounding.
        int position = y / itemHeight + OFFSET;
        if (remainder > itemHeight / 2) {
            position++;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            View child = views.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until a row is measured, the view keeps the parent's spec.
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * DISPLAY_ITEM_COUNT, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight == 0) {
            return;
        }
        // Lines above and below the middle row; the canvas is in content coordinates.
        float top = getScrollY() + itemHeight * OFFSET;
        float bottom = getScrollY() + itemHeight * (OFFSET + 1);
        // With height 100 and scroll 300 the lines fall at content Y 400 and 500, which are the
        // top and bottom of the middle row on screen.
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    @Override
    public void fling(int velocityY) {
        // A third of the fling speed, so a fling crosses fewer rows before the settle task rounds
        // it.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // On release, start polling from the current position; removing the task first keeps
            // several quick releases from running overlapping chains.
            initialY = getScrollY();
            removeCallbacks(settleTask);
            postDelayed(settleTask, SETTLE_CHECK_MS);
        }
        return super.onTouchEvent(ev);
    }
}
