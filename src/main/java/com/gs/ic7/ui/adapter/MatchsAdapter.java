/*
 * Builds a list of match groups followed by one footer. Each key of the matches map becomes a
 * titled row whose MatchesView shows that key's MatchEntity array, and the last position always
 * holds a footer that lists help articles in one grid row. setMatches and clearMatches replace the
 * map and refresh the whole list. Tapping "more" or an article navigates from the tapped view,
 * with the Navigation component, to the more-matches screen or the web screen.
 */
package com.gs.ic7.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.gs.ic7.network.entity.MatchEntity;
import com.gs.ic7.widget.MatchesView;
import com.luck.picture.lib.tools.SPUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.core.AppState;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MatchsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_MATCH = 1;

    public static final int TYPE_FOOTER = 2;
    /**
     * A null map means no groups, leaving only the footer row.
     */
    public Map<String, MatchEntity[]> matches;
    public Context context;
    /**
     * showMore toggles the "more" link on every group row; isMore is passed to each MatchesView.
     */
    public boolean showMore;
    public boolean isMore;

    public MatchsAdapter(Context context, boolean isMore) {
        this.context = context;
        this.isMore = isMore;
    }

    /**
     * Replaced on every footer bind, so it always holds the adapter of the most recently bound
     * footer.
     */
    public FootAdapter footAdapter;

    public void clearMatches() {
        matches = null;
        notifyDataSetChanged();
    }
    public  void setMatches(Map<String, MatchEntity[]> matches, boolean showMore) {
        this.matches = matches;
        this.showMore = showMore;
        notifyDataSetChanged();
    }
    public int getMatchCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so the count is never zero: no matches gives 1, three keys
        // give 4.
        return getMatchCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the group count is the footer, e.g. with 3 groups position 3 is
        // the footer.
        if (position >= getMatchCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_MATCH;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       if (holder instanceof MyViewHolder) {
           MyViewHolder vholder = (MyViewHolder)holder;
           if (matches == null) return;
           // The key array is rebuilt on each bind and indexed by position, so row titles line up
           // only while the map keeps the same iteration order between binds.
           String[] titles = matches.keySet().toArray(new String[0]);
           vholder.titleView.setText(titles[position]);
           vholder.matchesView.setIsMore(isMore);
           vholder.matchesView.setDatas(matches.get(titles[position]), position);
           if (showMore) {
               vholder.moreButton.setVisibility(View.VISIBLE);

               // The listener captures titles and position from this bind. It passes the group's
               // array as "datas" and its key as "title" to more_matcher_fragment.
               vholder.moreButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Bundle data = new Bundle();
                   data.putSerializable("datas", matches.get(titles[position]));
                   data.putString("title", titles[position]);
                   Navigation.findNavController(v).navigate(R.id.more_matcher_fragment, data);

               }
           });} else {
               vholder.moreButton.setVisibility(View.GONE);
           }
       } else {
           FooterHolder footholder = (FooterHolder)holder;
           // The span count equals the number of articles, so all articles sit in one grid row.
           // When the list is null or empty the span is 1, as GridLayoutManager rejects 0.
           footholder.recyclerView.setLayoutManager(new GridLayoutManager(context, AppState.helpArticles == null || AppState.helpArticles.isEmpty() ? 1 : AppState.helpArticles.size()));
           // A new FootAdapter wraps the shared AppState.helpArticles list on every footer bind,
           // so the footer shows the list as it stood at bind time.
           footAdapter = new FootAdapter(R.layout.text, AppState.helpArticles);
           footholder.recyclerView.setAdapter(footAdapter);
           footAdapter.setOnItemClickListener(new OnItemClickListener() {
               @Override
               public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                       // The name is URL-encoded, so spaces, "&" or "#" in it stay inside its
                       // value. The lang value comes from the stored "language" preference, which
                       // defaults to "en".
                       String url = HttpHelper.baseUrl + "/#/Service/problems/details?id=" + footAdapter.getItem(position).getId()
                               +"&name=" +Uri.encode(footAdapter.getItem(position).getName());
                       url += "&lang=" +MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en"));
                       Bundle data = new Bundle();
                       data.putString("url", url);
                       // The finished URL goes under "url" to the web screen through jumpToWeb.
                       jumpToWeb(view, data);
               }
           });
       }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MATCH) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cricket_matchs, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.matches_footer, parent, false);
            return new FooterHolder(view);
        }
    }

    /**
     * Looks up the group row's title, matches view and "more" link once, when the holder is
     * created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public MatchesView matchesView;
        public TextView moreButton;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_matches_title);
            matchesView = itemView.findViewById(R.id.recyclerview_matches);
            moreButton = itemView.findViewById(R.id.tv_more_matches);
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerview);
        }
    }

    private void navigateTo(View view, int id) {
        NavController controller = Navigation.findNavController(view);
        controller.navigate(id);
    }

    /**
     * Navigation.findNavController throws IllegalStateException if the view is not inside a
     * navigation host.
     */
    private void navigateToWeb(View view, Bundle data) {
        NavController controller = Navigation.findNavController(view);
        controller.navigate(R.id.web_fragment, data);
    }

    /**
     * Renders each help article as its name in a R.layout.text row.
     */
    public static class FootAdapter extends BaseQuickAdapter<HelpArticleEntity, BaseViewHolder> {

        public FootAdapter(int layoutResId, @Nullable List<HelpArticleEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, HelpArticleEntity item) {
            holder.setText(R.id.text, item.getName());
        }
    }

    private void jumpToWeb(View view, Bundle data) {
        navigateToWeb(view, data);

    }
}
