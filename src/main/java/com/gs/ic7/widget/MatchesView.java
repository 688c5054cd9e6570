/*
 * Lists a group's matches in a vertical RecyclerView with a BaseQuickAdapter. setIsMore decides
 * whether setDatas cuts the list to the preview size. formatOdds is shared with DetailMatchView
 * for the odds text.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.MatchEntity;
import com.gs.ic7.util.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The matches of one group in MatchsAdapter's list: start time, status, both teams and their
 * winner odds. Outside the "more" page only the first {@link #PREVIEW_COUNT} matches are shown;
 * the row's "more" button opens the whole group.
 */
public class MatchesView extends RecyclerView {

    public static final int PREVIEW_COUNT = 3;

    private final MatchAdapter adapter = new MatchAdapter();
    /**
     * Read only in setDatas, so it must be set before the data for the cut to apply.
     */
    private boolean isMore;

    public MatchesView(@NonNull Context context) {
        this(context, null);
    }

    public MatchesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
    }

    /**
     * True on the "more" page, where every match of the group is listed.
     */
    public void setIsMore(boolean isMore) {
        this.isMore = isMore;
    }

    /**
     * Shows the group's matches; a null array clears the view. position is the group's row in the
     * match list and does not change what is shown.
     */
    public void setDatas(MatchEntity[] matches, int position) {
        List<MatchEntity> list = new ArrayList<>();
        if (matches != null) {
            list.addAll(Arrays.asList(matches));
        }
        // Example: outside the more page, 5 matches show the first 3; on the more page all 5 show.
        if (!isMore && list.size() > PREVIEW_COUNT) {
            // subList is copied so the adapter holds its own list rather than a view backed by the
            // full one.
            list = new ArrayList<>(list.subList(0, PREVIEW_COUNT));
        }
        adapter.setNewInstance(list);
    }

    /**
     * "-" for a side that is not open for betting or has no odds (the entity reads 0.0 when the
     * odds are missing).
     */
    static String formatOdds(boolean active, double odds) {
        // Always two decimals with a dot, whatever the device locale: 1.5 gives "1.50". An
        // inactive side, or odds of 0 or below, gives "-".
        return active && odds > 0 ? String.format(Locale.US, "%.2f", odds) : "-";
    }

    static class MatchAdapter extends BaseQuickAdapter<MatchEntity, BaseViewHolder> {

        MatchAdapter() {
            super(R.layout.item_match);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MatchEntity item) {
            // The entity's begin text is preferred; when it is empty, startDate is formatted with
            // its time by DateUtil.long2Str.
            String time = TextUtils.isEmpty(item.getBeginStr())
                    ? DateUtil.long2Str(item.getStartDate(), true) : item.getBeginStr();
            holder.setText(R.id.tv_match_time, time);
            holder.setText(R.id.tv_match_status, item.getStatusDescription());
            // Full team names are preferred, and an empty one falls back to the short name; odds
            // use the H fields for home and the G fields for away.
            holder.setText(R.id.tv_home_team, TextUtils.isEmpty(item.getHFull()) ? item.getHTeam() : item.getHFull());
            holder.setText(R.id.tv_away_team, TextUtils.isEmpty(item.getGFull()) ? item.getGTeam() : item.getGFull());
            holder.setText(R.id.tv_home_odds, formatOdds(item.isHActive(), item.getHOdds()));
            holder.setText(R.id.tv_away_odds, formatOdds(item.isGActive(), item.getGOdds()));
        }
    }
}
