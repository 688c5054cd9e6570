/*
 * Bundles a map from String keys to arrays of MatchDetailEntity, one MatchEntity and a URL string;
 * the setters keep the given references and the getters return them unchanged, with no copying or
 * validation.
 */
package com.gs.ic7.network.entity;

import java.util.Map;

public class MatchDetailData {

    public Map<String, MatchDetailEntity[]> list;
    public MatchEntity match;
    public String url;

    public Map<String, MatchDetailEntity[]> getList() {
        return list;
    }

    public MatchEntity getMatch() {
        return match;
    }

    public String getUrl() {
        return url;
    }

    public void setList(Map<String, MatchDetailEntity[]> list) {
        this.list = list;
    }

    public void setMatch(MatchEntity match) {
        this.match = match;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
