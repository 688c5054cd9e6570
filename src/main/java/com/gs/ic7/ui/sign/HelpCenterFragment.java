/*
 * Shows the list of help articles and opens one in the in-app web page. initViews builds the list
 * adapter over the shared AppState.helpArticles. Only when that list is still null does it ask the
 * server for the questions, store them back into AppState so later visits skip the request, and
 * hand them to the adapter. A tap builds the article's address with articleUrl and navigates to
 * web_fragment with that address under "url" and the article name under "title".
 */
package com.gs.ic7.ui.sign;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.gs.ic7.ui.adapter.MatchsAdapter;
import com.luck.picture.lib.tools.SPUtils;

import app.core.AppState;
import com.rxjava.rxlife.RxLife;

/**
 * The help articles (AppState.helpArticles, asked for here when the start has not loaded them).
 * An article opens its page in web_fragment.
 */
public class HelpCenterFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_center;
    }

    @Override
    public void initViews() {
        View root = requireView();
        root.findViewById(R.id.iv_back).setOnClickListener(v -> goBack());
        RecyclerView list = root.findViewById(R.id.recyclerview_help);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with whatever AppState holds, which may be null; setList fills it
        // later if the request below runs.
        MatchsAdapter.FootAdapter adapter = new MatchsAdapter.FootAdapter(R.layout.item_help_article, AppState.helpArticles);
        adapter.setOnItemClickListener((a, view, position) -> openArticle(adapter.getItem(position)));
        list.setAdapter(adapter);
        if (AppState.helpArticles == null) {
            // RxLife.toMain delivers the reply on the main thread and ties the subscription to
            // this fragment's lifecycle.
            HttpHelper.getInstance().getQuestions().to(RxLife.toMain(this)).subscribe(articles -> {
                AppState.helpArticles = articles;
                adapter.setList(articles);
            }, (OnError) error -> showToast(error.getMessage()));
        }
    }

    /**
     * The article's page on the site (a hash route, the name URL-encoded), in the saved language
     * ("en" when none was saved).
     */
    public static String articleUrl(HelpArticleEntity article) {
        // For id 7 and name "Top up" this gives baseUrl +
        // "/#/Service/problems/details?id=7&name=Top%20up&lang=" followed by the tag that
        // MainActivity.toLocaleTag makes from the saved language.
        return HttpHelper.baseUrl + "/#/Service/problems/details?id=" + article.getId() + "&name=" + Uri.encode(article.getName())
                + "&lang=" + MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en"));
    }

    private void openArticle(HelpArticleEntity article) {
        Bundle data = new Bundle();
        data.putString("url", articleUrl(article));
        data.putString("title", article.getName());
        navigate(R.id.web_fragment, data);
    }
}
