package com.gs.ic7.ui.sign;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.luck.picture.lib.tools.SPUtils;

import app.core.AppState;
import g.k.c.s;

/**
 * The help articles (AppState.helpArticles, asked for here when the start has not loaded them).
 * An article opens its page in web_fragment.
 */
public class HelpCenterFragment extends BaseFragment {

    private BaseQuickAdapter<HelpArticleEntity, BaseViewHolder> adapter;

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
        adapter = new BaseQuickAdapter<HelpArticleEntity, BaseViewHolder>(R.layout.item_help_article) {
            @Override
            protected void convert(BaseViewHolder holder, HelpArticleEntity item) {
                holder.setText(R.id.tv_article, item.getName());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> openArticle(adapter.getItem(position)));
        list.setAdapter(adapter);
        if (AppState.helpArticles != null) {
            adapter.setList(AppState.helpArticles);
        } else {
            HttpHelper.getInstance().getQuestions().s7(s.v(this)).e(articles -> {
                AppState.helpArticles = articles;
                adapter.setList(articles);
            }, (OnError) error -> showToast(error.getMessage()));
        }
    }

    private void openArticle(HelpArticleEntity article) {
        String url = HttpHelper.baseUrl + "/#/Service/problems/details?id=" + article.getId() + "&name=" + article.getName()
                + "&lang=" + MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en"));
        Bundle data = new Bundle();
        data.putString("url", url);
        data.putString("title", article.getName());
        navigate(R.id.web_fragment, data);
    }
}
