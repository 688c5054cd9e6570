/*
 * Shows a searchable three-column grid of slot games for one platform at a time, under an image
 * banner and a strip of platform tabs. initView wires the views, starts the banner and platform
 * requests and sets up the list. The platform response builds the tabs and selects the one
 * matching the platformCode argument; the selection listener then stores that code and calls
 * refresh. loadData requests the current page for the search text and selected platform, and
 * passes the result to setListData or the error to onLoadFailed. Tapping a game passes a login
 * check, then opens GameWebActivity on a forward URL built from that game's fields.
 */
package com.gs.ic7.ui.games;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.network.entity.SlotGameEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.adapter.BannerImageAdapter;
import com.gs.ic7.ui.adapter.BaseAdapter;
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.Glide;

/**
 * 游戏列表
 */
public class SlotGameListFragment extends BaseFragment<SlotGameEntity> {


    /**
     * These view fields are filled by SlotGameListFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tab_slot_platform)
    public TabLayout tabSlotPlatform;
    @BindView(R.id.et_slot_search)
    public EditText etSlotSearch;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.iv_search_delete)
    public ImageView ivSearchDelete;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Platform code passed to newInstance and read from the arguments in initView; it is used only
     * to choose which tab starts selected.
     */
    public String initialPlatformCode;
    /**
     * Platforms from the tab request, in tab order, so a tab position indexes straight into this
     * list; it is null until that response arrives.
     */
    public List<GamePlatformEntity> platforms;
    public SlotGameAdapter gameAdapter;
    /**
     * 选中的平台code
     */
    public String selectedPlatformCode;

    public SlotGameListFragment() {
    }

    /**
     * Stores the code under the "platformCode" argument key that initView reads back; a null code
     * matches no platform, so the first tab is selected.
     */
    public static SlotGameListFragment newInstance(String platformCode) {
        SlotGameListFragment fragment = new SlotGameListFragment();
        Bundle args = new Bundle();
        args.putString("platformCode", platformCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slot_game_list;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.slots);
        tvTitle.setAllCaps(true);
        ivBack.setOnClickListener(v -> goBack());
        initBanner();
        // Needs the arguments set by newInstance; the platform response later compares each
        // platform's code against this value.
        initialPlatformCode = getArguments().getString("platformCode");
        initPlatformTabs();//初始化游戏平台tabs
        // Three columns with a 10 dp gap; the adapter starts with no data, and rows arrive through
        // setListData in loadData.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        SlotGameAdapter adapter = new SlotGameAdapter(R.layout.item_slot_game, null);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(getContext(), 10)));
        initList(adapter, refreshLayout, false);//初始化列表控制器
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // If the login check fails, nothing opens; otherwise the game is launched through the
            // server's forward endpoint.
            if (!AppState.requireLogin(getContext()))
                return;
            Map<String, String> params = new HashMap<>();
            // The query carries the session token, the device ID and the tapped game's platform
            // code, key, type and ID.
            params.put("UUID", AppState.tokenLiveData.getValue());
            params.put("deviceId", PhoneUtil.getInstance().getDeviceID());
            params.put("linkType", "1");
            params.put("platformCode", adapter.getItem(position).getPlatformCode());//平台code
            params.put("platformKey", adapter.getItem(position).getFullName());//平台key
            params.put("gameType", adapter.getItem(position).getGameType());//游戏类型
            params.put("gameCode", adapter.getItem(position).getGameId());//游戏ID
            // The saved language setting, "en" if none is saved, is turned into a locale tag by
            // MainActivity.toLocaleTag.
            params.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));//游戏语言
            // The URL is baseUrl plus "/api/game/forward?" plus the pairs joined by
            // ParamsUtil.map2Link; params is a HashMap, so the order of the pairs in the query is
            // not fixed.
            String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(params);
            Intent intent = new Intent(SlotGameListFragment.this.getActivity(), GameWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // GameWebActivity also receives the isGame flag and the game's name as its title.
            bundle.putBoolean("isGame", true);
            bundle.putString("title", adapter.getItem(position).getGameName());
            intent.putExtras(bundle);
            startActivity(intent);
        });
        etSlotSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows or hides the clear icon; typing does not reload the list, because a
                // search runs only from onViewClicked.
                if (s.toString().length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 初始化游戏平台tabs
     */
    private void initPlatformTabs() {
        // RxLife.toMain delivers the platform list on the main thread and ties the request to this
        // fragment's lifecycle.
        HttpHelper.getInstance().getPlatform(PlatformType.SLOTS.getType())
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<GamePlatformEntity> listBaseEntity) throws Throwable {
                        // This is assigned before any tab is selected: the selection listener
                        // reads platforms. Tabs are added unselected.
                        platforms = listBaseEntity.getList();
                        for (GamePlatformEntity gamePlatformEntity : listBaseEntity.getList()) {
                            tabSlotPlatform.addTab(tabSlotPlatform.newTab().setText(gamePlatformEntity.getFullName()), false);
                        }
                        // Stays 0 (the first tab) when no platform matches initialPlatformCode or
                        // that code is null; the loop does not stop at a match, so if several
                        // match, the last one wins.
                        int platformIndex = 0;
                        for (int i = 0; i < listBaseEntity.getList().size(); i++) {
                            GamePlatformEntity gamePlatformEntity = listBaseEntity.getList().get(i);
                            if (gamePlatformEntity.getPlatformCode().equals(initialPlatformCode)) {
                                platformIndex = i;
                            }
                            // Each tab's plain text is replaced by a custom view holding the
                            // platform logo, loaded at an override size of 600, and the platform
                            // name in white.
                            View view = View.inflate(getContext(), R.layout.slot_tab, null);
                            ImageView imageView = view.findViewById(R.id.iv_slot_logo);
                            TextView textView = view.findViewById(R.id.tv_slot_name);
                            textView.setText(gamePlatformEntity.getFullName());
                            textView.setTextColor(getResources().getColor(R.color.white));
                            Glide.with(getContext()).load(AppState.imageBaseUrl + gamePlatformEntity.getAppLogoImg()).override(600)
                                    .into(imageView);
                            tabSlotPlatform.getTabAt(i).setCustomView(view);
                        }
                        // Selecting the tab fires onTabSelected, which sets the code and
                        // refreshes: the one first load.
                        tabSlotPlatform.selectTab(tabSlotPlatform.getTabAt(platformIndex));
                    }
                });
        // Each selection stores the platform code at the tab's position in platforms and calls
        // refresh; reselecting the current tab does nothing.
        tabSlotPlatform.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedPlatformCode = platforms.get(tab.getPosition()).getPlatformCode();
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // The banner starts empty and is filled by the "GameBannerForSlots" image request; a tap
        // passes that image's click link, with the banner view, to BannerClick.
        BannerImageAdapter bannerAdapter = new BannerImageAdapter(null);
        banner.setAdapter(bannerAdapter);
        banner.getViewPager2().addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 1, true, false));
        banner.setIndicator(new RectangleIndicator(getContext()));
        HttpHelper.getInstance().fetchImg("GameBannerForSlots")
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<List<FetchImgEntity>>() {
                    @Override
                    public void accept(List<FetchImgEntity> bannerImgLinkEntities) throws Throwable {
                        bannerAdapter.setDatas(bannerImgLinkEntities);
                        bannerAdapter.notifyDataSetChanged();
                    }
                });
        //设置点击事件
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                BannerClick.click(banner, bannerAdapter.getData(position).getImgClickLink());
            }
        });
    }

    @Override
    public void loadData() {
        // The keyword is the current search box text and may be empty; together with
        // selectedPlatformCode and the base class's page, it forms the request.
        String keyword = etSlotSearch.getText().toString();
        HttpHelper.getInstance()
                .getGameList(keyword, selectedPlatformCode, page)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<ListBaseEntity<SlotGameEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<SlotGameEntity> slotGameEntityListBaseEntity) throws Throwable {
                        setListData(slotGameEntityListBaseEntity);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo e) throws Exception {
                        onLoadFailed();
                    }
                });
    }

    @OnClick({R.id.iv_search, R.id.iv_search_delete})
    public void onViewClicked(View view) {
        // The clear icon empties the box, which hides the icon through the TextWatcher, then
        // reloads the list with no keyword.
        if (view.getId() == R.id.iv_search_delete) {
            etSlotSearch.setText("");
            refresh();
        } else {
            // The search icon does nothing while the box is empty; otherwise it hides the keyboard
            // and reloads the list with the text as the keyword.
            if (etSlotSearch.getText().length() > 0) {
                hideKeyboard();
                refresh();
            }
        }
    }

    /**
     * An inner class rather than a static one, so getContext() reaches the fragment's context for
     * Glide.
     */
    public class SlotGameAdapter extends BaseAdapter<SlotGameEntity> {

        public SlotGameAdapter(int layoutResId, List<SlotGameEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder helper, SlotGameEntity item) {
            helper.setText(R.id.tv_game, item.getGameName());
            // The image URL is AppState.imageBaseUrl plus the game's H5 image path, loaded at size
            // 300 with 5 dp rounded corners; DiskCacheStrategy.DATA keeps the fetched source data
            // on disk.
            Glide.with(getContext()).load(AppState.imageBaseUrl + item.getH5Img()).diskCacheStrategy(DiskCacheStrategy.DATA).override(300)
                    .transform(new RoundedCorners(ScreenUtil.dp2px(getContext(), 5))).into((ImageView) helper.getView(R.id.iv_game));
        }
    }
}
