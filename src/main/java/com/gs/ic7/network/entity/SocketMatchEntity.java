/*
 * Groups a MatchEntity with a map from string keys to arrays of MatchDetailEntity and an int
 * srMatch, each held in a public field with a plain getter and setter.
 */
package com.gs.ic7.network.entity;

import java.util.Map;

public class SocketMatchEntity {


    /**
     * Each value is an array, so one key can carry several details; the map is null until set.
     */
    public Map<String, MatchDetailEntity[]> info;
    public MatchEntity match;
    public int srMatch;

    public Map<String, MatchDetailEntity[]> getInfo() {
        return info;
    }

    public MatchEntity getMatch() {
        return match;
    }

    public int getSrMatch() {
        return srMatch;
    }

    public void setInfo(Map<String, MatchDetailEntity[]> info) {
        this.info = info;
    }

    public void setMatch(MatchEntity match) {
        this.match = match;
    }

    public void setSrMatch(int srMatch) {
        this.srMatch = srMatch;
    }
}
