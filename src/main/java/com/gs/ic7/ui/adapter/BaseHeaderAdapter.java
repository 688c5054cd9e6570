package com.gs.ic7.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

/**
 * Multi-type adapter whose items implement MultiItemEntity. The onAttached hooks below pass
 * TYPE_HEADER on to FullSpanUtil.
 */
public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends
        BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * Values for MultiItemEntity.getItemType; only TYPE_HEADER is passed to FullSpanUtil.
     */
    public static final int TYPE_HEADER = 1;

    public static final int TYPE_CONTENT = 2;

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // initItemTypes runs before the subclass's own field initializers and constructor body, so
        // an override must not read the subclass's instance fields.
        initItemTypes();
    }

    public abstract void initItemTypes();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The library's own attach setup runs first, then the header type is handed to
        // FullSpanUtil.
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }
}
