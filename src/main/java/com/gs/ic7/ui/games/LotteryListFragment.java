/*
 * Shows lottery games in a two-column grid and opens a tapped game in GameWebActivity through the
 * server's forward URL. Platforms come in through the fragment arguments and become tabs, with an
 * extra "All" tab at the front. Each tab change sets platformCode and selectedPlatform, then calls
 * loadGames to fetch that platform's games. If a fetch fails, the game grid is hidden and a second
 * grid shows just the selected platform, which opens the platform as a whole when tapped.
 */
package com.gs.ic7.ui.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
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
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;
import com.luck.picture.lib.tools.SPUtils;

import app.core.AppState;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.rxjava3.functions.Consumer;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class LotteryListFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    /**
     * Created empty in setupViews; each successful load replaces its whole list.
     */
    public GameAdapter gameAdapter;
    @BindView(R.id.tab_lottery_platform)
    public TabLayout tabLotteryPlatform;
    @BindView(R.id.recyclerview_platform)
    public RecyclerView recyclerview_platform;
    /**
     * After the "GT" entries are removed, tab position p shows platforms.get(p - 1), because tab 0
     * is "All".
     */
    public ArrayList<GamePlatformEntity> platforms;
    /**
     * Null until a tab is first selected and "" for the "All" tab; passed as the platform filter
     * to getRummy.
     */
    public String platformCode;
    /**
     * Set only by platform tabs and left as is when "All" is chosen, so the fallback grid can
     * still show the last platform that was picked.
     */
    public GamePlatformEntity selectedPlatform;
    /**
     * Needs platforms to be filled already, so setupViews calls it last.
     */
    private void initTabs() {
        View view = View.inflate(getContext(), R.layout.live_platform_tab, null);
        ImageView iv_platform = view.findViewById(R.id.iv_platform);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setVisibility(View.VISIBLE);
        iv_platform.setVisibility(View.GONE);
        iv_platform.setImageResource(R.drawable.img_all);
        tv_name.setText(R.string.all);
        // Adding "All" first moves every platform tab one position past its list index.
        tabLotteryPlatform.addTab(tabLotteryPlatform.newTab().setCustomView(view));
        for (GamePlatformEntity platform : platforms) {
            View tabView = View.inflate(getContext(), R.layout.live_platform_tab, null);
            ImageView iv = tabView.findViewById(R.id.iv_platform);
            TextView tv = tabView.findViewById(R.id.tv_name);
            tv.setText(platform.getPlatformName());
            // The logo URL is AppState.imageBaseUrl with the platform's logo path appended.
            Glide.with(getContext()).load(AppState.imageBaseUrl + platform.getAppLogoImg()).override(300).into(iv);
            tabLotteryPlatform.addTab(tabLotteryPlatform.newTab().setCustomView(tabView));
        }
        tabLotteryPlatform.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                ImageView iv_platform = view.findViewById(R.id.iv_platform);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setVisibility(View.VISIBLE);
                iv_platform.setVisibility(View.GONE);
                // For example, with three platforms, selecting tab 2 gives platforms.get(1) and
                // its code.
                if (tab.getPosition() == 0) {
                    platformCode = "";
                } else {
                    selectedPlatform = platforms.get(tab.getPosition() - 1);
                    platformCode = platforms.get(tab.getPosition() - 1).getPlatformCode();
                }
                // Every selection, including going back to "All", reloads from the network.
                loadGames();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                ImageView iv_platform = view.findViewById(R.id.iv_platform);
                TextView tv_name = view.findViewById(R.id.tv_name);
                // An unselected tab shows only its logo, and the selected tab shows only its name.
                tv_name.setVisibility(View.GONE);
                iv_platform.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Marks "All" as the selected tab once the listener is attached.
        tabLotteryPlatform.getTabAt(0).select();
    }
    /**
     * The list is stored as a Serializable under "datas"; setupViews casts it back and removes
     * entries from it.
     */
    public static LotteryListFragment newInstance(ArrayList<GamePlatformEntity> datas) {
        LotteryListFragment fragment = new LotteryListFragment();
        Bundle args = new Bundle();
        args.putSerializable("datas", datas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lottery_list;
    }

    @Override
    public void setupViews() {
        // Expects arguments set by newInstance; without them getArguments() is null and this line
        // throws.
        platforms = (ArrayList<GamePlatformEntity>) getArguments().getSerializable("datas");
        // The "GT" platform is left out of this list
        Iterator<GamePlatformEntity> iterator = platforms.iterator();
        while (iterator.hasNext()) {
            GamePlatformEntity platform = iterator.next();
            if ("GT".equals(platform.getPlatformCode())) {
                iterator.remove();
            }
        }
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The 10dp spacing uses a span count of 2, which matches the grid's two columns.
        recyclerview.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 2, true));
        gameAdapter = new GameAdapter(R.layout.item_game_platform, null);
        recyclerview.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int i) {
                // If requireLogin returns false, no game is opened.
                if (!AppState.requireLogin(getContext()))
                    return;
                // The parameters are joined by ParamsUtil.map2Link after "?"; a HashMap does not
                // fix their order.
                Map<String, String> params = new HashMap<String, String>();
                params.put("UUID", AppState.tokenLiveData.getValue());
                params.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                params.put("linkType", "1");
                params.put("platformCode", gameAdapter.getItem(i).getPlatformCode());
                // For a single game, platformKey is filled from the game's full name.
                params.put("platformKey", gameAdapter.getItem(i).getFullName());
                params.put("gameType", gameAdapter.getItem(i).getGameType());
                params.put("gameCode", gameAdapter.getItem(i).getGameId());
                // Uses the language saved in preferences, "en" if none is saved, turned into a
                // locale tag.
                params.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
                String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(params);
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putBoolean("isGame", true);
                bundle.putString("title", gameAdapter.getItem(i).getGameName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // This first load runs before any tab exists, so platformCode is still null.
        loadGames();
        initTabs();
    }

    public void loadGames() {
        showLoading();
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // fragment's lifecycle.
        HttpHelper.getInstance().getRummy(platformCode, PlatformType.LOTTERY.getType()).to(RxLife.toMain(this))
                .subscribe(new Consumer<ListBaseEntity<SlotGameEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<SlotGameEntity> entity) throws Throwable {
                        // A successful load always brings the game grid back, even if an earlier
                        // failure had switched to the platform grid.
                        recyclerview.setVisibility(View.VISIBLE);
                        recyclerview_platform.setVisibility(View.GONE);
                        gameAdapter.setNewInstance(entity.getList());
                        hideLoading();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo info) throws Exception {
                        hideLoading();
                        // On failure the selected platform is offered in place of its games, so
                        // the user can still open it.
                        showPlatformGrid();

                    }
                });
    }

    /**
     * Used only by the fallback grid, one cell per platform, with the same cell layout as the game
     * grid.
     */
    public class GamePlatformAdapter extends BaseQuickAdapter<GamePlatformEntity, BaseViewHolder> {

        public GamePlatformAdapter(int layoutResId, @Nullable List<GamePlatformEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, GamePlatformEntity gamePlatformEntity) {
            baseViewHolder.setText(R.id.tv_name, gamePlatformEntity.getPlatformName());
            // DiskCacheStrategy.DATA keeps the downloaded image data on disk, and the placeholder
            // shows until the image loads.
            Glide.with(getContext()).load(AppState.imageBaseUrl + gamePlatformEntity.getAppLogoImg()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.pic_placeholder).override(300).into((ImageView) baseViewHolder.getView(R.id.iv_platform));
        }
    }


    /**
     * Binds each game's name and H5 image into the same cell layout the platform grid uses.
     */
    public class GameAdapter extends BaseAdapter<SlotGameEntity> {
        public GameAdapter(int layoutResId, List<SlotGameEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder baseViewHolder, SlotGameEntity item) {
            baseViewHolder.setText(R.id.tv_name, item.getGameName());
            Glide.with(getContext()).load(AppState.imageBaseUrl + item.getH5Img()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.pic_placeholder).override(300).into((ImageView) baseViewHolder.getView(R.id.iv_platform));
        }
    }

    // Shows the selected platform as a single entry in place of the game list
    private void showPlatformGrid() {
        // If no platform tab was ever chosen, an error leaves the current visibility unchanged.
        if (selectedPlatform == null)
            return;
        recyclerview.setVisibility(View.GONE);
        recyclerview_platform.setVisibility(View.VISIBLE);
        // The decoration count marks whether this grid is already set up. The first call adds one
        // decoration and the adapter, and later calls only swap in a one-item list, so decorations
        // and click listeners do not stack up.
        if (recyclerview_platform.getItemDecorationCount() >0) {
            ((GamePlatformAdapter) recyclerview_platform.getAdapter()).setList(Collections.singletonList(selectedPlatform));
            return;
        }
        List<GamePlatformEntity> games = new ArrayList<>();
        games.add(selectedPlatform);
        recyclerview_platform.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview_platform.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 2, true));
        final GamePlatformAdapter platformAdapter = new GamePlatformAdapter(R.layout.item_game_platform, games);
        recyclerview_platform.setAdapter(platformAdapter);
        platformAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                if (!AppState.requireLogin(getContext()))
                    return;
                Map<String, String> params = new HashMap<String, String>();
                Bundle bundle = new Bundle();
                // A platform whose maintain flag is "1" shows its maintenance remarks and is not
                // opened.
                if ("1".equals(platformAdapter.getItem(i).getMaintain())) {
                    showPlatformMessage(platformAdapter.getItem(i).getMaintainRemarks());
                    return;
                }
                params.put("platformCode", platformAdapter.getItem(i).getPlatformCode());
                params.put("platformKey", platformAdapter.getItem(i).getPlatformKey());
                // Adding "" turns gameType into a string; a null value becomes the text "null".
                params.put("gameType", platformAdapter.getItem(i).getGameType() + "");
                // The page title is the platform's full name, not a game name.
                bundle.putString("title", platformAdapter.getItem(i).getFullName());
                params.put("UUID", AppState.tokenLiveData.getValue());
                params.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                params.put("linkType", "1");
                params.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));
                String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(params);
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                bundle.putString("url", url);
                bundle.putBoolean("isGame", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
