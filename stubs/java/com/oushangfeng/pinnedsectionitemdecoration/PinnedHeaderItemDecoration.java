package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement for the unserved library com.oushangfeng:PinnedSectionItemDecoration (same name).
 * Keeps the header row of the section at the top of the list drawn pinned over the list while it
 * scrolls. A header is any adapter item whose view type is the header type. When the next header
 * scrolls up to the pinned one, it pushes the pinned one out of view.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /** {@code new Builder(headerType).create()} gives the decoration. */
    public static class Builder {

        private final int headerType;

        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(headerType);
        }
    }

    private final int headerType;

    private RecyclerView.Adapter<?> adapter;
    private RecyclerView.ViewHolder pinnedHolder;
    /** Adapter position bound into pinnedHolder, or NO_POSITION when it must be bound again. */
    private int pinnedPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            pinnedPosition = RecyclerView.NO_POSITION;
        }
    };

    private PinnedHeaderItemDecoration(int headerType) {
        this.headerType = headerType;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        attachAdapter(parent.getAdapter());
        if (adapter == null || adapter.getItemCount() == 0 || parent.getChildCount() == 0) {
            return;
        }
        int firstPosition = firstVisiblePosition(parent);
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = headerPositionFor(firstPosition);
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = bindHeader(parent, headerPosition);
        if (header == null) {
            return;
        }
        int headerHeight = header.getHeight();

        // The next header pushes the pinned one up once it reaches the pinned header's bottom.
        int top = parent.getPaddingTop();
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position <= headerPosition
                    || position >= adapter.getItemCount()
                    || adapter.getItemViewType(position) != headerType) {
                continue;
            }
            int childTop = child.getTop() - parent.getLayoutManager().getTopDecorationHeight(child);
            if (childTop < top + headerHeight) {
                offset = childTop - (top + headerHeight);
            }
            break;
        }

        int save = c.save();
        c.translate(parent.getPaddingLeft(), top + offset);
        c.clipRect(0, 0, header.getWidth(), headerHeight);
        header.draw(c);
        c.restoreToCount(save);
    }

    private void attachAdapter(RecyclerView.Adapter<?> newAdapter) {
        if (adapter == newAdapter) {
            return;
        }
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        adapter = newAdapter;
        pinnedHolder = null;
        pinnedPosition = RecyclerView.NO_POSITION;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /** Adapter position of the top-most child laid out, or NO_POSITION. */
    private int firstVisiblePosition(RecyclerView parent) {
        int first = RecyclerView.NO_POSITION;
        int firstBottom = Integer.MAX_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The first child whose bottom is still below the top edge is the one at the top.
            if (child.getBottom() > parent.getPaddingTop() && child.getBottom() < firstBottom) {
                first = position;
                firstBottom = child.getBottom();
            }
        }
        return first;
    }

    /** The closest header at or above position, or NO_POSITION when the section has none. */
    private int headerPositionFor(int position) {
        for (int i = Math.min(position, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == headerType) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View bindHeader(RecyclerView parent, int position) {
        RecyclerView.Adapter rawAdapter = adapter;
        if (pinnedHolder == null) {
            pinnedHolder = rawAdapter.createViewHolder(parent, headerType);
        }
        View view = pinnedHolder.itemView;
        if (pinnedPosition != position) {
            rawAdapter.bindViewHolder(pinnedHolder, position);
            pinnedPosition = position;
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (width <= 0) {
            return null;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int heightSpec;
        if (params != null && params.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        if (view.isLayoutRequested() || view.getWidth() != width) {
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }
}
