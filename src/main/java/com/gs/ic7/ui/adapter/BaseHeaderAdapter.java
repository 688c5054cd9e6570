package com.gs.ic7.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Multi-type adapter whose items implement g.c.a.d.a.s.b. The onAttached hooks below pass
 * TYPE_HEADER on to g.j.a.e.b.
 */
public abstract class BaseHeaderAdapter<T extends g.c.a.d.a.s.b> extends
        BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public static final int TYPE_HEADER = 1;

    public static final int TYPE_CONTENT = 2;

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // initItemTypes runs inside the constructor, before subclass field initialisers, so
        // overrides must not rely on their own instance fields.
        initItemTypes();
    }

    public abstract void initItemTypes();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        g.j.a.e.b.a(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        g.j.a.e.b.b(holder, this, TYPE_HEADER);
    }
}
