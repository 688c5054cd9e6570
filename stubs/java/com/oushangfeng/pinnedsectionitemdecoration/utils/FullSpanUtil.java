package com.oushangfeng.pinnedsectionitemdecoration.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement for the pinned-section library's FullSpanUtil (not served). The project's header
 * lists are linear, where every row already spans the whole width, so neither call has anything
 * to do.
 */
public final class FullSpanUtil {

    private FullSpanUtil() {
    }

    /**
     * Does nothing; the library makes header rows span grid width.
     */
    public static void onAttachedToRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int headerType) {
    }

    public static void onViewAttachedToWindow(RecyclerView.ViewHolder holder, RecyclerView.Adapter<?> adapter, int headerType) {
    }
}
