/*
 * Shows fish games in a single-column list and opens a chosen game in an in-app web page. On start
 * it fetches the fish platforms, takes the first one, then fetches that platform's games into the
 * adapter. A loading indicator covers both requests. Tapping a game requires a login; the code
 * then builds a forward URL with the token, device, platform and game fields and the saved
 * language, and starts GameWebActivity with it.
 */
package com.gs.ic7.ui.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class FishFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    public FishGameAdapter gameAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fish;
    }

    @Override
    public void initView() {

        // A grid with one column, so the games appear as a vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 1));

        gameAdapter = new FishGameAdapter(R.layout.item_fish_game, null);
        recyclerview.setAdapter(gameAdapter);

        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Leaves the tap unhandled when requireLogin returns false.
                if (!AppState.requireLogin(getContext())) return;
                Map<String, String> map = new HashMap<>();
                // The current token value is sent as the UUID parameter.
                map.put("UUID", AppState.tokenLiveData.getValue());
                map.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                map.put("linkType", "1");
                // The item at the tapped position supplies the platform and game fields for the
                // forward request.
                map.put("platformCode", gameAdapter.getItem(i).getPlatformCode());
                map.put("platformKey", gameAdapter.getItem(i).getFullName());
                map.put("gameType", gameAdapter.getItem(i).getGameType());
                map.put("gameCode", gameAdapter.getItem(i).getGameId());
                // Uses the saved language setting, falling back to "en" when none is stored.
                map.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
                // ParamsUtil.map2Link turns the map into the query string appended to the forward
                // endpoint.
                String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(map);
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // Marks the page as a game and passes the game name as its title.
                bundle.putBoolean("isGame", true);
                bundle.putString("title", gameAdapter.getItem(i).getGameName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        loadFishPlatform();
    }

    private void loadFishPlatform() {
        // showLoading is paired with hideLoading in loadGames, in either error handler, or here
        // when the platform list is empty or null and loadGames never runs.
        showLoading();
        HttpHelper.getInstance().getPlatform(PlatformType.FISH.getType())
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<GamePlatformEntity> gamePlatformEntityListBaseEntity) throws Throwable {
                        if (gamePlatformEntityListBaseEntity.getList() != null && gamePlatformEntityListBaseEntity.getList().size() > 0) {
                            // Only the first returned platform is used; any others are ignored.
                            loadGames(gamePlatformEntityListBaseEntity.getList().get(0).getPlatformCode());
                        } else {
                            hideLoading();
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        hideLoading();
                    }
                });
    }
    /**
     * The second stage of loading, which takes over the indicator that loadFishPlatform showed.
     */
    public void loadGames(String platformCode) {
        HttpHelper.getInstance().getRummy(platformCode, PlatformType.FISH.getType())
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<ListBaseEntity<SlotGameEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<SlotGameEntity> slotGameEntityListBaseEntity) throws Throwable {
                        // Replaces the adapter's whole list with the reply.
                        gameAdapter.setNewInstance(slotGameEntityListBaseEntity.getList());
                        hideLoading();
                    }
                }, new OnError() {

                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        hideLoading();
                    }
                });
    }


    /**
     * An inner class so that bindItem can use the fragment's context for image loading.
     */
    public class FishGameAdapter extends BaseAdapter<SlotGameEntity> {


        public FishGameAdapter(int layoutResId, List<SlotGameEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder baseViewHolder, SlotGameEntity item) {
            baseViewHolder.setText(R.id.tv_game, item.getGameName());
            // Loads the game image from the shared image base URL, resized to 300 pixels and with
            // the downloaded data cached on disk.
            Glide.with(getContext())
                    .load(AppState.imageBaseUrl + item.getH5Img())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(300)
                    .into((ImageView) baseViewHolder.getView(R.id.iv_game));
        }
    }

}
