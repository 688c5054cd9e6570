/*
 * Builds the home screen: an image banner, a scrolling notice line, game platform entries grouped
 * by type, and a three-column grid of help articles. loadData starts each part, and each network
 * result comes back through RxLife on the main thread, tied to this fragment's lifecycle, before
 * it fills the views bound by ButterKnife. Only the banner list is kept between loads in
 * fetchImgList; notices, platforms and articles are requested again each time. The platform
 * response is a JSON map keyed by platform type number: sports, chess and lottery entries become
 * stacked images, and live entries fill a two-row horizontal list. A tap either navigates inside
 * the app, shows a maintenance message, or opens GameWebActivity on a forward URL built from the
 * platform fields, the token, the device id and the language.
 */
package com.gs.ic7.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.base.PlatformType;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.network.entity.PublicInfoEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.adapter.BannerImageAdapter;
import com.gs.ic7.ui.adapter.MatchsAdapter;
import com.gs.ic7.ui.cricket.InfoListDialogFragment;
import com.gs.ic7.ui.sign.HelpCenterFragment;
import com.gs.ic7.util.BannerClick;
import com.gs.ic7.util.LeftLinearSnapHelper;
import com.gs.ic7.util.ParamsUtil;
import com.gs.ic7.util.PhoneUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;
import com.luck.picture.lib.tools.SPUtils;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import app.core.AppState;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.ScreenUtils;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import org.jetbrains.annotations.Nullable;

public class HomeFragment extends BaseFragment
{
    @BindView(R.id.recycler_live_casino)
    public RecyclerView recycler_live_casino;
    @BindView(R.id.recycler_view_artical)
    public RecyclerView recycler_view_artical;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.public_info)
    public MarqueeView publicInfo;
    @BindView(R.id.ll_public_info)
    public View llPublicInfo;
    @BindView(R.id.ll_sports)
    public LinearLayout ll_sports;
    @BindView(R.id.iv_live_right)
    public View iv_live_right;
    @BindView(R.id.iv_live_left)
    public View iv_live_left;
    @BindView(R.id.tv_live_more)
    public View tv_live_more;
    @BindView(R.id.ll_rummy)
    public LinearLayout ll_rummy;
    @BindView(R.id.ll_lottery)
    public LinearLayout ll_lottery;
    /**
     * Banner images from the last "homeBanner" response; while null, loadData requests them, and
     * after that it rebuilds the banner from this list without a request.
     */
    public List<FetchImgEntity> fetchImgList;
    /**
     * Notices from the last notice-list response, handed to the dialog opened by tapping the
     * marquee; null until a response arrives.
     */
    public List<PublicInfoEntity> publicInfoList;

    /**
     * Starts four loads that each update their own views, so their results may arrive in any
     * order.
     */
    @Override
    public void loadData() {
        if (fetchImgList == null) {
            requestBanners();
        } else {
            setupBanner(fetchImgList);
        }

        loadPublicNotices();
        requestGamePlatforms();
        setupArticleList();
    }

    private void loadPublicNotices() {
        HttpHelper.getInstance().getNoticeList()
                .to(RxLife.toMain(this))
                .subscribe(res -> {
                    // The notice strip is made visible only when a response arrives, so until then
                    // it keeps the visibility set in the layout.
                    llPublicInfo.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    publicInfoList = res.getList();
                    // Each notice gets two leading tabs and a long trailing run of tabs so notices
                    // are spaced apart in the single scrolling line; for notices "A" and "B" the
                    // text is two tabs, A, the long run, two tabs, B, the long run.
                    for (int i = 0; i < res.getList().size(); i++) {
                        stringBuilder.append("\t\t")
                                .append(res.getList().get(i).getContent())
                                .append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
                    }
                    publicInfo.setContent(stringBuilder.toString());
                    // The listener is set again on every response; it opens the dialog with
                    // whatever publicInfoList holds when tapped.
                    publicInfo.setOnClickListener(v -> showPublicInfoDialog());
                });
    }

    private void requestBanners() {
        HttpHelper.getInstance().fetchImg("homeBanner")
                .to(RxLife.toMain(this))
                .subscribe(fetchImgEntities -> {
                    // Stored before building so later loadData calls reuse the list instead of
                    // requesting again.
                    fetchImgList = fetchImgEntities;
                    setupBanner(fetchImgList);
                });
    }

    private void setupBanner(List<FetchImgEntity> imgList) {
        // A new adapter is made on each call, replacing the previous one along with its click
        // listener.
        BannerImageAdapter bannerAdapter = new BannerImageAdapter(null);
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new RectangleIndicator(requireContext()), true);
        // The pager keeps its decoration when the banner is set up again, so it is added once.
        if (banner.getViewPager2().getItemDecorationCount() == 0) {
            banner.getViewPager2().addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(16), 1, true, false));
        }
        bannerAdapter.setDatas(imgList);
        bannerAdapter.notifyDataSetChanged();
        // The clicked entry is read back from the adapter by position, and its link goes to
        // BannerClick with MainActivity's nav host container, so the host activity must be
        // MainActivity.
        bannerAdapter.setOnBannerListener((data, position) -> BannerClick.click(((MainActivity) getActivity()).navHostContainer, bannerAdapter.getData(position).getImgClickLink()));
    }

    private void setupArticleList() {
        // The adapter starts from AppState.helpArticles, which may still be null; in that case the
        // list fills when the request below returns.
        recycler_view_artical.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        MatchsAdapter.FootAdapter footAdapter = new MatchsAdapter.FootAdapter(R.layout.text, AppState.helpArticles);
        recycler_view_artical.setAdapter(footAdapter);
        if (AppState.helpArticles == null) {
            // MainActivity's request for the articles is still on its way when this first tab opens.
            HttpHelper.getInstance().getQuestions().to(RxLife.toMain(this)).subscribe(list -> {
                // Saved into AppState so later calls build the grid from it without another
                // request.
                AppState.helpArticles = list;
                footAdapter.setNewInstance(list);
            });
        }
        footAdapter.setOnItemClickListener((adapter, view, p) -> {
            Bundle bundle = new Bundle();
            // The tapped article is turned into a URL by HelpCenterFragment.articleUrl and passed
            // to web_fragment under "url".
            bundle.putString("url", HelpCenterFragment.articleUrl(footAdapter.getItem(p)));
            navigate(R.id.web_fragment, bundle);
        });
    }

    private void requestGamePlatforms() {
        // The response arrives as a raw string and is parsed in applyPlatformGames; errors go to a
        // handler with an empty body, so the sections keep their current content.
        HttpHelper.getInstance().allGamePlatform()
                .to(RxLife.toMain(this))
                .subscribe(this::applyPlatformGames, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {

                    }
                });
    }

    private void applyPlatformGames(String result) {
        // Map keys are the platform type numbers as strings, so a type whose getType() returns n
        // is found under String.valueOf(n); a type missing from the map leaves its section
        // untouched.
        Type type = new TypeToken<Map<String, GamePlatformEntity[]>>() {
        }.getType();
        Map<String, GamePlatformEntity[]> map = new Gson().fromJson(result, type);
        GamePlatformEntity[] sportPlatforms = map.get(String.valueOf(PlatformType.SPORTS.getType()));
        if (sportPlatforms != null) {
            // Sports shows at most three platforms, while chess and lottery below show at most two
            // and the live list shows all of its entries.
            addGameIcons(ll_sports, sportPlatforms, 3);
        }

        GamePlatformEntity[] livePlatforms = map.get(String.valueOf(PlatformType.LIVE.getType()));
        if (livePlatforms != null) {
            setupLiveCasino(livePlatforms);
        }

        GamePlatformEntity[] rummyPlatforms = map.get(String.valueOf(PlatformType.CHESS.getType()));
        if (rummyPlatforms != null) {
            addGameIcons(ll_rummy, rummyPlatforms, 2);
        }

        GamePlatformEntity[] lotteryPlatforms = map.get(String.valueOf(PlatformType.LOTTERY.getType()));
        if (lotteryPlatforms != null) {
            addGameIcons(ll_lottery, lotteryPlatforms, 2);
        }
    }

    private void setupLiveCasino(GamePlatformEntity[] livePlatforms) {
        // setup a grid layout manager with horizontal orientation
        GridLayoutManager grid = new GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    // 返回：滑过1px时经历的时间(ms)
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel: at 480 dpi this is 150/480 = 0.3125 ms, so a
                        // 1000 px scroll takes about 312 ms, six times slower than
                        // LinearSmoothScroller's default of 25 ms per inch.
                        return 150f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        recycler_live_casino.setLayoutManager(grid);

        // Arrays.asList wraps the array in a fixed-size list, so this adapter's data cannot be
        // added to or removed from.
        List<GamePlatformEntity> list = Arrays.asList(livePlatforms);
        GameAdapter gameAdapter = new GameAdapter(R.layout.item_home_game_sport, list);
        recycler_live_casino.setAdapter(gameAdapter);
        // A list set up again keeps the snap helper attached the first time.
        if (recycler_live_casino.getOnFlingListener() == null) {
            // Attaching when no fling listener is present keeps a second snap helper from being
            // attached when the list is set up again.
            new LeftLinearSnapHelper().attachToRecyclerView(recycler_live_casino);
        }
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Slots platforms open their game list without a login check; every other type
                // must pass requireLogin first.
                if (gameAdapter.getItem(position).getGameType() == PlatformType.SLOTS.getType()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("platformCode", gameAdapter.getItem(position).getPlatformCode());
                    navigate(R.id.slot_game_list_fragment, bundle);
                    return;
                }

                if (!AppState.requireLogin(HomeFragment.this.getContext())) return;

                // A lottery platform whose code is "GT" opens betting_game_fragment, with its key
                // passed under the name "paltformKey".
                if (gameAdapter.getItem(position).getGameType() == PlatformType.LOTTERY.getType() && gameAdapter.getItem(position).getPlatformCode().equals("GT")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("paltformKey", gameAdapter.getItem(position).getPlatformKey());
                    navigate(R.id.betting_game_fragment, bundle);
                    return;
                }

                Map<String, String> json = new HashMap<>();
                Bundle bundle = new Bundle();
                if (gameAdapter instanceof GameAdapter) {
                    // A platform whose maintain flag is "1" shows its remarks and opens nothing.
                    if ("1".equals(gameAdapter.getItem(position).getMaintain())) {
                        showMaintainRemarks(HomeFragment.this, gameAdapter.getItem(position).getMaintainRemarks());
                        return;
                    }
                    json.put("platformCode", gameAdapter.getItem(position).getPlatformCode());
                    json.put("platformKey", gameAdapter.getItem(position).getPlatformKey());
                    json.put("gameType", "" + gameAdapter.getItem(position).getGameType());
                    bundle.putString("title", gameAdapter.getItem(position).getFullName());
                }
                // The query carries the current token, the device id, a linkType of "1" and the
                // language tag built from the stored "language" setting, which defaults to "en".
                json.put("UUID", AppState.tokenLiveData.getValue());
                json.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                json.put("linkType", "1");
                json.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));

                // For example, baseUrl followed by "/api/game/forward?" and the pairs joined by
                // ParamsUtil.map2Link; the page opens in GameWebActivity with the platform's full
                // name as its title.
                String newUrl = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(json);
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                bundle.putString("url", newUrl);
                bundle.putBoolean("isGame", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        iv_live_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item after the last one in view, so each tap moves on by a column.
                recycler_live_casino.smoothScrollToPosition(grid.findLastVisibleItemPosition() + 1);
            }
        });
        iv_live_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow always returns to the first item rather than stepping back one
                // column.
                recycler_live_casino.smoothScrollToPosition(0);
            }
        });
        tv_live_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).selectTab(2);
            }
        });
    }

    private void addGameIcons(LinearLayout ll, GamePlatformEntity[] platforms, int dataSize) {
        // A layout holding more than one child counts as already filled, so repeated loads do not
        // add the icons twice.
        if (ll.getChildCount() > 1) {
            return;
        }
        for (int i = 0; i < platforms.length; i++) {
            // Inflated without a parent so that the margin params built next decide its size when
            // it is added.
            ImageView iv = (ImageView) View.inflate(requireContext(), R.layout.item_home_game_sport, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int m = ScreenUtil.dp2px(16);
            layoutParams.setMargins(m, m, m, 0);
            // Logo URL is imageBaseUrl plus the platform's app logo path, loaded at 600 px with
            // corners rounded by 16 dp.
            Glide.with(this).load(AppState.imageBaseUrl + platforms[i].getAppLogoImg()).override(600).apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(16))))
                    .into(iv);
            ll.addView(iv, layoutParams);
            // Copied into a local so each icon's listener holds its own platform.
            GamePlatformEntity platform = platforms[i];
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in the same order as in the live list: slots first, then login,
                    // then the "GT" lottery case, then maintenance, then the forward URL.
                    if (platform.getGameType() == PlatformType.SLOTS.getType()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("platformCode", platform.getPlatformCode());
                        navigate(R.id.slot_game_list_fragment, bundle);
                    } else {
                        if (!AppState.requireLogin(HomeFragment.this.getContext())) return;
                        if (platform.getGameType() == PlatformType.LOTTERY.getType() && platform.getPlatformCode().equals("GT")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("paltformKey", platform.getPlatformKey());
                            navigate(R.id.betting_game_fragment, bundle);
                        } else {

                            Map<String, String> json = new HashMap<>();
                            Bundle bundle = new Bundle();
                            if (!"1".equals(platform.getMaintain())) {
                                json.put("platformCode", platform.getPlatformCode());
                                json.put("platformKey", platform.getPlatformKey());
                                json.put("gameType", "" + platform.getGameType());
                                bundle.putString("title", platform.getFullName());
                            } else {
                                showMaintainRemarksFromGrid(HomeFragment.this, platform.getMaintainRemarks());
                                return;
                            }
                            json.put("UUID", AppState.tokenLiveData.getValue());
                            json.put("deviceId", PhoneUtil.getInstance().getDeviceID());
                            json.put("linkType", "1");
                            json.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));

                            String newUrl = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(json);
                            Intent intent = new Intent(getActivity(), GameWebActivity.class);
                            bundle.putString("url", newUrl);
                            bundle.putBoolean("isGame", true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
            });
            // Stops after the entry at index dataSize - 1, so at most dataSize icons are added;
            // with five platforms and dataSize 2, only indices 0 and 1 are shown.
            if (i == dataSize - 1) {
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    private void showPublicInfoDialog() {
        // The dialog receives the same list the marquee text was built from, tagged "publicInfo"
        // in the child fragment manager.
        InfoListDialogFragment dialogFragment = InfoListDialogFragment.newInstance(publicInfoList);
        dialogFragment.show(getChildFragmentManager(), "publicInfo");
    }

    /**
     * An inner class, since its binding calls the fragment's requireContext to read the screen
     * size.
     */
    public class GameAdapter extends BaseQuickAdapter<GamePlatformEntity, BaseViewHolder> {
        public GameAdapter(int layoutResId, @Nullable List<GamePlatformEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, GamePlatformEntity gamePlatformEntity) {
            int screenWidth = ScreenUtils.getScreenSize(requireContext())[0];
            int pd = ScreenUtil.dp2px(16);
            // Width fits three columns with four 16 dp gaps across the screen: at 1080 px and
            // density 3, (1080 - 4 × 48) / 3 = 296 px per item.
            ViewGroup.MarginLayoutParams marginLayoutParams = new RecyclerView.LayoutParams((screenWidth - pd * 4) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.leftMargin = pd;
            marginLayoutParams.topMargin = pd;
            // A new params object is made on every bind, so a recycled view starts with no right
            // margin and only end items get one.
            if (getData().indexOf(gamePlatformEntity) == getData().size() - 1) {
                marginLayoutParams.rightMargin = pd;
            }
            // With an even count the last column holds two items, so both get the end margin: with
            // six items, indices 4 and 5; with five items only index 4 does.
            if (getData().size() % 2 == 0) {
                if (getData().indexOf(gamePlatformEntity) == getData().size() - 2) {
                    marginLayoutParams.rightMargin = pd;
                }
            }
            baseViewHolder.itemView.setLayoutParams(marginLayoutParams);
            Glide.with(getContext()).load(AppState.imageBaseUrl + gamePlatformEntity.getAppLogoPic()).override(600)
                    .transform(new RoundedCorners(ScreenUtil.dp2px(getContext(), 16))).into((ImageView) baseViewHolder.getView(R.id.iv_game));
        }
    }

    /**
     * Shows the maintenance remarks through showMessage for a tapped live-list item.
     */
    private static void showMaintainRemarks(HomeFragment homeFragment, String maintainRemarks) {
        homeFragment.showMessage(maintainRemarks);
    }

    /**
     * Shows the maintenance remarks through showMessage for a tapped icon in a stacked section.
     */
    private static void showMaintainRemarksFromGrid(HomeFragment homeFragment, String maintainRemarks) {
        homeFragment.showMessage(maintainRemarks);
    }
}
