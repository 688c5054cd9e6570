/*
 * Shows a sports screen: an image banner above a row of platform tabs, where the selected tab
 * loads that platform's game page into one embedded AgentWeb view. loadData fetches the platform
 * list and banner images, keeping each in a field so later calls rebuild the views from the stored
 * data instead of requesting again. fetchPlatforms reorders the list and hands it to renderTabs,
 * which builds the tabs, opens the first page and reacts to tab changes through buildGameUrl and
 * loadWebPage. The agentWeb field holds the single live page, and the lifecycle overrides pass
 * pause, resume and destroy on to it.
 */
package com.gs.ic7.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import app.core.AppState;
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
import com.gs.ic7.ui.adapter.BannerImageAdapter;
import com.gs.ic7.ui.games.WebFragment;
import com.gs.ic7.util.BannerClick;
import com.gs.ic7.util.ParamsUtil;
import com.gs.ic7.util.PhoneUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.luck.picture.lib.tools.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportsFragment extends BaseFragment {


    /**
     * These view fields are filled by SportsFragment_ViewBinding when the layout is bound and set
     * back to null when it unbinds.
     */
    @BindView(R.id.sport_banner)
    Banner banner;
    @BindView(R.id.tab_sports_platform)
    TabLayout tabSportsPlatform;

    @BindView(R.id.container)
    FrameLayout cotainer;


    /**
     * Null until the first platform fetch succeeds; tab positions index straight into this list,
     * so its order must match the tab order.
     */
    private List<GamePlatformEntity> platforms;
    /**
     * Null until the banner request returns; once set, loadData reuses it instead of fetching
     * again.
     */
    private List<FetchImgEntity> bannerImages;
    /**
     * The one page currently shown in cotainer; loadWebPage replaces it and onDestroyView clears
     * it.
     */
    private AgentWeb agentWeb;

    /**
     * Each request runs only while its field is still null, so a failed platform fetch leaves the
     * field null and the next loadData tries again.
     */
    @Override
    public void loadData() {
        if (platforms == null) {
            fetchPlatforms();
        } else {
            renderTabs();
        }
        if (bannerImages == null) {
            fetchBannerImages();
        } else {
            setupBanner(bannerImages);
        }

    }

    private void fetchBannerImages() {
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // fragment, so setupBanner can touch views safely from the callback.
        HttpHelper.getInstance().fetchImg("GameBannerForSport")
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<List<FetchImgEntity>>() {
                    @Override
                    public void accept(List<FetchImgEntity> fetchImgEntities) throws Throwable {
                        bannerImages = fetchImgEntities;
                        setupBanner(fetchImgEntities);
                    }
                });

    }

    private void fetchPlatforms() {
        // On success the list is stored and rendered; on failure onLoadError runs and platforms
        // stays null.
        HttpHelper.getInstance().getPlatform(PlatformType.SPORTS.getType())
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<GamePlatformEntity> gamePlatformEntityListBaseEntity) throws Throwable {
                        List<GamePlatformEntity> tempList = gamePlatformEntityListBaseEntity.getList();
                        // Moves a GTE or HORSEBOOK platform from the first to the second position
                        if (tempList.size() > 1) {
                            GamePlatformEntity entity = tempList.get(0);
                            if ("GTE".equals(entity.getPlatformCode()) || "HORSEBOOK".equals(entity.getPlatformCode())) {
                                tempList.remove(0);
                                tempList.add(1, entity);
                            }
                        }
                        // Stored before renderTabs because renderTabs and buildGameUrl both read
                        // the field.
                        platforms = tempList;
                        renderTabs();

                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo info) throws Exception {
                        onLoadError();
                    }
                });
    }

    /**
     * Builds the forward URL for the platform at position from its code, key and game type plus
     * the current token, device id and language, joined into a query by ParamsUtil.map2Link;
     * position must be a valid index into platforms.
     */
    private String buildGameUrl(int position) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("platformCode", platforms.get(position).getPlatformCode());
        maps.put("platformKey", platforms.get(position).getPlatformKey());
        // Prepending an empty string turns the game type into its text form for the query map.
        maps.put("gameType", "" + platforms.get(position).getGameType());
        maps.put("UUID", AppState.tokenLiveData.getValue());
        maps.put("deviceId", PhoneUtil.getInstance().getDeviceID());
        maps.put("linkType", "1");
        // The language comes from the stored "language" preference, "en" when none is saved,
        // converted by MainActivity.toLocaleTag.
        maps.put("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")));

        String url = HttpHelper.baseUrl + "/api/game/forward?" + ParamsUtil.map2Link(maps);
        // Guests get fixed pages for these platforms; later matches take precedence
        if (!AppState.isLoggedIn()) {
            if (platforms.get(position).getPlatformCode().equals("IBC2")) {
                url = "https://guest-sports-one.example/DepositLogin/bfindex?lang=en&skincolor=rd001";
            }
            if (platforms.get(position).getPlatformCode().equals("BTI")) {
                url = "https://guest-sports-two.example/en/";
            }
            if (platforms.get(position).getPlatformKey().equals("IBC2")) {
                url = "https://guest-sports-one.example/DepositLogin/bfindex?lang=en&skincolor=rd001";
            }
            if (platforms.get(position).getPlatformKey().equals("BTI")) {
                url = "https://guest-sports-two.example/en/";
            }
        }
        return url;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports;
    }

    /**
     * Each call destroys the previous page's AgentWeb and builds a new one inside cotainer.
     */
    private void loadWebPage(String url) {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        // The page fills cotainer at match-parent size, shows a red progress indicator, and uses
        // agentweb_error_page when the main frame fails to load.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(cotainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(Color.parseColor("#f73e30"))
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相関页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * Guarded because no page exists until the platforms have loaded and a tab has opened one.
     */
    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    /**
     * Resumes the current page, if any, so it continues after the fragment comes back.
     */
    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    /**
     * Destroying and nulling the page before the view goes away means loadWebPage never destroys a
     * stale page after the view is recreated.
     */
    @Override
    public void onDestroyView() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
        }
        super.onDestroyView();
    }

    /**
     * Creates a new adapter on each call, adds 10dp spacing and a rectangle indicator, then fills
     * the adapter with datas; a click looks up the entity by position and passes its click link to
     * BannerClick with the banner view.
     */
    private void setupBanner(List<FetchImgEntity> datas) {
        BannerImageAdapter adapter = new BannerImageAdapter(null);
        banner.setAdapter(adapter);
        banner.getViewPager2().addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(10), 1, true, false));
        banner.setIndicator(new RectangleIndicator(getContext()));
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
        adapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                FetchImgEntity item = adapter.getData(position);
                BannerClick.click(banner, item.getImgClickLink());
            }
        });

    }

    /**
     * Both clients are given to every page loadWebPage builds; neither changes the library's
     * default behaviour.
     */
    WebViewClient webViewClient = new WebViewClient() {
    };
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);


        }


    };

    /**
     * Adds one custom tab per platform, colors the first title as selected and the rest as
     * unselected, loads each logo, then opens the first platform's page and registers the
     * selection listener; it does nothing while platforms is null.
     */
    private void renderTabs() {
        if (platforms == null) {
            return;
        }
        for (int i = 0; i < platforms.size(); i++) {
            GamePlatformEntity gamePlatformEntity = platforms.get(i);
            // Inflated with no parent because the TabLayout attaches the view when the tab is
            // added.
            @SuppressLint("InflateParams") View tabView = View.inflate(getContext(), R.layout.sports_tab_layout, null);
            TextView title = tabView.findViewById(R.id.tv_title);
            ImageView ivSportLogo = tabView.findViewById(R.id.iv_sport_logo);
            title.setText(gamePlatformEntity.getFullName());
            if (i == 0) {
                title.setTextColor(getResources().getColor(R.color.sport_tab_text_color1));
            } else {
                title.setTextColor(getResources().getColor(R.color.sport_tab_text_color2));

            }
            tabSportsPlatform.addTab(tabSportsPlatform.newTab().setCustomView(tabView));
            // The logo URL is imageBaseUrl plus the platform's relative path; DATA keeps the
            // source bytes in the disk cache and override(300) decodes at 300 pixels.
            Glide.with(getContext())
                    .load(AppState.imageBaseUrl + gamePlatformEntity.getAppLogoPic())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(300)
                    .into(ivSportLogo);

        }
        // The first page opens without a selection event; after the reorder in fetchPlatforms,
        // index 0 is not GTE or HORSEBOOK whenever more than one platform exists. An empty list
        // leaves cotainer empty.
        if (!platforms.isEmpty()) {
            loadWebPage(buildGameUrl(0));
        }
        tabSportsPlatform.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                View view = tab.getCustomView();

                // These platforms open in an external app instead of the embedded page
                if ("JIUW".equals(platforms.get(tab.getPosition()).getPlatformCode())
                        || "GTE".equals(platforms.get(tab.getPosition()).getPlatformCode())
                        || "HORSEBOOK".equals(platforms.get(tab.getPosition()).getPlatformCode())) {

                    view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tab_normal));
                    Intent action = new Intent();
                    action.setData(Uri.parse(buildGameUrl(tab.getPosition())));
                    action.setAction(Intent.ACTION_VIEW);
                    startActivity(action);
                } else {
                    // Embedded platforms replace the current page and mark the title as selected.
                    loadWebPage(buildGameUrl(tab.getPosition()));
                    TextView title = view.findViewById(R.id.tv_title);
                    title.setTextColor(getResources().getColor(R.color.sport_tab_text_color1));
                }


            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView title = view.findViewById(R.id.tv_title);
                title.setTextColor(getResources().getColor(R.color.sport_tab_text_color2));

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if ("JIUW".equals(platforms.get(tab.getPosition()).getPlatformCode())
                        || "GTE".equals(platforms.get(tab.getPosition()).getPlatformCode())
                        || "HORSEBOOK".equals(platforms.get(tab.getPosition()).getPlatformCode())) {
                    view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tab_normal));
                    Intent action = new Intent();
                    action.setData(Uri.parse(buildGameUrl(tab.getPosition())));
                    action.setAction(Intent.ACTION_VIEW);
                    startActivity(action);
                }
            }
        });
    }

    /**
     * Maps each platform position to a WebFragment showing buildGameUrl for that position; as an
     * inner class it reads the fragment's platforms field, and its count is zero until that list
     * loads.
     */
    public class PlatformPagerAdapter extends FragmentStateAdapter {

        public PlatformPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (platforms == null) {
                return null;
            }
            return WebFragment.newInstance(buildGameUrl(position));
        }

        @Override
        public int getItemCount() {
            return platforms == null ? 0 : platforms.size();
        }
    }


}
