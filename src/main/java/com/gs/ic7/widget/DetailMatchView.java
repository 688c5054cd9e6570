/*
 * Shows a market's bet options in a two-column grid inside a scrolling parent. setData hands a
 * fresh list to a BaseQuickAdapter whose convert fills each cell.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.MatchDetailEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bet options of one market of a match (one expandable row of MatchsDetailAdapter), two per
 * line: option name and odds, "-" and dimmed when the option is closed.
 */
public class DetailMatchView extends RecyclerView {

    private final OptionAdapter adapter = new OptionAdapter();

    public DetailMatchView(@NonNull Context context) {
        this(context, null);
    }

    public DetailMatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 2));
        // Nested scrolling is off so the enclosing list does all the scrolling.
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
    }

    /**
     * Shows the options of the market playTitle; a null array clears the view. date and
     * matchTitle name the match the options belong to; the row shows only the options.
     */
    public void setData(MatchDetailEntity[] details, String date, String playTitle, String matchTitle) {
        // The array is copied into a new ArrayList so the adapter owns a list it can change,
        // unlike the fixed-size view that Arrays.asList returns.
        List<MatchDetailEntity> list = new ArrayList<>();
        if (details != null) {
            list.addAll(Arrays.asList(details));
        }
        adapter.setNewInstance(list);
    }

    static class OptionAdapter extends BaseQuickAdapter<MatchDetailEntity, BaseViewHolder> {

        OptionAdapter() {
            super(R.layout.item_match_odds);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MatchDetailEntity item) {
            holder.setText(R.id.tv_bet_name, item.getBetName());
            // The odds text comes from MatchesView.formatOdds, so a closed option or a zero price
            // shows "-".
            holder.setText(R.id.tv_bet_odds, MatchesView.formatOdds(item.isActive(), item.getOdds()));
            // The whole cell is faded to 40 percent for a closed option and restored for an open
            // one, because holders are reused.
            holder.itemView.setAlpha(item.isActive() ? 1f : 0.4f);
        }
    }
}
