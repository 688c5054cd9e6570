/*
 * Exercises the sports tab, the support page and BannerClick's link handling against the test
 * backend. sportsTabs switches to the sports tab and waits for the platform tabs. embedded reads
 * the URL loaded by the newest WebView in the tab's container, and tapBanner holds a banner still
 * and taps its first item. The tests contrast a guest, who gets each platform's own guest page,
 * with a signed-in user, who gets the backend's forward URL carrying the token. Links that leave
 * the app or open another screen are checked through the intents recorded on the activity's
 * shadow.
 */
package com.gs.ic7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.home.HomeFragment;
import com.gs.ic7.util.BannerClick;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import app.core.AppState;

/** Sports tab, the support page and the links that banners carry. */
public class SportsSupportTest extends AppTest {

    /**
     * The URL a guest's first platform tab is expected to embed.
     */
    private static final String GUEST_IBC2 = "https://guest-sports-one.example/DepositLogin/bfindex?lang=en&skincolor=rd001";

    private TabLayout sportsTabs(MainActivity activity) {
        selectTab(activity, R.id.sports_navigation);
        TabLayout tabs = current(activity).requireView().findViewById(R.id.tab_sports_platform);
        // The tabs are created only after the server's platform list arrives.
        waitFor("the platform tabs", () -> tabs.getTabCount() > 0);
        return tabs;
    }

    private static String tabTitle(TabLayout tabs, int i) {
        // Each platform tab has a custom view whose tv_title holds the platform name.
        return text(tabs.getTabAt(i).getCustomView(), R.id.tv_title);
    }

    /** Taps the banner's first picture. */
    private static void tapBanner(Banner banner) {
        // Autoplay is stopped so the page can't move between idle and tap. The banner loops, so
        // its first item sits at getStartPosition rather than 0, and jumping there without
        // animation makes it current at once.
        banner.stop().setCurrentItem(banner.getStartPosition(), false);
        idle();
        // The ViewPager2's only child is its internal RecyclerView; the holder at the current item
        // is the page on screen.
        RecyclerView pager = (RecyclerView) banner.getViewPager2().getChildAt(0);
        tap(pager.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView);
    }

    /** The URL the sports tab's embedded page loaded last. */
    private static String embedded(MainActivity activity) {
        FrameLayout container = current(activity).requireView().findViewById(R.id.container);
        // The last child is the newest WebView; Robolectric's shadow records the URL it loaded
        // last.
        return shadowOf((WebView) container.getChildAt(container.getChildCount() - 1)).getLastLoadedUrl();
    }

    @Test
    public void guestSportsTabShowsBannerAndPlatformTabsEachOpeningItsPage() {
        MainActivity activity = startMain();
        TabLayout tabs = sportsTabs(activity);
        // GTE, first in the server's list, moves to the second place
        assertEquals(4, tabs.getTabCount());
        assertEquals("IBC Sports", tabTitle(tabs, 0));
        assertEquals("GT Exchange", tabTitle(tabs, 1));
        assertEquals("9W Sports", tabTitle(tabs, 3));
        waitFor("the logo", () -> ((ImageView) tabs.getTabAt(0).getCustomView().findViewById(R.id.iv_sport_logo)).getDrawable() != null);
        Banner banner = current(activity).requireView().findViewById(R.id.sport_banner);
        // The sports banner has one item, a relative link that BannerClick resolves against the
        // backend URL.
        waitFor("the banner", () -> banner.getRealCount() == 1);
        tapBanner(banner);
        assertEquals(backend.url() + "/page/promotion?id=3", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // a guest gets the platforms' own guest pages
        assertEquals(GUEST_IBC2, embedded(activity));
        FrameLayout container = current(activity).requireView().findViewById(R.id.container);
        // The first page is kept before switching, so its destruction can be checked afterwards.
        WebView ibc = (WebView) container.getChildAt(0);
        tabs.getTabAt(2).select();
        idle();
        assertEquals("https://guest-sports-two.example/en/", embedded(activity));
        // the page of the tab left is destroyed, not kept under the new one
        assertEquals(1, container.getChildCount());
        assertTrue(shadowOf(ibc).wasDestroyCalled());
        // 9W opens outside the app on the forward URL, with an empty token for a guest
        tabs.getTabAt(3).select();
        idle();
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        Uri uri = external.getData();
        // Clearing the query leaves the forward endpoint itself; its parameters are checked one by
        // one below.
        assertEquals(backend.url() + "/api/game/forward", uri.buildUpon().clearQuery().build().toString());
        assertEquals("JIUW", uri.getQueryParameter("platformCode"));
        assertEquals("3", uri.getQueryParameter("gameType"));
        assertEquals("", uri.getQueryParameter("UUID"));
        assertEquals("1", uri.getQueryParameter("linkType"));
        // Opening 9W outside the app leaves the embedded page as it was.
        assertEquals("https://guest-sports-two.example/en/", embedded(activity));
    }

    @Test
    public void signedInSportsTabLoadsTheForwardUrlAndGteOpensOutside() throws Exception {
        signIn("demo001");
        MainActivity activity = startMain();
        TabLayout tabs = sportsTabs(activity);
        // For a signed-in user the embedded page is the forward URL, with the platform key and the
        // session token.
        Uri uri = Uri.parse(embedded(activity));
        assertEquals("IBC2", uri.getQueryParameter("platformKey"));
        assertEquals(AppState.tokenLiveData.getValue(), uri.getQueryParameter("UUID"));
        // The backend's answer to that URL names the platform, so the forward request is
        // understood as sent.
        assertTrue(fetch(uri.toString()).contains("platformCode = IBC2"));
        tabs.getTabAt(1).select();
        idle();
        // GTE, which moved to tab 1, opens outside the app and not in the container.
        assertEquals("GTE", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("platformCode"));
    }

    @Test
    public void horsebookFirstMovesSecondAndOnlyTheFirstPlaceIsChecked() {
        // The seed's first two platforms are changed before startMain, so the list the app
        // receives starts with HORSEBOOK, GTE.
        JsonArray platforms = backend.store.seed("games").getAsJsonArray("platforms");
        platforms.get(0).getAsJsonObject().addProperty("platformCode", "HORSEBOOK");
        platforms.get(1).getAsJsonObject().addProperty("platformCode", "GTE");
        signIn("demo001");
        MainActivity activity = startMain();
        TabLayout tabs = sportsTabs(activity);
        // [HORSEBOOK, GTE, ...] becomes [GTE, HORSEBOOK, ...]; the GTE now first stays and is embedded
        assertEquals("IBC Sports", tabTitle(tabs, 0));
        assertEquals("GT Exchange", tabTitle(tabs, 1));
        // The platform now in front is embedded, which shows the embedded page follows the first
        // tab.
        assertEquals("GTE", Uri.parse(embedded(activity)).getQueryParameter("platformCode"));
    }

    @Test
    public void serviceBannerOpensSupportWhoseRowsOpenChatLinksAndHelpCenter() {
        MainActivity activity = startMain();
        HomeFragment home = current(activity);
        // The wait covers both home banners and the configuration, because the telegram row uses
        // the link from the configuration.
        waitFor("banner and config", () -> home.banner.getRealCount() == 2 && !AppState.telegramUrl.isEmpty());
        // The first home banner links to the service page, so tapping it navigates to
        // support_fragment.
        tapBanner(home.banner);
        assertEquals(R.id.support_fragment, nav(activity).getCurrentDestination().getId());
        RecyclerView rows = current(activity).requireView().findViewById(R.id.recyclerview_support);
        // The support list lays out all four rows: chat, WhatsApp, Telegram and help center.
        assertEquals(4, rows.getChildCount());
        tap(rows.getChildAt(0));
        assertEquals(ChatWindowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(rows.getChildAt(1));
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        // The WhatsApp row opens GameWebActivity with the backend's page and its title.
        assertEquals(GameWebActivity.class.getName(), whatsapp.getComponent().getClassName());
        assertEquals(backend.url() + "/page/whatsapp", whatsapp.getStringExtra("url"));
        assertEquals("WhatsApp", whatsapp.getStringExtra("title"));
        tap(rows.getChildAt(2));
        assertEquals(backend.url() + "/page/telegram", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        tap(rows.getChildAt(3));
        assertEquals(R.id.help_center_fragment, nav(activity).getCurrentDestination().getId());
        // Back leaves the help center for support; the back arrow there returns to
        // cricket_fragment.
        activity.onBackPressed();
        idle();
        tap(current(activity).requireView().findViewById(R.id.iv_back));
        assertEquals(R.id.cricket_fragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void bannerLinkKinds() throws Exception {
        MainActivity activity = startMain();
        View anchor = activity.navHostContainer;
        // "#/Service" reaches the support page from two different tabs.
        for (int tab : new int[]{R.id.team_navigation, R.id.profile_navigation}) {
            selectTab(activity, tab);
            BannerClick.click(anchor, "#/Service");
            idle();
            assertEquals(R.id.support_fragment, nav(activity).getCurrentDestination().getId());
        }
        // An absolute link is passed on unchanged as the url extra.
        BannerClick.click(anchor, "https://promo.example/week?id=7");
        assertEquals("https://promo.example/week?id=7", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // A relative link is joined to the backend URL with a slash, and the backend serves that
        // page.
        BannerClick.click(anchor, "page/promotion?id=2");
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        assertEquals(backend.url() + "/page/promotion?id=2", url);
        assertTrue(fetch(url).contains("page/promotion"));
        // An empty link starts nothing.
        BannerClick.click(anchor, "");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
