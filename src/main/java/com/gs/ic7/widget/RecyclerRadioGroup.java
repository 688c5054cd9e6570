/*
 * Keeps a label array and one checked index, and renders them through an inner adapter that builds
 * a TextView per chip in code. Every change to the labels or the index redraws all chips. Only
 * taps reach CheckedListener, and setMenus drops any earlier mark.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.R;
import com.gs.ic7.util.ScreenUtil;

/**
 * A single-choice group of option chips laid out in a grid. The labels come from the layout's
 * android:entries or from setMenus. A tap checks the option and reports its position;
 * setCheckedPos only marks it.
 */
public class RecyclerRadioGroup extends RecyclerView {

    public interface CheckedListener {
        void onChecked(int pos);
    }

    private static final int SPAN_COUNT = 3;

    /**
     * Empty until entries or setMenus supply labels, which gives a group with no chips.
     */
    private CharSequence[] menus = new CharSequence[0];
    /**
     * -1 means nothing is checked; the value is compared with adapter positions in
     * onBindViewHolder.
     */
    private int checkedPos = -1;
    private CheckedListener checkedListener;

    public RecyclerRadioGroup(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerRadioGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerRadioGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // Only android:entries is read from the layout, and the TypedArray is recycled right
            // after reading.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            if (entries != null) {
                menus = entries;
            }
        }
        // Three chips per row, each filling its column's width.
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(new OptionAdapter());
    }

    public void setMenus(String[] menus) {
        this.menus = menus != null ? menus : new CharSequence[0];
        // The old mark is cleared because its index would point at a different label.
        checkedPos = -1;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnCheckedListener(CheckedListener listener) {
        this.checkedListener = listener;
    }

    /**
     * Marks the option at pos as checked without calling the listener; -1 clears the mark.
     */
    public void setCheckedPos(int pos) {
        checkedPos = pos;
        getAdapter().notifyDataSetChanged();
    }

    private class OptionAdapter extends RecyclerView.Adapter<OptionHolder> {

        @NonNull
        @Override
        public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            TextView textView = new TextView(context);
            // 4 dp on every side makes an 8 dp gap between neighbouring chips. The height is fixed
            // at 36 dp, and long labels wrap to two lines.
            int margin = ScreenUtil.dp2px(context, 4);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(context, 36));
            params.setMargins(margin, margin, margin, margin);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(2);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            return new OptionHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(menus[position]);
            boolean checked = position == checkedPos;
            // The selected state and the background both follow the mark, because recycled views
            // keep whatever was last set.
            textView.setSelected(checked);
            textView.setBackgroundResource(checked ? R.drawable.shape_shop_number_selected : R.drawable.shape_shop_number);
            textView.setOnClickListener(v -> {
                // The position is read at tap time instead of being captured at bind, because the
                // holder may have moved since. NO_POSITION means the item has no current position.
                int pos = holder.getAdapterPosition();
                if (pos == NO_POSITION) {
                    return;
                }
                checkedPos = pos;
                // The whole list is redrawn so the previous chip loses its mark, and only then is
                // the listener told.
                notifyDataSetChanged();
                if (checkedListener != null) {
                    checkedListener.onChecked(pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return menus.length;
        }
    }

    private static class OptionHolder extends RecyclerView.ViewHolder {
        OptionHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
