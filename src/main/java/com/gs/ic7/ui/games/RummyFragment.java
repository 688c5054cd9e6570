/*
 * Builds one list of rummy games from two kinds of server call. loadPlatforms fetches the platform
 * list for PlatformType.CHESS. loadGames then asks each platform for its games one at a time and
 * fills the adapter once at the end, and tapping a row builds a forward link and starts the game
 * page. The loading indicator shown in loadPlatforms stays up across all those requests; it is
 * hidden only when the chain ends or the platform request fails.
 */
package com.gs.ic7.ui.games;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.base.PlatformType;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.network.entity.SlotGameEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.adapter.BaseAdapter;
import com.gs.ic7.util.ParamsUtil;
import com.gs.ic7.util.PhoneUtil;
import com.luck.picture.lib.tools.SPUtils;

import app.core.AppState;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Games tab page 1: the games of every rummy (card game) platform, platform by platform in the
 * server's order, in one column. Tapping a game opens it in GameWebActivity after a login check,
 * the same way FishFragment does.
 */
public class RummyFragment extends BaseFragment {

    /**
     * Created in initView; its item clicks look up the game by adapter position.
     */
    public RummyGameAdapter gameAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fish;
    }

    @Override
    public void initView() {
        RecyclerView recyclerview = requireView().findViewById(R.id.recyclerview);
        // A grid with one span, so the games show one per row.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 1));
        gameAdapter = new RummyGameAdapter(R.layout.item_fish_game, null);
        recyclerview.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener((adapter, view, position) -> openGame(gameAdapter.getItem(position)));
        loadPlatforms();
    }

    private void loadPlatforms() {
        showLoading();
        HttpHelper.getInstance().getPlatform(PlatformType.CHESS.getType())
                .to(RxLife.toMain(this))
                .subscribe((ListBaseEntity<GamePlatformEntity> entity) -> {
                    // A null list counts as no platforms, so loadGames ends at once and shows the
                    // empty view.
                    List<GamePlatformEntity> platforms = entity.getList() != null ? entity.getList() : new ArrayList<>();
                    loadGames(platforms, 0, new ArrayList<>());
                }, (OnError) errorInfo -> hideLoading());
    }

    /**
     * Loads the platforms' games one after another and shows them together once all have
     * answered; a platform whose request fails is left out.
     */
    private void loadGames(List<GamePlatformEntity> platforms, int index, List<SlotGameEntity> games) {
        // Example with three platforms where the second fails: the games of the first and third,
        // in that order, are shown after the third answers.
        if (index >= platforms.size()) {
            hideLoading();
            // setNewInstance replaces the whole list at once, so rows never appear platform by
            // platform.
            gameAdapter.setNewInstance(games);
            if (games.isEmpty()) {
                gameAdapter.setEmptyView(getEmptyView());
            }
            return;
        }
        // RxLife.toMain delivers on the main thread and ends the chain with the fragment's
        // lifecycle, so leaving the page stops further requests.
        HttpHelper.getInstance().getRummy(platforms.get(index).getPlatformCode(), PlatformType.CHESS.getType())
                .to(RxLife.toMain(this))
                .subscribe((ListBaseEntity<SlotGameEntity> entity) -> {
                    if (entity.getList() != null) {
                        games.addAll(entity.getList());
                    }
                    loadGames(platforms, index + 1, games);
                }, (OnError) errorInfo -> loadGames(platforms, index + 1, games));
    }

    private void openGame(SlotGameEntity game) {
        // Stops when requireLogin returns false, so a guest opens nothing.
        if (!AppState.requireLogin(getContext())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("UUID", AppState.tokenLiveData.getValue());
        map.put("deviceId", PhoneUtil.getInstance().getDeviceID());
        map.put("linkType", "1");
        map.put("platformCode", game.getPlatformCode());
        map.put("platformKey", game.getFullName());
        map.put("gameType", game.getGameType());
        map.put("gameCode", game.getGameId());
        // The saved language setting, or "en" when none is stored, is turned into a locale tag by
        // MainActivity.toLocaleTag.
        map.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
        // The map's entries become the query string of the forward link on the API base URL.
        String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(map);
        Intent intent = new Intent(getActivity(), GameWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isGame", true);
        bundle.putString("title", game.getGameName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public class RummyGameAdapter extends BaseAdapter<SlotGameEntity> {

        public RummyGameAdapter(int layoutResId, List<SlotGameEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(@NonNull BaseViewHolder holder, SlotGameEntity item) {
            holder.setText(R.id.tv_game, item.getGameName());
            // The Glide load is tied to the fragment. It keeps the unmodified downloaded data in
            // the disk cache and decodes it at 300 by 300 pixels.
            Glide.with(RummyFragment.this)
                    .load(AppState.imageBaseUrl + item.getH5Img())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(300)
                    .into((ImageView) holder.getView(R.id.iv_game));
        }
    }
}
