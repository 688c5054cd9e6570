/*
 * A row of the promotion list with its id, name and picture address in public fields with getters;
 * id is 0 when it was never set.
 */
package com.gs.ic7.network.entity;

/**
 * A promotion in the promotion list.
 */
public class OfferArticleEntity {

    public int id;
    public String articleName;
    public String picUrl;

    public int getId() {
        return id;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
