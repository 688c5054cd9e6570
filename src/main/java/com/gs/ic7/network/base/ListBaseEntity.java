/*
 * Holder read by BaseFragment.handleListData, where list replaces or extends the rows and
 * hasNextPage decides whether load-more continues; total is not read there.
 */
package com.gs.ic7.network.base;

import java.util.List;

/**
 * One page of a paged list: the rows, the total row count and whether a next page exists.
 */
public class ListBaseEntity<T> {

    public List<T> list;
    public int total;
    public boolean hasNextPage;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
