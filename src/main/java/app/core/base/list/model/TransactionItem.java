/*
 * Immutable row holder for a multi-type list adapter. The two constructors are told apart by
 * argument order, (int, String) for a header and (T, int) for data, and each leaves the other
 * payload null. getItemType returns whatever number was passed in, so the caller must use the
 * values the adapter maps to header and content.
 */
package app.core.base.list.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a sectioned list: either a section header (only a header text) or a data row. The
 * item type is the adapter's view type (BaseHeaderAdapter: 1 = header, 2 = content).
 */
public class TransactionItem<T> implements MultiItemEntity {

    private final int itemType;
    private final String header;
    private final T data;

    /** A header row showing the given text. */
    public TransactionItem(int itemType, String header) {
        this.itemType = itemType;
        this.header = header;
        // getData on a header row and getHeader on a data row both return null.
        this.data = null;
    }

    /** A data row. */
    public TransactionItem(T data, int itemType) {
        this.itemType = itemType;
        this.header = null;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getHeader() {
        return header;
    }

    public T getData() {
        return data;
    }
}
