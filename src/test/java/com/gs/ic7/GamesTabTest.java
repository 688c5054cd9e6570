package com.gs.ic7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.games.BettingGameFragment;
import com.gs.ic7.ui.games.FishFragment;
import com.gs.ic7.ui.games.LiveCasinoFragment;
import com.gs.ic7.ui.games.LotteryFragment;
import com.gs.ic7.ui.games.LotteryListFragment;
import com.gs.ic7.ui.games.RummyFragment;
import com.gs.ic7.ui.games.SlotGameListFragment;
import com.gs.ic7.ui.sign.LoginActivity;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.core.AppState;
import backend.BackendServer;

/** The games tab: lobby tabs, live casino, rummy, lottery lobby, fish and slots. */
public class GamesTabTest extends AppTest {

    /**
     * The order matches the lobby tab positions: entry i is the fragment that must be resumed when
     * tab i is selected, and openPage positions 1 to 4 follow the same order.
     */
    private static final Class<?>[] PAGES = {LiveCasinoFragment.class, RummyFragment.class, LotteryFragment.class,
            FishFragment.class, SlotGameListFragment.class};

    private MainActivity openGames() {
        // Tab 0 of the lobby is live casino, which is why tests look up LiveCasinoFragment right
        // after this without selecting a tab.
        MainActivity activity = startMain();
        selectTab(activity, R.id.games_navigation);
        return activity;
    }

    /** Taps a tab and lets the pager scroll there. */
    private static void select(TabLayout tabs, int position) {
        // getTabAt returns null for a position out of range, so a bad position fails here with
        // NullPointerException rather than with an assertion.
        tap(tabs.getTabAt(position).view);
        later(1000);
    }

    private static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        // The tests poll this result against null, so it stays null until a fragment of that type
        // is shown.
        return shown(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T openPage(MainActivity activity, int position, Class<T> type) {
        select(activity.findViewById(R.id.game_tab), position);
        // ViewPager2 creates pages lazily, so the fragment may not exist straight after the tab
        // scroll; the wait polls until it does, and the second lookup returns that instance.
        waitFor("page " + type.getSimpleName(), () -> page(activity, type) != null);
        return page(activity, type);
    }

    private static BaseQuickAdapter<?, ?> grid(Fragment fragment, int id) {
        // Assumes the view with this id is a RecyclerView holding a BaseQuickAdapter; a wrong id
        // fails with a cast or null error, not an assertion.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) fragment.requireView().findViewById(id)).getAdapter();
    }

    /** Taps row i of a list once it is laid out. */
    private static void tapRow(Fragment fragment, int id, int i) {
        RecyclerView list = fragment.requireView().findViewById(id);
        // RecyclerView only binds rows near the viewport, so scrolling first gives row i a view
        // holder; the wait then covers the layout pass that follows the scroll.
        list.scrollToPosition(i);
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        // Tapping the bound item view goes through the adapter's own click handling, as a user's
        // tap would.
        tap(list.findViewHolderForAdapterPosition(i).itemView);
    }

    private Uri openedGame(MainActivity activity, String title) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next start; if nothing was started, the getComponent call below throws.
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getBooleanExtra("isGame", false));
        assertEquals(title, game.getStringExtra("title"));
        Uri url = Uri.parse(game.getStringExtra("url"));
        // Compares only the part before '?', so the URL must carry a query: without one, indexOf
        // gives -1 and substring throws.
        assertEquals(backend.url() + "/api/game/forward", url.toString().substring(0, url.toString().indexOf('?')));
        // The UUID must equal the current token, so this helper only fits signed-in tests; guest
        // taps start LoginActivity instead.
        assertEquals(AppState.tokenLiveData.getValue(), url.getQueryParameter("UUID"));
        assertEquals("1", url.getQueryParameter("linkType"));
        return url;
    }

    private static int centre(Bitmap bitmap) {
        // Icons are told apart by one centre pixel, with coordinates halved by integer division: a
        // 48 by 48 bitmap samples (24, 24).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The colour the tab's icon shows now, and the colour of a drawable resource. */
    private static int iconColour(TabLayout tabs, int position) {
        ImageView icon = (ImageView) tabs.getTabAt(position).getCustomView();
        // getCurrent picks the child a state-list drawable shows for the tab's present state, so
        // the selected or unselected image is what gets sampled; the cast expects that child to be
        // a BitmapDrawable.
        return centre(((BitmapDrawable) icon.getDrawable().getCurrent()).getBitmap());
    }

    private static int colour(MainActivity activity, int drawable) {
        // Decodes the resource directly to get the reference colour that the tab's icon is
        // compared against.
        return centre(BitmapFactory.decodeResource(activity.getResources(), drawable));
    }

    @Test
    public void lobbyHasFiveIconTabsEachShowingItsPageAndItsSelectedState() {
        MainActivity activity = openGames();
        TabLayout tabs = activity.findViewById(R.id.game_tab);
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        assertEquals(5, tabs.getTabCount());
        int[] on = {R.drawable.games_live_on, R.drawable.games_rummy_on, R.drawable.games_lottery_on,
                R.drawable.games_fish_on, R.drawable.games_slot_on};
        int[] off = {R.drawable.games_live_off, R.drawable.games_rummy_off, R.drawable.games_lottery_off,
                R.drawable.games_fish_off, R.drawable.games_slot_off};
        // Each pass selects one tab and checks all five icons: only the selected tab may show its
        // _on image, so a stale icon on any other tab also fails.
        for (int i = 0; i < 5; i++) {
            select(tabs, i);
            assertEquals(i, pager.getCurrentItem());
            // The unchecked cast relies on PAGES, on and off all sharing one tab order.
            assertTrue(page(activity, (Class<? extends Fragment>) PAGES[i]).isResumed());
            // The tabs are icon-only custom views, so they carry no text.
            assertNull(tabs.getTabAt(i).getText());
            for (int t = 0; t < 5; t++) {
                assertEquals(colour(activity, t == i ? on[t] : off[t]), iconColour(tabs, t));
            }
        }
    }

    @Test
    public void hindiPicksTheHindiIconsAndGameTypeNames() {
        // The language is stored before the activity starts, so the tab icons are chosen from it
        // when the tab is created.
        SPUtils.getInstance().put("language", "hi");
        MainActivity activity = openGames();
        TabLayout tabs = activity.findViewById(R.id.game_tab);
        // Tab 0 starts selected, so it shows its on image; rummy at tab 1 keeps the default
        // drawable while the other tabs use the higames set.
        assertEquals(colour(activity, R.drawable.higames_live_on), iconColour(tabs, 0));
        assertEquals(colour(activity, R.drawable.games_rummy_off), iconColour(tabs, 1));
        assertEquals(colour(activity, R.drawable.higames_lottery_off), iconColour(tabs, 2));
        assertEquals(colour(activity, R.drawable.higames_fish_off), iconColour(tabs, 3));
        assertEquals(colour(activity, R.drawable.higames_slot_off), iconColour(tabs, 4));
        // Guards against both icon sets sharing a centre colour, which would let the checks above
        // pass with the wrong set.
        assertNotEquals(colour(activity, R.drawable.games_live_on), iconColour(tabs, 0));
        LiveCasinoFragment live = page(activity, LiveCasinoFragment.class);
        // The game-type tabs arrive from the server after the page opens, so their count is
        // awaited before one is read.
        waitFor("game types", () -> live.tabLiveCasino.getTabCount() == 5);
        assertEquals("बैकारेट", live.tabLiveCasino.getTabAt(1).getText().toString());
    }

    @Test
    public void liveCasinoShowsBannerPlatformsAndGamesAndOpensVenusAndSexyInside() {
        // Signing in makes game taps open the game rather than the login screen, as the guest test
        // at the end shows.
        signIn("demo001");
        MainActivity activity = openGames();
        LiveCasinoFragment live = page(activity, LiveCasinoFragment.class);
        // Seven games and four platform tabs, All plus three platforms, come from the fake
        // backend's data and are the baseline the filter test counts down from.
        waitFor("the games", () -> live.adapter.getData().size() == 7 && live.tabLivePlatform.getTabCount() == 4);
        waitFor("the banner", () -> live.banner.getAdapter().getRealCount() == 1);
        assertEquals("GameBannerForLive", backend.lastCall("api/guest/fetchImg").get("imgCode"));
        // gameType "2" marks live casino here and reappears in the Venus game URL below.
        assertEquals("2", backend.lastCall("api/guest/platformPicInfo").get("gameType"));
        assertEquals(View.VISIBLE, live.banner.getVisibility());
        String[] platforms = {"All", "Evolution", "Venus Live", "Sexy Live"};
        for (int i = 0; i < 4; i++) {
            View tab = live.tabLivePlatform.getTabAt(i).getCustomView();
            assertEquals(platforms[i], ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
            // the selected tab shows its name, the others their logo
            assertEquals(i == 0, tab.findViewById(R.id.tv_name).getVisibility() == View.VISIBLE);
        }
        assertEquals("Baccarat", live.tabLiveCasino.getTabAt(1).getText().toString());

        // Row 0 is an Evolution game, which leaves the app as an ACTION_VIEW intent whose data and
        // "url" extra carry the same address.
        tapRow(live, R.id.recyclerview, 0);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("EVO", browser.getData().getQueryParameter("platformCode"));
        assertEquals("EVO-BACCARAT", browser.getData().getQueryParameter("gameCode"));
        assertEquals(browser.getDataString(), browser.getStringExtra("url"));

        // Row 3 is a Venus game, which instead opens inside GameWebActivity through the forward
        // URL.
        tapRow(live, R.id.recyclerview, 3);
        Uri url = openedGame(activity, "Venus Baccarat");
        assertEquals("VENUS2", url.getQueryParameter("platformCode"));
        assertEquals("VENUS2-BACCARAT", url.getQueryParameter("gameCode"));
        assertEquals("2", url.getQueryParameter("gameType"));
        // No language was stored, so the game is asked for in en_US.
        assertEquals("en_US", url.getQueryParameter("lang"));
    }

    @Test
    public void liveFiltersCombineGameTypeAndPlatform() {
        MainActivity activity = openGames();
        LiveCasinoFragment live = page(activity, LiveCasinoFragment.class);
        waitFor("the games", () -> live.adapter.getData().size() == 7 && live.tabLivePlatform.getTabCount() == 4);
        // Filters combine: Baccarat alone leaves 3 of the 7 games, and adding the Venus platform
        // leaves 1.
        select(live.tabLiveCasino, 1); // Baccarat
        assertEquals(3, live.adapter.getData().size());
        select(live.tabLivePlatform, 2); // Venus Live
        assertEquals(1, live.adapter.getData().size());
        assertEquals("Venus Baccarat", live.adapter.getData().get(0).getGameName());
        // The selected platform tab swaps its logo for its name, while an unselected tab such as
        // All keeps its logo.
        View venus = live.tabLivePlatform.getTabAt(2).getCustomView();
        assertEquals(View.VISIBLE, venus.findViewById(R.id.tv_name).getVisibility());
        assertEquals(View.GONE, venus.findViewById(R.id.iv_platform).getVisibility());
        assertEquals(View.VISIBLE, live.tabLivePlatform.getTabAt(0).getCustomView().findViewById(R.id.iv_platform).getVisibility());
        // Clearing the type keeps the platform filter, so the 2 Venus games remain.
        select(live.tabLiveCasino, 0); // All types, still Venus
        assertEquals(2, live.adapter.getData().size());
        // Sic Bo has no Venus game; the list empties and the adapter shows its empty view.
        select(live.tabLiveCasino, 4); // Sic Bo: none
        assertEquals(0, live.adapter.getData().size());
        assertTrue(live.adapter.hasEmptyView());
        // Switching back to All platforms keeps the Sic Bo filter, so the list stays empty.
        select(live.tabLivePlatform, 0);
        assertEquals(0, live.adapter.getData().size());
        // With both filters at their widest except type, Roulette gives 2 games across all
        // platforms.
        select(live.tabLiveCasino, 2); // Roulette on every platform
        assertEquals(2, live.adapter.getData().size());
    }

    @Test
    public void rummyListsTheGamesOfEveryRummyPlatformAndOpensOne() {
        signIn("demo001");
        MainActivity activity = openGames();
        RummyFragment rummy = openPage(activity, 1, RummyFragment.class);
        // Five games merged from the rummy platforms, ordered with Rummy 1 first and Teen Patti 2
        // last.
        waitFor("the games", () -> rummy.gameAdapter.getData().size() == 5);
        assertEquals("Rummy 1", rummy.gameAdapter.getData().get(0).getGameName());
        assertEquals("Teen Patti 2", rummy.gameAdapter.getData().get(4).getGameName());
        tapRow(rummy, R.id.recyclerview, 3);
        // Row 3 is Teen Patti 1 on platform TP, and rummy games carry gameType 6.
        Uri url = openedGame(activity, "Teen Patti 1");
        assertEquals("TP", url.getQueryParameter("platformCode"));
        assertEquals("TP-1", url.getQueryParameter("gameCode"));
        assertEquals("6", url.getQueryParameter("gameType"));
    }

    @Test
    public void lotteryLobbyHasGtTabsAndTheOtherLotteries() {
        signIn("demo001");
        MainActivity activity = openGames();
        LotteryFragment lottery = openPage(activity, 2, LotteryFragment.class);
        // Three GT lottery tabs plus Others arrive from the server.
        waitFor("the lottery tabs", () -> lottery.tabLottery.getTabCount() == 4);
        String[] titles = {"GT 3 min", "GT 5 min", "GT 10 min", "Others"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], lottery.tabLottery.getTabAt(i).getText().toString());
        }
        waitFor("the 3-minute lottery", () -> page(activity, BettingGameFragment.class) != null);
        // The first GT tab hosts a BettingGameFragment whose argument key is spelled
        // "paltformKey", as the app stores it.
        assertEquals("GT_LOTTERY_3", page(activity, BettingGameFragment.class).getArguments().getString("paltformKey"));

        select(lottery.tabLottery, 3);
        LotteryListFragment others = page(activity, LotteryListFragment.class);
        waitFor("the other lotteries", () -> others != null && others.gameAdapter.getData().size() == 5);
        // Others has three platform tabs, with Keno at 1 and Saba at 2.
        assertEquals(3, others.tabLotteryPlatform.getTabCount());
        assertEquals("Keno", ((TextView) others.tabLotteryPlatform.getTabAt(1).getCustomView().findViewById(R.id.tv_name)).getText().toString());
        select(others.tabLotteryPlatform, 2);
        waitFor("Saba games", () -> others.gameAdapter.getData().size() == 2);
        assertEquals("SABA", backend.lastCall("api/game/guest/queryAllGameList").get("platformCode"));
        assertEquals("4", backend.lastCall("api/game/guest/queryAllGameList").get("gameType"));
        tapRow(others, R.id.recyclerview, 1);
        Uri url = openedGame(activity, "Saba Lotto 2");
        assertEquals("SABA-2", url.getQueryParameter("gameCode"));
    }

    @Test
    public void otherLotteriesFallBackToTheChosenPlatformWhenItsGamesFailToLoad() {
        signIn("demo001");
        // Keno is marked under maintenance before the lobby loads, with the remark its tile should
        // show when tapped.
        platform("KENO").addProperty("maintain", "1");
        platform("KENO").addProperty("maintainRemarks", "Keno is resting");
        MainActivity activity = openGames();
        LotteryFragment lottery = openPage(activity, 2, LotteryFragment.class);
        waitFor("the lottery tabs", () -> lottery.tabLottery.getTabCount() == 4);
        select(lottery.tabLottery, 3);
        LotteryListFragment others = page(activity, LotteryListFragment.class);
        waitFor("the other lotteries", () -> others.gameAdapter.getData().size() == 5);
        // the server fails every platform's list; "All" answers empty
        backend.route("api/game/guest/queryAllGameList", call -> call.get("platformCode").isEmpty()
                ? BackendServer.ok(BackendServer.page(List.of(), 1, 200)) : BackendServer.fail(500, "busy"));
        // Keno's list now fails, so the page hides the game grid and shows a single platform tile
        // in recyclerview_platform instead.
        select(others.tabLotteryPlatform, 1);
        waitFor("the Keno tile", () -> others.recyclerview_platform.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, others.recyclerview.getVisibility());
        // Tapping a tile under maintenance shows the platform's remark and starts nothing.
        tapRow(others, R.id.recyclerview_platform, 0);
        assertEquals("Keno is resting", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Saba is not under maintenance, so its tile opens the platform itself: the URL carries
        // the platform key SABA_LOTTO.
        select(others.tabLotteryPlatform, 2);
        waitFor("the Saba tile", () -> "Saba Lotto".equals(((TextView) others.recyclerview_platform.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));
        tapRow(others, R.id.recyclerview_platform, 0);
        Uri url = openedGame(activity, "Saba Lotto");
        assertEquals("SABA", url.getQueryParameter("platformCode"));
        assertEquals("SABA_LOTTO", url.getQueryParameter("platformKey"));
        assertEquals("4", url.getQueryParameter("gameType"));

        // All still answers, although empty, so the grid comes back and the tile list hides again.
        select(others.tabLotteryPlatform, 0);
        waitFor("the grid back", () -> others.recyclerview.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, others.recyclerview_platform.getVisibility());
    }

    @Test
    public void lobbyPagesStopWithTheLobbyWhenTheTabIsLeft() {
        MainActivity activity = openGames();
        LotteryFragment lottery = openPage(activity, 2, LotteryFragment.class);
        waitFor("the 3-minute lottery", () -> page(activity, BettingGameFragment.class) != null);
        BettingGameFragment betting = page(activity, BettingGameFragment.class);
        // Leaving the games tab must pause both the lottery page and the betting page nested in
        // it.
        selectTab(activity, R.id.cricket_navigation);
        assertFalse(lottery.isResumed());
        assertFalse(betting.isResumed());
        selectTab(activity, R.id.games_navigation);
        // On return, a BettingGameFragment is found shown again.
        waitFor("the lottery page back", () -> page(activity, BettingGameFragment.class) != null);
    }

    @Test
    public void fishWithNoPlatformEndsItsLoading() {
        // Fish lists use gameType 5, as the next test shows; moving JDB_FISH to type 9 leaves the
        // fish page with no platform to load.
        platform("JDB_FISH").addProperty("gameType", 9);
        FishFragment fish = openPage(openGames(), 3, FishFragment.class);
        // the loading dialogs are plain dialogs (the home popup stays open over the tab)
        waitFor("the loading to end", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.getClass() == Dialog.class && d.isShowing()));
        assertTrue(fish.gameAdapter.getData().isEmpty());
    }

    @Test
    public void fishListsTheFirstFishPlatformsGamesAndOpensOne() {
        signIn("demo001");
        MainActivity activity = openGames();
        FishFragment fish = openPage(activity, 3, FishFragment.class);
        waitFor("the games", () -> fish.gameAdapter.getData().size() == 4);
        // The request for JDB with gameType 5 shows the fish page loading the first fish
        // platform's games.
        assertTrue(backend.calls.stream().anyMatch(c -> "JDB".equals(c.form.get("platformCode")) && "5".equals(c.form.get("gameType"))));
        tapRow(fish, R.id.recyclerview, 1);
        Uri url = openedGame(activity, "Fishing King 2");
        assertEquals("JDB", url.getQueryParameter("platformCode"));
        // Here platformKey carries the game's name, unlike the lottery tile, where it was a key.
        assertEquals("Fishing King 2", url.getQueryParameter("platformKey"));
        assertEquals("JDB-2", url.getQueryParameter("gameCode"));
        assertEquals("5", url.getQueryParameter("gameType"));
    }

    private static BaseQuickAdapter<?, ?> slotGrid(SlotGameListFragment slots) {
        return grid(slots, R.id.recyclerview);
    }

    @Test
    public void slotsShowBannerPlatformTabsAndAPagedGridThatOpensGames() {
        signIn("demo001");
        MainActivity activity = openGames();
        SlotGameListFragment slots = openPage(activity, 4, SlotGameListFragment.class);
        // The first page holds 20 games.
        waitFor("the first page", () -> slotGrid(slots).getData().size() == 20);
        waitFor("the banner", () -> slots.banner.getAdapter().getRealCount() == 1);
        assertEquals("Slots", slots.tvTitle.getText().toString());
        assertEquals(2, slots.tabSlotPlatform.getTabCount());
        assertEquals(0, slots.tabSlotPlatform.getSelectedTabPosition());
        assertEquals("PG Soft", ((TextView) slots.tabSlotPlatform.getTabAt(1).getCustomView().findViewById(R.id.tv_slot_name)).getText().toString());
        // With no platform given, the first platform, JILI, is loaded with slot gameType 1.
        assertEquals("JILI", backend.lastCall("api/game/guest/queryAllGameList").get("platformCode"));
        assertEquals("1", backend.lastCall("api/game/guest/queryAllGameList").get("gameType"));
        assertEquals("Fortune Gems 1", nameView(slots, 0).getText().toString());
        // Row 4 is the fifth game, so its name ends in 5 and its code is JILI-5.
        tapRow(slots, R.id.recyclerview, 4);
        Uri url = openedGame(activity, "Fortune Gems 5");
        assertEquals("JILI-5", url.getQueryParameter("gameCode"));
        assertEquals("1", url.getQueryParameter("gameType"));

        select(slots.tabSlotPlatform, 1);
        // Selecting PG replaces the grid with PG's five games.
        waitFor("PG games", () -> slotGrid(slots).getData().size() == 5);
    }

    /** Row i's name view, once laid out: the rows bind through bindItem. */
    private static TextView nameView(SlotGameListFragment slots, int i) {
        RecyclerView list = slots.recyclerview;
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        // Reads the name only after the row is bound, since rows bind their text through bindItem.
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_game);
    }

    @Test
    public void slotSearchPagesToTheLastPageAndClears() {
        MainActivity activity = openGames();
        SlotGameListFragment slots = openPage(activity, 4, SlotGameListFragment.class);
        waitFor("the first page", () -> slotGrid(slots).getData().size() == 20);
        // Load-more is on after the first page of 20.
        assertTrue(slotGrid(slots).getLoadMoreModule().isEnableLoadMore());
        slots.recyclerview.scrollToPosition(20);
        // Scrolling to row 20 fetches page 2, which adds the last 5 of 25 games.
        waitFor("the last page", () -> slotGrid(slots).getData().size() == 25);
        assertEquals("2", backend.lastCall("api/game/guest/queryAllGameList").get("pageNo"));
        // Once the last page is in, a further scroll must neither call again nor add rows.
        long calls = calls("api/game/guest/queryAllGameList");
        slots.recyclerview.scrollToPosition(25);
        later(1000);
        assertEquals(25, slotGrid(slots).getData().size());
        assertEquals(calls, calls("api/game/guest/queryAllGameList"));

        assertEquals(View.GONE, slots.ivSearchDelete.getVisibility());
        // With an empty box, the search icon sends nothing, so the call count is unchanged.
        tap(slots.ivSearch); // an empty box searches nothing
        assertEquals(calls, calls("api/game/guest/queryAllGameList"));
        type(slots.etSlotSearch, "gems 2");
        // The delete icon appears only once the box has text.
        assertEquals(View.VISIBLE, slots.ivSearchDelete.getVisibility());
        tap(slots.ivSearch);
        // A keyword search restarts at page 1 and shows its 7 matches.
        waitFor("the matches", () -> slotGrid(slots).getData().size() == 7);
        assertEquals("gems 2", backend.lastCall("api/game/guest/queryAllGameList").get("keyword"));
        assertEquals("1", backend.lastCall("api/game/guest/queryAllGameList").get("pageNo"));

        type(slots.etSlotSearch, "no such game");
        tap(slots.ivSearch);
        waitFor("no matches", () -> slotGrid(slots).getData().isEmpty());

        // Clearing empties the box, hides the delete icon and reloads the unfiltered first page.
        tap(slots.ivSearchDelete);
        assertEquals("", slots.etSlotSearch.getText().toString());
        assertEquals(View.GONE, slots.ivSearchDelete.getVisibility());
        waitFor("the whole first page", () -> slotGrid(slots).getData().size() == 20);
    }

    @Test
    public void slotsOpenedFromHomePreselectTheGivenPlatform() {
        MainActivity activity = startMain();
        Bundle args = new Bundle();
        args.putString("platformCode", "PG");
        // as HomeFragment's slot platform icons do
        nav(activity).navigate(R.id.slot_game_list_fragment, args);
        idle();
        SlotGameListFragment shown = current(activity);
        waitFor("PG games", () -> slotGrid(shown).getData().size() == 5);
        // PG is tab 1, so it is selected and PG's list is fetched.
        assertEquals(1, shown.tabSlotPlatform.getSelectedTabPosition());
        assertEquals("PG", backend.lastCall("api/game/guest/queryAllGameList").get("platformCode"));
        // Back leaves the slot page for the cricket destination.
        tap(shown.ivBack);
        assertEquals(R.id.cricket_fragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void guestGameTapsAskForLoginAndOpenNothing() {
        MainActivity activity = openGames();
        LiveCasinoFragment live = page(activity, LiveCasinoFragment.class);
        waitFor("the games", () -> live.adapter.getData().size() == 7);
        // Row 3 is the Venus game, which would open in the app for a signed-in user.
        tapRow(live, R.id.recyclerview, 3);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The queue must be empty after the login intent, so exactly one activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        FishFragment fish = openPage(activity, 3, FishFragment.class);
        waitFor("the fish games", () -> fish.gameAdapter.getData().size() == 4);
        tapRow(fish, R.id.recyclerview, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No game-forward call reaches the backend for a guest.
        assertFalse(backend.calls.stream().anyMatch(c -> c.path.startsWith("api/game/forward")));
    }
}
