/*
 * Shows a banner carousel above a vertical list of game platforms from one category, chosen by the
 * int "type" argument that newInstance stores. initView reads that argument and builds the banner.
 * It then creates an empty adapter and maps type 0, 2 or 3 to the LIVE, FISH or LOTTERY platform
 * request; any other value requests nothing, so the list stays empty. Both requests deliver on the
 * main thread, tied to this fragment's lifecycle through RxLife. A tapped platform either opens an
 * in-app betting screen, shows maintenance remarks, or opens GameWebActivity with a forward URL
 * built from the item and the session.
 */
package com.gs.ic7.ui.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;
import org.jetbrains.annotations.Nullable;

/**
 * 游戏列表
 *
 */
public class GameListFragment extends BaseFragment {

    /**
     * Filled by GameListFragment_ViewBinding from R.id.recyclerview and set back to null by its
     * unbind.
     */
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview; // 游戏平台列表
    @BindView(R.id.banner)
    public Banner banner; // 轮播

    /**
     * Copied from the "type" argument in initView and used only to pick which platform category to
     * load.
     */
    public int platformType; // 平台类型
    public PlatformAdapter platformAdapter; // 平台列表 adapter

    /**
     * initView reads the "type" key back with getArguments(), so the fragment needs to be created
     * here rather than through the bare constructor.
     */
    public static GameListFragment newInstance(int platformType) {
        Bundle args = new Bundle();
        args.putInt("type", platformType);

        GameListFragment fragment = new GameListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void initView() {
        this.platformType = getArguments().getInt("type");
        // The banner is wired before the list so its image request starts first; the two requests
        // are independent.
        this.setupBanner();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Passing null data starts the adapter empty until loadPlatforms replaces its list.
        platformAdapter = new PlatformAdapter(R.layout.item_game_platform, null);

        // 游戏列表数据
        switch (platformType) {
            // For example, type 2 sends PlatformType.FISH.getType() to getPlatform; type 1 or 4
            // match no case and load nothing.
            case 0:
                loadPlatforms(PlatformType.LIVE.getType());
                break;
            case 2:
                loadPlatforms(PlatformType.FISH.getType());
                break;
            case 3:
                loadPlatforms(PlatformType.LOTTERY.getType());
                break;
        }

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(platformAdapter);
        // Adds 10dp of spacing between platform rows.
        recyclerview.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 1));
        platformAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Nothing below runs unless AppState.requireLogin returns true.
                if (!AppState.requireLogin(getContext())) return;

                // A lottery-type platform whose code is "GT" stays in the app and navigates to
                // betting_game_fragment. Its key goes under "paltformKey", spelled as shown, so
                // the destination must read that exact key.
                if (platformAdapter.getItem(position).getGameType() == PlatformType.LOTTERY.getType() && platformAdapter.getItem(position).getPlatformCode().equals("GT")) {
                    Bundle args = new Bundle();
                    args.putString("paltformKey", platformAdapter.getItem(position).getPlatformKey());
                    GameListFragment.this.navigateTo(R.id.betting_game_fragment, args);
                    return;
                }
                Map<String, String> params = new HashMap<>();
                Bundle bundle = new Bundle();
                if (platformAdapter instanceof PlatformAdapter) {
                    // A maintain value of "1" shows the remarks and stops before any URL is built;
                    // any other value, including null, continues.
                    if ("1".equals(platformAdapter.getItem(position).getMaintain())) {
                        showMaintainRemarks(platformAdapter.getItem(position).getMaintainRemarks());
                        return;
                    }
                    params.put("platformCode", platformAdapter.getItem(position).getPlatformCode());
                    params.put("platformKey", platformAdapter.getItem(position).getPlatformKey());
                    params.put("gameType", "" + platformAdapter.getItem(position).getGameType());
                    bundle.putString("title", platformAdapter.getItem(position).getFullName());
                }

                // Session token, device id, link type and language are added to every forward
                // request. The language comes from the stored "language" preference, defaulting to
                // "en", and is converted by MainActivity.toLocaleTag.
                params.put("UUID", AppState.tokenLiveData.getValue());
                params.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                params.put("linkType", "1");
                params.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));

                // The query string is built from a HashMap, so parameter order is not fixed. An
                // example is baseUrl + "/api/game/forward?" followed by platformCode, platformKey,
                // gameType, UUID, deviceId, linkType and lang.
                String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(params);
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                bundle.putString("url", url);
                // The url, the title set above and the isGame flag all travel as intent extras to
                // GameWebActivity.
                bundle.putBoolean("isGame", true);
                intent.putExtras(bundle);
                GameListFragment.this.startActivity(intent);
            }
        });
    }

    // 加载游戏列表
    private void loadPlatforms(int type) {
        // Each showLoading is matched by a hideLoading in both the success and error callbacks, so
        // the indicator clears either way.
        showLoading();
        HttpHelper.getInstance()
                .getPlatform(type)
                .to(RxLife.toMain(GameListFragment.this))
                .subscribe(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<GamePlatformEntity> entity) throws Throwable {
                        // setNewInstance replaces the whole list with the response, so a repeated
                        // load does not append duplicates.
                        platformAdapter.setNewInstance(entity.getList());
                        hideLoading();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo info) throws Exception {
                        hideLoading();
                    }
                });
    }

    private void setupBanner() {
        // The adapter starts with no images; the request below fills it once the "GamesBanner"
        // images arrive.
        BannerImageAdapter bannerAdapter = new BannerImageAdapter(null);
        banner.setAdapter(bannerAdapter);
        // Puts 10dp of spacing between pages of the banner's inner ViewPager2.
        banner.getViewPager2().addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 1, true, false));
        banner.setIndicator(new RectangleIndicator(getContext()));

        // 加载轮播
        HttpHelper.getInstance()
                .fetchImg("GamesBanner")
                .to(RxLife.toMain(GameListFragment.this))
                .subscribe(new Consumer<List<FetchImgEntity>>() {
                    @Override
                    public void accept(List<FetchImgEntity> datas) throws Throwable {
                        bannerAdapter.setDatas(datas);
                        // setDatas only swaps the data, so notifyDataSetChanged is what redraws
                        // the banner pages.
                        bannerAdapter.notifyDataSetChanged();
                    }
                });
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Looks up the clicked item by position and hands its click link, together with
                // the banner view, to BannerClick.click.
                BannerClick.click(banner, bannerAdapter.getData(position).getImgClickLink());
            }
        });
    }

    /**
     * Inner class; each row only loads the platform's logo into R.id.iv_platform.
     */
    public class PlatformAdapter extends BaseQuickAdapter<GamePlatformEntity, BaseViewHolder> {
        public PlatformAdapter(int layoutResId, @Nullable List<GamePlatformEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, GamePlatformEntity item) {
            // The image URL is AppState.imageBaseUrl followed by the item's app logo path, decoded
            // at 600px and cropped with 5dp rounded corners.
            Glide.with(getContext()).load(AppState.imageBaseUrl + item.getAppLogoImg()).override(600)
                    .transform(new RoundedCorners(ScreenUtil.dp2px(getContext(),5))).into((ImageView) helper.getView(R.id.iv_platform));
        }
    }
}
