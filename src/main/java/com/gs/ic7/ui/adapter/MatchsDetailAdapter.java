/*
 * Shows match details grouped by key. Each entry of the details map becomes a row with a title, an
 * expandable body and a DetailMatchView filled with the entry's array plus the shared date and
 * title. setData must run before any row is bound, because it stores the map and creates
 * expandStates, with the first five rows open. A row's open or closed state lives in expandStates
 * by position, so it survives recycling, and a tap flips both the layout and its indicator.
 */
package com.gs.ic7.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.R;
import com.gs.ic7.network.entity.MatchDetailEntity;
import com.gs.ic7.widget.DetailMatchView;

import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MatchsDetailAdapter
        extends RecyclerView.Adapter<MatchsDetailAdapter.MyViewHolder> {

    public Map<String, MatchDetailEntity[]> details;
    public String date;
    public String title;
    public Context context;
    /**
     * Created only in setData. Keys are row positions, and a missing key reads as false, meaning
     * collapsed.
     */
    public SparseBooleanArray expandStates;

    public MatchsDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows follow the map's iteration order, taken fresh on each bind.
        String[] titles = details.keySet().toArray(new String[0]);
        holder.titleView.setText(titles[position]);
        holder.detailView.setData(details.get(titles[position]), date, titles[position], title);
        // Passing false applies the stored state with no animation, so a recycled row snaps
        // straight to it. The indicator turns 180 degrees when open and 0 when closed.
        if (expandStates.get(position)) {
            holder.expandLayout.expand(false);
            holder.indicator.setRotation(180f);
        } else {
            holder.indicator.setRotation(0f);
            holder.expandLayout.collapse(false);
        }
        // The listener reads the layout's current state rather than expandStates, flips it and
        // then records the result under the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExpand;
                if (holder.expandLayout.isExpanded()) {
                    isExpand = false;
                    holder.expandLayout.collapse(false);
                    holder.indicator.setRotation(0f);
                } else {
                    isExpand = true;
                    holder.expandLayout.expand(false);
                    holder.indicator.setRotation(180f);
                }
                expandStates.put(position, isExpand);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_detail, parent, false);
        return new MyViewHolder(view);
    }

    public void setData(Map<String, MatchDetailEntity[]> details, String date, String title) {
        this.details = details;
        this.date = date;
        this.title = title;
        this.expandStates = new SparseBooleanArray();
        // Rows 0 to 4 start expanded, e.g. with 7 groups rows 5 and 6 start collapsed. A null map
        // throws NullPointerException here.
        for (int i = 0; i < details.size(); i++) {
            expandStates.put(i, i < 5);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Stays 0 until setData has run, so no row is bound before expandStates exists.
        return details == null ? 0 : details.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public DetailMatchView detailView;

        public ExpandableLayout expandLayout;

        public ImageView indicator;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            expandLayout = itemView.findViewById(R.id.expand);
            detailView = itemView.findViewById(R.id.detail);
            titleView = itemView.findViewById(R.id.tv_detail_title);
            indicator = itemView.findViewById(R.id.iv_expand_indicatior);
        }
    }
}
