/*
 * Drives the home (cricket) tab of MainActivity against the local backend and checks what it
 * renders and where its taps lead. Each test starts the activity, then waits in home() until the
 * platform sections have filled, because the data arrives asynchronously and earlier asserts would
 * see empty rows. Outcomes are read from the nav controller's current destination or from the next
 * activity intent Robolectric recorded. Tests that need a session call signIn before startMain so
 * a token exists when the fragment loads; guests are sent to login instead.
 */
package com.gs.ic7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.cricket.InfoListDialogFragment;
import com.gs.ic7.ui.games.WebFragment;
import com.gs.ic7.ui.home.HomeFragment;
import com.gs.ic7.ui.sign.LoginActivity;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;

import app.core.AppState;

/** Home page (cricket tab): banner, notices, platform icons, help articles and game taps. */
public class HomeTabTest extends AppTest {

    /** The started home page once its platforms are in. */
    private HomeFragment home(MainActivity activity) {
        // current(activity) returns the fragment shown in the nav host; the wait that follows
        // keeps callers from seeing half-built sections.
        HomeFragment home = current(activity);
        // Both conditions are needed because the lottery row and the live-casino list fill
        // independently, so checking one alone could return while the other is still empty.
        waitFor("the platforms", () -> home.ll_lottery.getChildCount() > 1 && home.recycler_live_casino.getChildCount() > 0);
        return home;
    }

    private static View liveTile(HomeFragment home, int position) {
        // findViewByPosition returns null for a position not laid out, so callers only pass
        // positions already on screen (0 to 2 with the three seeded live platforms).
        return home.recycler_live_casino.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void homeShowsBannerNoticesAndPlatformSections() {
        MainActivity activity = startMain();
        HomeFragment home = home(activity);
        // The banner images and the notice bar come from separate requests, so this second wait is
        // needed even after home() has returned.
        waitFor("banner and notices", () -> home.banner.getRealCount() == 2 && home.llPublicInfo.getVisibility() == View.VISIBLE);
        // The expected link is the backend's URL plus the image path, so a relative path from the
        // server must have been resolved against the server base.
        assertEquals(backend.url() + "/img/home1.png",
                ((FetchImgEntity) ((BannerAdapter<?, ?>) home.banner.getAdapter()).getData(0)).getImgLink());
        // only the app's notices (frontType 2) scroll
        String marquee = home.publicInfo.getText().toString();
        // The marquee joins the notices' texts, and a notice meant only for the web site must not
        // appear in it.
        assertTrue(marquee.contains("Welcome to IC7") && marquee.contains("PG Soft maintenance"));
        assertFalse(marquee.contains("web site only"));
        tap(home.publicInfo);
        // The tap shows the dialog in the home fragment's child manager under the tag
        // "publicInfo"; another tag or manager would leave dialog null here.
        InfoListDialogFragment dialog = (InfoListDialogFragment) home.getChildFragmentManager().findFragmentByTag("publicInfo");
        RecyclerView list = dialog.requireView().findViewById(R.id.recyclerview_info);
        // The dialog lists the same two app notices, not the one excluded from the marquee.
        assertEquals(2, list.getAdapter().getItemCount());
        // sports: 3 of the 4 platforms; rummy: JILI (also listed there) and KM of 3; lottery 2 of 5
        assertEquals(4, home.ll_sports.getChildCount());
        assertEquals(3, home.ll_rummy.getChildCount());
        assertEquals(3, home.ll_lottery.getChildCount());
        // The live-casino section is a RecyclerView, so its adapter count equals the platform
        // count with no extra child.
        assertEquals(3, home.recycler_live_casino.getAdapter().getItemCount());
        tap(home.tv_live_more);
        // The "more" link switches the bottom nav to the games tab rather than navigating within
        // the home graph.
        assertEquals(R.id.games_navigation, activity.bottomNav.getSelectedItemId());
    }

    @Test
    public void helpArticleOpensItsHashRoutedPageInWebFragment() throws Exception {
        MainActivity activity = startMain();
        HomeFragment home = home(activity);
        // Four articles come back; child 1 is the second, whose id 2 and title appear in the
        // expected URL.
        waitFor("the articles", () -> home.recycler_view_artical.getChildCount() == 4);
        tap(home.recycler_view_artical.getChildAt(1));
        assertEquals(R.id.web_fragment, nav(activity).getCurrentDestination().getId());
        // The page opens on a hash route carrying id, URL-encoded name and language, so a change
        // in encoding (space as %20) breaks the exact match.
        String url = backend.url() + "/#/Service/problems/details?id=2&name=How%20to%20withdraw&lang=en_US";
        WebFragment web = current(activity);
        // WebFragment adds its WebView to the container at run time as the first child, which is
        // why it is fetched by index.
        WebView page = (WebView) web.flWebContainer.getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // With no title argument the top bar stays hidden.
        assertEquals(View.GONE, web.top.getVisibility());
        // fetch requests the URL over HTTP to show the backend really serves a page at that
        // address.
        assertTrue(fetch(url).contains("Site page (stand-in)"));
        // with a title the top bar shows it
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", "Rules");
        // Navigating to web_fragment again creates a new WebFragment, so current(activity) must be
        // read again after idle().
        nav(activity).navigate(R.id.web_fragment, args);
        idle();
        web = current(activity);
        // the page left behind is paused and destroyed with its view
        assertTrue(shadowOf(page).wasOnPauseCalled() && shadowOf(page).wasDestroyCalled());
        assertEquals(View.VISIBLE, web.top.getVisibility());
        assertEquals("Rules", web.tvTitle.getText().toString());
    }

    @Test
    public void loadingAgainKeepsOneBannerGapAndLiveTilesThatStillOpen() {
        MainActivity activity = startMain();
        HomeFragment home = home(activity);
        waitFor("the banner", () -> home.banner.getRealCount() == 2);
        // Keeping the first adapter lets the wait tell the reload's new adapter apart from it.
        RecyclerView.Adapter<?> first = home.recycler_live_casino.getAdapter();
        // Calling loadData a second time must not add another item decoration to the banner's
        // ViewPager2; a second add would give a count of 2 and a doubled gap.
        home.loadData();
        waitFor("the platforms again", () -> home.recycler_live_casino.getAdapter() != first && home.recycler_live_casino.getChildCount() > 0);
        assertEquals(1, home.banner.getViewPager2().getItemDecorationCount());
        // A tile of the rebuilt list must still carry a click handler; as a guest, the tap leads
        // to LoginActivity.
        tap(liveTile(home, 1));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInGameTapOpensTheGameOnTheForwardUrl() throws Exception {
        // Signing in before startMain lets the first load already see a token.
        signIn("demo001");
        MainActivity activity = startMain();
        HomeFragment home = home(activity);
        tap(liveTile(home, 0));
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("Evolution", game.getStringExtra("title"));
        assertTrue(game.getBooleanExtra("isGame", false));
        String url = game.getStringExtra("url");
        // The game opens through the backend's forward endpoint; its query carries code, key, game
        // type, the session token as UUID, a device id, link type and language.
        assertTrue(url.startsWith(backend.url() + "/api/game/forward?"));
        Uri uri = Uri.parse(url);
        assertEquals("EVO", uri.getQueryParameter("platformCode"));
        assertEquals("EVO", uri.getQueryParameter("platformKey"));
        assertEquals("2", uri.getQueryParameter("gameType"));
        // UUID must equal the current token held in AppState.
        assertEquals(AppState.tokenLiveData.getValue(), uri.getQueryParameter("UUID"));
        assertFalse(uri.getQueryParameter("deviceId").isEmpty());
        assertEquals("1", uri.getQueryParameter("linkType"));
        assertEquals("en_US", uri.getQueryParameter("lang"));
        // Starting GameWebActivity with the same intent shows that the extras drive its title and
        // the URL its WebView loads.
        GameWebActivity page = start(GameWebActivity.class, game);
        assertEquals("Evolution", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The forward page echoes the platform code, proving the query reached the backend.
        assertTrue(fetch(url).contains("platformCode = EVO"));
        // an icon of the sports section builds the same link
        tap(home.ll_sports.getChildAt(2));
        assertEquals("IBC2", Uri.parse(shadowOf(activity).getNextStartedActivity().getStringExtra("url")).getQueryParameter("platformCode"));
    }

    @Test
    public void guestIsSentToLoginBeforeAnyGameButSlotsOpenFreely() {
        MainActivity activity = startMain();
        HomeFragment home = home(activity);
        // Live tile, sports icon and lottery icon each redirect a guest to login and none of them
        // navigates, so the destination stays cricket_fragment.
        tap(liveTile(home, 1));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(home.ll_sports.getChildAt(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(home.ll_lottery.getChildAt(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.cricket_fragment, nav(activity).getCurrentDestination().getId());
        // JILI, a slot platform listed with rummy, opens its slot list without a login
        tap(home.ll_rummy.getChildAt(1));
        // No activity is started; navigation moves to the slot list with the platform code as an
        // argument.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(R.id.slot_game_list_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals("JILI", nav(activity).getCurrentBackStackEntry().getArguments().getString("platformCode"));
    }

    @Test
    public void gtLotteryOpensTheBettingScreenWithItsKey() {
        signIn("demo001");
        MainActivity activity = startMain();
        HomeFragment home = home(activity);
        // Child 2 of the lottery row navigates inside the app to the betting screen instead of
        // starting GameWebActivity.
        tap(home.ll_lottery.getChildAt(2));
        assertEquals(R.id.betting_game_fragment, nav(activity).getCurrentDestination().getId());
        // The betting screen receives the platform key under the argument name the test reads.
        assertEquals("GT_LOTTERY_5", nav(activity).getCurrentBackStackEntry().getArguments().getString("paltformKey"));
    }

    @Test
    public void platformUnderMaintenanceShowsItsRemarksAndLaunchesNothing() {
        // Seeded platform records are changed before startMain so the first load already reports
        // maintenance; maintain "1" marks a platform closed.
        platform("KM").addProperty("maintain", "1");
        platform("KM").addProperty("maintainRemarks", "Kingmaker back at 20:00");
        platform("VENUS2").addProperty("maintain", "1");
        platform("VENUS2").addProperty("maintainRemarks", "Venus back soon");
        signIn("demo001");
        MainActivity activity = startMain();
        HomeFragment home = home(activity);
        tap(home.ll_rummy.getChildAt(2));
        // The toast shows the platform's remarks text as it is.
        assertEquals("Kingmaker back at 20:00", toast());
        tap(liveTile(home, 1));
        assertEquals("Venus back soon", toast());
        // Neither maintained platform started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the platform next to it still opens
        tap(liveTile(home, 2));
        assertEquals(GameWebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liveCasinoArrowsMoveColumnByColumnAndBack() {
        // Fifteen copies of a live platform, each with its own code, are appended to the seeded
        // list so the section holds 3 + 15 = 18 items, far more than fit on screen.
        JsonArray platforms = backend.store.seed("games").getAsJsonArray("platforms");
        for (int i = 0; i < 15; i++) {
            JsonObject copy = platform("EVO").deepCopy();
            copy.addProperty("platformCode", "LIVE" + i);
            platforms.add(copy);
        }
        MainActivity activity = startMain();
        HomeFragment home = home(activity);
        LinearLayoutManager grid = (LinearLayoutManager) home.recycler_live_casino.getLayoutManager();
        assertEquals(18, grid.getItemCount());
        int taps = 0;
        // The loop runs until the last item (position 17) is visible; later(1000) lets each smooth
        // scroll finish before positions are read.
        while (grid.findLastVisibleItemPosition() < 17) {
            int first = grid.findFirstVisibleItemPosition();
            tap(home.iv_live_right);
            later(1000);
            // Every right-arrow tap must move the first visible position forward; the message
            // names the failing tap.
            assertTrue("tap " + taps, grid.findFirstVisibleItemPosition() > first);
            taps++;
        }
        // More than two taps shows that each tap moves a limited step rather than jumping to the
        // end.
        assertTrue(taps > 2);
        // A single left tap must return all the way to position 0.
        tap(home.iv_live_left);
        later(1000);
        assertEquals(0, grid.findFirstVisibleItemPosition());
    }
}
