/*
 * Keeps the bet slip as one shared, observable list of CartItem entries inside a lazily created
 * singleton. The two setCartData overloads either turn one selected odds option into a CartItem,
 * or remove every item with that option's key when the selection is cleared. The option is one
 * side of a MatchEntity or one MatchDetailEntity choice, and its key joins the match, market, bet
 * value id and onlyKey. After each change the same list object is set again through setValue, so
 * observers of getBetDatas are notified; setValue means these methods must run on the main thread.
 */
package com.gs.ic7.local;

import androidx.lifecycle.MutableLiveData;

import com.gs.ic7.App;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.MatchDetailEntity;
import com.gs.ic7.network.entity.MatchEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//投注车
public class Cart {
    /**
     * Written once under the lock in getInstance; volatile makes the finished object visible to
     * threads that read it without taking the lock.
     */
    public volatile static Cart instance;
    /**
     * Gives betDatas an empty ArrayList; the methods below edit that one list through getValue and
     * always pass the same list back to setValue.
     */
    public Cart() {
        if (betDatas == null) {
            betDatas = new MutableLiveData<>(new ArrayList<>());
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the cart exists, and the inner
     * check stops two threads that both saw null from each building one.
     */
    public static Cart getInstance() {
        if (instance == null) {
            synchronized (Cart.class) {
                if (instance == null) {
                    instance = new Cart();
                }
            }
        }
        return instance;
    }
    /**
     * Uses an Iterator so items can be removed while walking the list; every item whose key
     * matches is dropped, not just the first. Observers are not notified here, so callers follow
     * with setValue.
     */
    private void removeFromCart(String key) {
        Iterator<CartItem> iterator = betDatas.getValue().iterator();
        while (iterator.hasNext()) {
            CartItem values = iterator.next();
            if (values.key.equals(key)) {
                iterator.remove();
            }
        }
    }

    // 清空购物车数据
    public void clearCart(){
        // 内部进行重写，保证对象地址不会发生变化
        betDatas.getValue().clear();
        // Setting the same, now empty, list again is what makes LiveData notify its observers; the
        // clear alone is not seen by them.
        betDatas.setValue(betDatas.getValue());
    }

    public MutableLiveData<List<CartItem>> betDatas;

    public MutableLiveData<List<CartItem>> getBetDatas() {
        return betDatas;
    }

    //true为主队赔率，false为客队赔率
    public void setCartData(MatchEntity matchOdds, boolean firstOdds, boolean isChecked) {
        // Adding never checks for an existing item with the same key, so checking the same odds
        // twice stores two entries; unchecking builds the key the same way and removes all of
        // them.
        if (isChecked) {
            //已选中则添加到车中

            CartItem values = new CartItem();
            values.srMatch = matchOdds.getSrMatch();
            values.srMarKet = matchOdds.getSrMarket();
            values.matchStatus = matchOdds.getMatchStatus();
            values.lastUpdate = matchOdds.getLastUpdate();
            // In the key built next, the empty string makes the first + join srMatch and srMarket
            // as text instead of adding them. For srMatch 12, srMarket 3, betValueId "7" and
            // onlyKey "a" the key is "1237a". A null onlyKey becomes the text "null" in the key,
            // while the onlyKey field is set to "" below.
            values.betAmount = 0;
            //key为srMatch+srMarket+betValueId+onlyKey
            values.key = matchOdds.getSrMatch() + "" + matchOdds.getSrMarket() +
                    (firstOdds ? matchOdds.getHBetValueId() + matchOdds.getHOnlyKey() : matchOdds.getGBetValueId() + matchOdds.getGOnlyKey());
            values.onlyKey = firstOdds ? matchOdds.getHOnlyKey() : matchOdds.getGOnlyKey();
            if (values.onlyKey == null) {
                values.onlyKey = "";
            }
            values.betOdds = firstOdds ? matchOdds.getHOdds() : matchOdds.getGOdds();
            values.betValueId = firstOdds ? matchOdds.getHBetValueId() : matchOdds.getGBetValueId();
            values.latestOdd = 1;
            values.teamName = firstOdds ? matchOdds.getHTeam() : matchOdds.getGTeam();
            values.matchName = matchOdds.getMatchName();
            //设置投注限额
            try {
                // Takes the second comma-separated field, so "100,5000" gives 5000.0. A null
                // string, a string with no comma or a non-numeric field throws and is caught,
                // leaving betLimit at 0.
                values.betLimit=Double.valueOf(firstOdds?matchOdds.getHTeamLimit().split(",")[1]:matchOdds.getGTeamLimit().split(",")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            betDatas.getValue().add(values);
        } else {
            //取消选中

            removeFromCart(firstOdds ? matchOdds.getSrMatch() + "" + matchOdds.getSrMarket() + matchOdds.getHBetValueId() + matchOdds.getHOnlyKey() : matchOdds.getSrMatch() + "" + matchOdds.getSrMarket() + matchOdds.getGBetValueId() + matchOdds.getGOnlyKey());
        }
        betDatas.setValue(betDatas.getValue());
    }

    /**
     * Same add or remove flow for one option of a match detail; the caller supplies the status
     * text and match name, and the market name replaces the default type.
     */
    public void setCartData(String playInfo, String matchName, MatchDetailEntity childMatchOdds, boolean isChecked) {
        if (isChecked) {
            CartItem values = new CartItem();
            values.srMatch = childMatchOdds.getSrMatch();
            values.srMarKet = childMatchOdds.getSrMarket();
            values.matchStatus = playInfo;
            values.lastUpdate = childMatchOdds.getLastDate();
            values.betAmount = 0;
            values.key = childMatchOdds.getSrMatch() + "" + childMatchOdds.getSrMarket() + (childMatchOdds.getBetValueId() + childMatchOdds.getOnlyKey());
            values.onlyKey = childMatchOdds.getOnlyKey();
            if (values.onlyKey == null) {
                values.onlyKey = "";
            }

            values.betOdds = childMatchOdds.getOdds();
            values.betValueId = childMatchOdds.getBetValueId();
            values.latestOdd = 1;

            values.teamName = childMatchOdds.getBetName();
            values.matchName = matchName;
            values.type = childMatchOdds.getMarketName();
            //设置投注限额
            try {
                // Same parsing as in the other overload, here on getLimitLevel; on any failure
                // betLimit stays 0.
                values.betLimit=Double.valueOf(childMatchOdds.getLimitLevel().split(",")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            betDatas.getValue().add(values);
        } else {
            //取消选中
            removeFromCart(childMatchOdds.getSrMatch() + "" + childMatchOdds.getSrMarket() + (childMatchOdds.getBetValueId() + childMatchOdds.getOnlyKey()));
        }
        betDatas.setValue(betDatas.getValue());
    }

    /**
     * One bet slip entry; its fields are public and also reached through getters and setters, so
     * both ways read and write the same values.
     */
    public static class CartItem {
        //是否已开赛key对应值,从主状态获取
        public String matchStatus;
        public String key;//key为srMatch+srMarket+betValueId+onlyKey
        /**
         * Read from the app's string resources when each item is created, so App.getInstance()
         * must already be available; the detail overload overwrites it with the market name.
         */
        public String type = App.getInstance().getString(R.string.winner);
        public String onlyKey;
        public double betAmount;//投注金额
        public double betLimit;//投注限额
        public String matchName;
        public double betOdds;
        public String teamName;//投注队伍名称
        public String betValueId;//投注队伍id
        public double earnAmount = 0.00;
        public int latestOdd;
        public long lastUpdate;

        public boolean changed;//赔率是否已变化
        public boolean enabled = true;

        /**
         * Use this when an odds update arrives so the entry is also flagged; setBetOdds alone
         * leaves changed as it was.
         */
        public void changeOdds(double odds) {
            setBetOdds(odds);
            changed = true;
        }

        public boolean isExpand = false;
        public int srMatch;
        public int srMarKet;


        public double getBetAmount() {
            return betAmount;
        }

        public void setBetAmount(double betAmount) {
            this.betAmount = betAmount;
        }

        public double getBetLimit() {
            return betLimit;
        }

        public void setBetLimit(double betLimit) {
            this.betLimit = betLimit;
        }

        public void setBetOdds(double betOdds) {
            this.betOdds = betOdds;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setOnlyKey(String onlyKey) {
            this.onlyKey = onlyKey;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public double getBetOdds() {
            return betOdds;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getBetValueId() {
            return betValueId;
        }

        public void setBetValueId(String betValueId) {
            this.betValueId = betValueId;
        }

        public double getEarnAmount() {
            return earnAmount;
        }

        public void setEarnAmount(double earnAmount) {
            this.earnAmount = earnAmount;
        }

        public String getKey() {
            return key;
        }

        public String getOnlyKey() {
            return onlyKey;
        }

        public int getLatestOdd() {
            return latestOdd;
        }

        public void setLatestOdd(int latestOdd) {
            this.latestOdd = latestOdd;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }


        public int getSrMatch() {
            return srMatch;
        }

        public void setSrMatch(int srMatch) {
            this.srMatch = srMatch;
        }


        public int getSrMarKet() {
            return srMarKet;
        }

        public void setSrMarKet(int srMarKet) {
            this.srMarKet = srMarKet;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public long getLastUpdate() {
            return lastUpdate;
        }

        /**
         * Holds getLastUpdate from a MatchEntity or getLastDate from a MatchDetailEntity,
         * depending on which overload built the item.
         */
        public void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
        }
    }


}
