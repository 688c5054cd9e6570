/*
 * Shows live casino games in a two-column grid under a banner, with two tab rows that narrow what
 * the grid shows. setupViews wires the banner, the grid and its click handling, then starts two
 * separate requests: one loads the games and game types and builds the type tabs, the other loads
 * the platforms and builds the platform tabs. Type tabs write platformKey and platform tabs write
 * platformCode. Both tab listeners call filterGames, which applies both fields to the stored
 * gameList, so a choice in one row keeps the other row's choice. Tapping a game builds a
 * forwarding URL and opens it in the app's web screen or through a view intent.
 */
package com.gs.ic7.ui.games;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.base.PlatformType;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.LiveCasinoGameEntity;
import com.gs.ic7.network.entity.PlatformPicInfoEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.adapter.BannerImageAdapter;
import com.gs.ic7.util.BannerClick;
import com.gs.ic7.util.ParamsUtil;
import com.gs.ic7.util.PhoneUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;
import com.luck.picture.lib.tools.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.core.AppState;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import org.jetbrains.annotations.Nullable;

public class LiveCasinoFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.tab_live_casino)
    public TabLayout tabLiveCasino;
    @BindView(R.id.tab_live_platform)
    public TabLayout tabLivePlatform;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.indicator)
    public RectangleIndicator indicator;

    /**
     * Filled by loadGames. Type tab position n refers to index n-1 here, because position 0 is the
     * All tab.
     */
    public List<LiveCasinoGameEntity.GameTypesBean> gameTypes;
    /**
     * Full unfiltered list from the last successful load. filterGames reads it on every tab change
     * and may return this same list to the adapter.
     */
    public List<LiveCasinoGameEntity.ListBean> gameList;
    /**
     * Game-type filter, written by the type tab listener; an empty value means no type filter.
     */
    public String platformKey = "";
    /**
     * Platform filter, written by the platform tab listener; an empty value means no platform
     * filter.
     */
    public String platformCode = "";

    public static LiveCasinoFragment newInstance() {
        return new LiveCasinoFragment();
    }

    /**
     * Returns null until games have loaded, and the stored list itself when both filters are
     * empty. Otherwise it builds a new list and tests each item only against the non-empty fields.
     * For example, with platformKey empty and platformCode "X", only items whose platform code is
     * X are kept. With both fields set, an item must match both.
     */
    private List<LiveCasinoGameEntity.ListBean> filterGames() {
        if (gameList == null) return null;
        if (TextUtils.isEmpty(platformKey) && TextUtils.isEmpty(platformCode)) return gameList;
        List<LiveCasinoGameEntity.ListBean> games = new ArrayList<>();
        for (LiveCasinoGameEntity.ListBean item : gameList) {
            if (TextUtils.isEmpty(platformKey) && !TextUtils.isEmpty(platformCode)) {
                if (platformCode.equals(item.getPlatformCode())) {
                    games.add(item);
                }
            } else if (!TextUtils.isEmpty(platformKey) && TextUtils.isEmpty(platformCode)) {
                if (platformKey.equals(item.getPlatformKey())) {
                    games.add(item);
                }
            } else {
                if (platformKey.equals(item.getPlatformKey()) && platformCode.equals(item.getPlatformCode())) {
                    games.add(item);
                }
            }
        }
        return games;
    }

    private List<LiveCasinoGameEntity.ListBean> filterByPlatformKey(String platformKey) {
        if (TextUtils.isEmpty(platformKey)) return gameList;
        List<LiveCasinoGameEntity.ListBean> filter = new ArrayList<>();
        for (LiveCasinoGameEntity.ListBean item : gameList) {
            if (item.getPlatformKey().equals(platformKey)) {
                filter.add(item);
            }
        }
        return filter;
    }

    private void loadPlatformTabs() {
        HttpHelper.getInstance().getPicInfo(PlatformType.LIVE.getType())
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<List<PlatformPicInfoEntity>>() {
                    @Override
                    public void accept(List<PlatformPicInfoEntity> platformPicInfoEntities) throws Throwable {
                        // "全部"
                        View customAll = View.inflate(getContext(), R.layout.live_platform_tab, null);
                        // The All tab shows its text and hides its icon because it starts
                        // selected. Its tinted icon appears only after another tab is chosen and
                        // onTabUnselected swaps the two views.
                        ImageView ivAll = customAll.findViewById(R.id.iv_platform);
                        TextView tvAll = customAll.findViewById(R.id.tv_name);
                        tvAll.setVisibility(View.VISIBLE);
                        ivAll.setVisibility(View.GONE);
                        ivAll.setImageResource(R.drawable.img_all);
                        ivAll.setColorFilter(getResources().getColor(R.color.color_brown));
                        tvAll.setText(R.string.all);
                        tabLivePlatform.addTab(tabLivePlatform.newTab().setCustomView(customAll));

                        // Adds one tab per platform in response order, so tab position p refers to
                        // platformPicInfoEntities index p-1.
                        for (PlatformPicInfoEntity platformPicInfoEntity : platformPicInfoEntities) {
                            View custom = View.inflate(getContext(), R.layout.live_platform_tab, null);
                            ImageView iv = custom.findViewById(R.id.iv_platform);
                            TextView tvName = custom.findViewById(R.id.tv_name);
                            tvName.setText(platformPicInfoEntity.getPlatformName());
                            // The logo loads into the icon view. This code does not set whether
                            // the icon or the name shows first, so the tab layout decides that.
                            Glide.with(getContext())
                                    .load(platformPicInfoEntity.getLogoImg())
                                    .override(600)
                                    .into(iv);
                            tabLivePlatform.addTab(tabLivePlatform.newTab().setCustomView(custom));
                        }
                        // Tab 0 is selected before the listener is registered, so no filtering
                        // runs here and the grid keeps whatever loadGames gives it.
                        tabLivePlatform.getTabAt(0).select();
                        tabLivePlatform.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // The selected tab shows its name in place of its icon.
                                View customView = tab.getCustomView();
                                ImageView iv = customView.findViewById(R.id.iv_platform);
                                TextView tvName = customView.findViewById(R.id.tv_name);
                                tvName.setVisibility(View.VISIBLE);
                                iv.setVisibility(View.GONE);
                                // Position 0 clears the platform filter. Any other position takes
                                // the code of the platform at index position-1. The type row's
                                // platformKey is left as it is.
                                if (tab.getPosition() == 0) {
                                    platformCode = "";
                                } else {
                                    PlatformPicInfoEntity entity = platformPicInfoEntities.get(tab.getPosition() - 1);
                                    platformCode = entity.getPlatformCode();
                                }
                                // If this runs before games have loaded, filterGames returns null
                                // and the adapter receives null.
                                List<LiveCasinoGameEntity.ListBean> filterList = filterGames();
                                adapter.setNewInstance(filterList);
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                                // Puts the icon back, so only the selected tab shows a name.
                                View customView = tab.getCustomView();
                                ImageView iv = customView.findViewById(R.id.iv_platform);
                                TextView tvName = customView.findViewById(R.id.tv_name);
                                tvName.setVisibility(View.GONE);
                                iv.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });

                    }
                }, new OnError() {
                    // The error is ignored, and the platform row gets no tabs.
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {

                    }
                });
    }

    private void loadGames() {
        // Shows the loading indicator. Both the success and the error callback hide it again.
        showLoading();
        HttpHelper.getInstance().getLiveGameList("")
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<LiveCasinoGameEntity>() {
                    @Override
                    public void accept(LiveCasinoGameEntity liveCasinoGameEntity) throws Throwable {
                        hideLoading();
                        // Both lists are stored before setupGameTypeTabs runs, because the type
                        // tab listener indexes gameTypes and filters gameList.
                        gameList = liveCasinoGameEntity.getList();
                        gameTypes = liveCasinoGameEntity.getGameTypes();
                        setupGameTypeTabs();
                        // Shows the full list even if a platform tab was already chosen. The
                        // filter is applied again only on the next tab change.
                        adapter.setNewInstance(gameList);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        hideLoading();
                        // On failure the grid is cleared and the empty layout takes its place.
                        adapter.setNewInstance(null);
                        adapter.setEmptyView(R.layout.empty_view);
                    }
                });
    }

    private void initBanner(){
        // The banner adapter starts with no data and is filled when the image request returns. The
        // click listener below is set on the same adapter instance.
        BannerImageAdapter mBannerAdapter = new BannerImageAdapter(null);

        banner.setAdapter(mBannerAdapter);
        ViewPager2 viewPager2 = banner.getViewPager2();
        // Adds a space decoration of 10dp, converted to pixels, to the banner's pager.
        viewPager2.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 1,true, false));
        banner.setIndicator(indicator, false);

        HttpHelper.getInstance().fetchImg("GameBannerForLive")
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<List<FetchImgEntity>>() {
                    @Override
                    public void accept(List<FetchImgEntity> fetchImgEntities) throws Throwable {
                        mBannerAdapter.setDatas(fetchImgEntities);
                        mBannerAdapter.notifyDataSetChanged();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        // If the image request fails, the banner is hidden.
                        banner.setVisibility(View.GONE);
                    }
                });

        mBannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The clicked entry is read back from the adapter by position.
                BannerClick.click(banner, mBannerAdapter.getData(position).getImgClickLink());
            }
        });
    }

    /**
     * Builds the type row: an All tab at position 0, then one tab per gameTypes entry in order, so
     * tab n refers to gameTypes index n-1.
     */
    private void setupGameTypeTabs() {
        tabLiveCasino.addTab(tabLiveCasino.newTab().setText(R.string.all));
        for (LiveCasinoGameEntity.GameTypesBean gameType : gameTypes) {
            String title = null;
            // The stored language defaults to "en". Only "hi" selects the getInName title; every
            // other value uses getEnName.
            String language = SPUtils.getInstance().getString("language", "en");
            if (language.equals("hi")) {
                title = gameType.getInName();
            } else {
                title = gameType.getEnName();
            }
            tabLiveCasino.addTab(tabLiveCasino.newTab().setText(title));
        }
        // Tab 0 is selected before the listener is added, so no filtering runs during setup.
        tabLiveCasino.getTabAt(0).select();
        tabLiveCasino.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 clears the type filter. Otherwise platformKey becomes the type of
                // gameTypes[position-1], and filterGames combines it with the current
                // platformCode.
                if (tab.getPosition() == 0) {
                    platformKey = "";
                } else {
                    LiveCasinoGameEntity.GameTypesBean gameType = gameTypes.get(tab.getPosition() - 1);
                    platformKey = gameType.getType();
                }
                List<LiveCasinoGameEntity.ListBean> filterList = filterGames();
                if (filterList.size() < 1) {
                    // the empty view only shows once the previous list is cleared
                    adapter.setNewInstance(filterList);
                    adapter.setEmptyView(R.layout.empty_view);
                } else {
                    adapter.setNewInstance(filterList);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_casino;
    }

    @Override
    public void setupViews() {
        // Order matters here: adapter is assigned before loadGames and loadPlatformTabs start,
        // because both of their callbacks call adapter.setNewInstance.
        initBanner();
        // Sets a two-column grid with 10dp spacing.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new GameAdapter(R.layout.item_game_platform, null);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 2, true));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                // The game opens only when AppState.requireLogin returns true.
                if (!AppState.requireLogin(getContext())) return;
                Map<String, String> params = new HashMap<>();
                Bundle bundle = new Bundle();
                params.put("platformCode", adapter.getItem(position).getPlatformCode());
                params.put("platformKey", adapter.getItem(position).getFullName());
                params.put("gameType", "" + adapter.getItem(position).getGameType());
                // UUID carries the current token from AppState. lang is the stored language,
                // defaulting to "en", passed through MainActivity.toLocaleTag.
                params.put("UUID", AppState.tokenLiveData.getValue());
                params.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                params.put("linkType", "1");
                params.put("gameCode", adapter.getItem(position).getGameId());
                String language = SPUtils.getInstance().getString("language", "en");
                params.put("lang", MainActivity.toLocaleTag(language));
                // The URL is HttpHelper.baseUrl plus /api/game/forward, followed by the params
                // encoded by ParamsUtil.map2Link.
                String url = HttpHelper.baseUrl +"/api/game/forward?" + ParamsUtil.map2Link(params);
                bundle.putString("title", adapter.getItem(position).getGameName());
                bundle.putString("url", url);
                bundle.putBoolean("isGame", true);
                Intent intent = new Intent();
                // VENUS2 and SEXY2 games open in GameWebActivity, which receives the title, url
                // and isGame extras. Every other platform is sent as an ACTION_VIEW intent on the
                // same URL, handled by whichever app the system picks, with the same extras
                // attached.
                if ("VENUS2".equals(adapter.getItem(position).getPlatformCode()) || "SEXY2".equals(adapter.getItem(position).getPlatformCode())) {
                    intent.setClass(getActivity(), GameWebActivity.class);
                } else {
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        loadGames();
        loadPlatformTabs();
    }

    /**
     * Created in setupViews. The tab listeners and network callbacks all use it, so none of them
     * may run before setupViews.
     */
    public GameAdapter adapter;

    /**
     * Binds one game per grid cell. The image URL is AppState.imageBaseUrl joined with the item's
     * h5 image path, a placeholder shows while it loads, and the game name is set as the text.
     */
    public class GameAdapter extends BaseQuickAdapter<LiveCasinoGameEntity.ListBean, BaseViewHolder> {

        public GameAdapter(int layoutResId, @Nullable List<LiveCasinoGameEntity.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, LiveCasinoGameEntity.ListBean item) {
            Glide.with(getContext())
                    .load(AppState.imageBaseUrl + item.getH5Img())
                    .placeholder(R.drawable.pic_placeholder)
                    .override(600)
                    .into((ImageView) holder.getView(R.id.iv_platform));
            holder.setText(R.id.tv_name, item.getGameName());
        }
    }
}
