package com.gs.ic7.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.c.a.d.a.v.e_2;

import java.util.List;

/**
 * Subclasses implement only bindItem. convert forwards every row to it unchanged.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder>   implements e_2 {

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, T t) {
        bindItem(holder, t);
    }

    public abstract void bindItem(BaseViewHolder holder, T t);
}
