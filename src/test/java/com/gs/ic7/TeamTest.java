/*
 * Covers the team tab: the affiliate page's links and FAQ, the login gate on the team page, and
 * the commission summary derived from the seeded bets. It also covers the performance inquiry, the
 * rebate levels and the paged lists of team members. teamTab must run first because it sets the
 * activity that the other helpers use. shown finds fragments by type, idling the main looper until
 * the fragment appears. inquiry is the shared path: sign in, open the team page, open the inquiry
 * and wait for today's total of 420, which is 300 from team001 plus 120 from team002. Extra bets
 * are written straight into the backend's store.
 */
package com.gs.ic7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.ui.team.NewAffiliateFragment;
import com.gs.ic7.ui.team.NewTeamFragment;
import com.gs.ic7.ui.team.PerformanceInquiryFragment;
import com.gs.ic7.ui.team.RebateRatioFragment;
import com.gs.ic7.ui.team.TeamFragment;
import com.gs.ic7.ui.team.TeamPerformanceFragment;
import com.livechatinc.inappchat.ChatWindowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.AppState;
import backend.BackendServer;
import backend.Store;
import backend.User;

/**
 * The team tab. Seed team of demo001 (invite code IC1001): direct affiliates player02 and team001,
 * below them team002; lottery bets today team001 300 and team002 120, yesterday team001 150.
 */
public class TeamTest extends AppTest {

    /**
     * Set by teamTab; shown, teamPage and the tests read it.
     */
    private MainActivity activity;

    private void teamTab() {
        activity = startMain();
        selectTab(activity, R.id.team_navigation);
    }

    private <F extends Fragment> F shown(Class<F> type) {
        waitFor(type.getSimpleName(), () -> {
            // Each poll runs 100 ms of main-looper work, so pending fragment transactions and
            // posted tasks complete before the lookup.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shown(activity.getSupportFragmentManager(), type) != null;
        });
        return shown(activity.getSupportFragmentManager(), type);
    }

    private TeamFragment teamPage() {
        NewTeamFragment team = shown(NewTeamFragment.class);
        // Tab 1 is the team page; with nobody signed in this tap opens login instead, as
        // teamPageNeedsLogin shows.
        tap(team.tabTitle.getTabAt(1).getCustomView());
        return shown(TeamFragment.class);
    }

    private PerformanceInquiryFragment inquiry() {
        signIn("demo001");
        teamTab();
        TeamFragment page = teamPage();
        tap(page.requireView().findViewById(R.id.bt_performance_inquiry));
        assertEquals(R.id.performance_inquiry_fragment, nav(activity).getCurrentDestination().getId());
        PerformanceInquiryFragment inquiry = shown(PerformanceInquiryFragment.class);
        // 420.0 is today's lottery bets of the seed team: team001 300 plus team002 120.
        waitFor("the summary", () -> inquiry.tvPerformance1.getText().toString().equals("420.0"));
        return inquiry;
    }

    private void addBet(String account, double amount) {
        synchronized (backend.store) {
            // A negative amount with the BET kind and the "GT lottery" label is recorded as a
            // lottery bet of that size, which the team figures count. The store is changed while
            // holding its monitor.
            backend.store.addBalance(backend.store.users.get(account), -amount, Store.BET, "GT lottery");
        }
    }

    @Test
    public void affiliatePageOpensAgentAndSocialPagesAndTheChat() {
        teamTab();
        NewAffiliateFragment page = shown(NewAffiliateFragment.class);
        tap(page.requireView().findViewById(R.id.bt_be_agent));
        Intent agent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), agent.getComponent().getClassName());
        // The agent button opens the agent site in GameWebActivity under the agent1 title.
        assertEquals("https://agent.exampleapp.example/#login", agent.getStringExtra("url"));
        assertEquals(activity.getString(R.string.agent1), agent.getStringExtra("title"));
        tap(page.requireView().findViewById(R.id.iv_twitter));
        Intent twitter = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://twitter.com/exampleapp", twitter.getStringExtra("url"));
        assertEquals(activity.getString(R.string.twitter), twitter.getStringExtra("title"));
        tap(page.requireView().findViewById(R.id.bt_contact_us));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatWindowActivity.class.getName(), chat.getComponent().getClassName());
        // A guest starts the chat without a visitor name.
        assertNull(chat.getStringExtra("KEY_VISITOR_NAME"));
    }

    @Test
    public void faqRowOpensAndClosesWithItsArrow() {
        teamTab();
        NewAffiliateFragment page = shown(NewAffiliateFragment.class);
        View root = page.requireView();
        // Each getDrawable call gives a new drawable, so the arrows are compared by their shared
        // constant state.
        Object up = activity.getDrawable(R.drawable.arrow_up).getConstantState();
        Object down = activity.getDrawable(R.drawable.arrow_down).getConstantState();
        // Expanding FAQ 2 leaves FAQ 1 collapsed and hidden; a second tap collapses FAQ 2 and
        // turns its arrow back down.
        tap(root.findViewById(R.id.ll_faq_2));
        assertTrue(page.faq2.isExpanded());
        assertEquals(View.VISIBLE, page.faq2.getVisibility());
        // Index 2 of the relative compound drawables is the end drawable, where the arrow sits.
        assertSame(up, page.faqTitle2.getCompoundDrawablesRelative()[2].getConstantState());
        assertFalse(page.faq1.isExpanded());
        assertEquals(View.GONE, page.faq1.getVisibility());
        tap(root.findViewById(R.id.ll_faq_2));
        assertFalse(page.faq2.isExpanded());
        assertEquals(View.GONE, page.faq2.getVisibility());
        assertSame(down, page.faqTitle2.getCompoundDrawablesRelative()[2].getConstantState());
    }

    @Test
    public void teamPageNeedsLogin() {
        teamTab();
        NewTeamFragment team = shown(NewTeamFragment.class);
        tap(team.tabTitle.getTabAt(1).getCustomView());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The refused tab switch leaves tab 0 and page 0 selected, and no team request is sent.
        assertEquals(0, team.tabTitle.getSelectedTabPosition());
        assertEquals(0, team.viewpager.getCurrentItem());
        assertNull(backend.lastCall("api/userPromote/queryMyTeamInfo"));
    }

    @Test
    public void teamPageShowsTheComputedSummaryAndOpensTheInquiry() {
        // player02's 700 raises today's total from 420 to 1120, enough for the higher level.
        addBet("player02", 700);
        signIn("demo001");
        teamTab();
        TeamFragment page = teamPage();
        View root = page.requireView();
        waitFor("the summary", () -> text(root, R.id.tv_invite_code).equals("IC1001"));
        // The team holds three members, player02, team001 and team002, and two of them are direct
        // affiliates.
        assertEquals("3", text(root, R.id.tv_team_count));
        assertEquals("2", text(root, R.id.tv_direct_count));
        // today 700 + 300 + 120 = 1120 reaches level 2 (0.8 %): 8.96; yesterday 150 at 0.5 %: 0.75
        assertEquals("8.96", text(root, R.id.tv_today_commission));
        // The total commission is today's 8.96 plus yesterday's 0.75, which gives 9.71.
        assertEquals("9.71", text(root, R.id.tv_total_commission));
        assertEquals("0.75", text(root, R.id.tv_promote_amount));
        tap(root.findViewById(R.id.bt_performance_inquiry));
        assertEquals(R.id.performance_inquiry_fragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void inquiryShowsTodaysBetsAndTheGameTabsFigures() {
        PerformanceInquiryFragment inquiry = inquiry();
        // Today's direct figure is team001's 300, and the team figure below them is team002's 120.
        assertEquals("300.0", inquiry.tvPerformance2.getText().toString());
        assertEquals("120.0", inquiry.tvPerformance3.getText().toString());
        // The first game tab asks with gameType "1" and has no bets, so its total is 0.0.
        assertEquals("1", backend.lastCall("api/userPromote/queryMyDailyPromoteInfo").form.get("gameType"));
        waitFor("the slots figures", () -> inquiry.tvAllPerformance.getText().toString().endsWith(": 0.0"));
        inquiry.tabPerformanceInquiry.getTabAt(3).select();
        // Tab 3 is lottery, asked for with gameType "4"; all the seed bets are lottery bets, so
        // its figures match the summary.
        waitFor("the lottery figures", () -> inquiry.tvAllPerformance.getText().toString().endsWith(": 420.0"));
        assertEquals("4", backend.lastCall("api/userPromote/queryMyDailyPromoteInfo").form.get("gameType"));
        assertTrue(inquiry.directAffiliatePerformance.getText().toString().endsWith(": 300.0"));
        assertTrue(inquiry.teamPerformance.getText().toString().endsWith(": 120.0"));
    }

    @Test
    public void yesterdayAndTodayAskForTheirDays() {
        PerformanceInquiryFragment inquiry = inquiry();
        assertEquals("today", backend.lastCall("api/userPromote/queryMyDailyPromoteInfo").form.get("timeType"));
        tap(inquiry.rbYestorday);
        // Yesterday only team001 bet, 150, so the direct figure is 150 and the team figure 0.
        waitFor("yesterday's summary", () -> inquiry.tvPerformance1.getText().toString().equals("150.0"));
        assertEquals("yesterday", inquiry.timeType);
        assertEquals("150.0", inquiry.tvPerformance2.getText().toString());
        assertEquals("0.0", inquiry.tvPerformance3.getText().toString());
        assertEquals("yesterday", backend.lastCall("api/userPromote/queryMyDailyPromoteInfo").form.get("timeType"));
        tap(inquiry.rbToday);
        waitFor("today's summary", () -> inquiry.tvPerformance1.getText().toString().equals("420.0"));
        assertEquals("today", inquiry.timeType);
    }

    @Test
    public void rightActionListsTheRebateLevels() {
        PerformanceInquiryFragment inquiry = inquiry();
        tap(inquiry.tvRightAction);
        assertEquals(R.id.rebate_ratio_fragment, nav(activity).getCurrentDestination().getId());
        RebateRatioFragment levels = shown(RebateRatioFragment.class);
        // The backend sends five levels; the looper is idled afterwards so the list has laid them
        // out.
        waitFor("the levels", () -> levels.adapter.getData().size() == 5);
        RecyclerView list = levels.requireView().findViewById(R.id.recyclerview_rebate);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Lv2", text(second, R.id.tv_level));
        // Level 2 shows 0.8%, the rate the summary test applies to 1120.
        assertEquals("0.8%", text(second, R.id.tv_ratio));
    }

    @Test
    public void searchButtonsPassDayGameAndListTypeToTheList() {
        PerformanceInquiryFragment inquiry = inquiry();
        inquiry.tabPerformanceInquiry.getTabAt(3).select();
        idle();
        // bt_search2 opens the list with type 1, the members below the direct affiliates: team002,
        // listed with its upline team001.
        tap(inquiry.requireView().findViewById(R.id.bt_search2));
        assertEquals(R.id.team_performance_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals(1, nav(activity).getCurrentBackStackEntry().getArguments().getInt("type"));
        TeamPerformanceFragment team = shown(TeamPerformanceFragment.class);
        waitFor("the team below", () -> team.adapter.getData().size() == 1);
        assertEquals("team002", team.adapter.getItem(0).getUserAccount());
        assertEquals("team001", team.adapter.getItem(0).getUpUserAccount());
        assertEquals("1", backend.lastCall("api/userPromote/queryDailyPromoteList").form.get("type"));
        activity.onBackPressed();
        PerformanceInquiryFragment back = shown(PerformanceInquiryFragment.class);
        tap(back.rbYestorday);
        // Yesterday and the lottery tab are chosen before searching, so both go into the arguments
        // and the request.
        back.tabPerformanceInquiry.getTabAt(3).select();
        idle();
        tap(back.requireView().findViewById(R.id.bt_search1));
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        assertEquals(2, args.getInt("type"));
        assertEquals("yesterday", args.getString("timeType"));
        assertEquals(4, args.getInt("gameType"));
        String lottery = activity.getResources().getStringArray(R.array.game_names)[3];
        // The title joins the game name at index 3, " Section " and the direct-affiliate label.
        String title = lottery + " Section " + activity.getString(R.string.direct_affiliate_performance);
        assertEquals(title, args.getString("title"));
        TeamPerformanceFragment list = shown(TeamPerformanceFragment.class);
        assertEquals(title, list.tvTitle.getText().toString());
        waitFor("the direct affiliates", () -> list.adapter.getData().size() == 1);
        assertEquals("team001", list.adapter.getItem(0).getUserAccount());
        // The list shows yesterday's direct bet of team001, 150.
        assertEquals(150.0, list.adapter.getItem(0).getBetAmount());
        BackendServer.Call call = backend.lastCall("api/userPromote/queryDailyPromoteList");
        assertEquals("2", call.form.get("type"));
        assertEquals("yesterday", call.form.get("timeType"));
        assertEquals("4", call.form.get("gameType"));
    }

    @Test
    public void teamListPagesAndSearchesByAccount() {
        PerformanceInquiryFragment inquiry = inquiry();
        // 25 direct affiliates aff001 to aff025 are added, each betting its own number: 1 for
        // aff001 and 25 for aff025. With team001 the lottery list of direct affiliates then has 26
        // entries.
        for (int i = 1; i <= 25; i++) {
            User user = new User();
            user.account = String.format("aff%03d", i);
            user.agentCode = "IC1001";
            synchronized (backend.store) {
                backend.store.addUser(user);
            }
            addBet(user.account, i);
        }
        inquiry.tabPerformanceInquiry.getTabAt(3).select();
        idle();
        tap(inquiry.requireView().findViewById(R.id.bt_search1));
        TeamPerformanceFragment list = shown(TeamPerformanceFragment.class);
        // The list is ordered by bet, largest first: team001 (300) leads the first page, and
        // aff001 (1) ends up last at index 25 after the second page loads.
        waitFor("the first page", () -> list.adapter.getData().size() == AppState.pageSize);
        assertEquals("team001", list.adapter.getItem(0).getUserAccount());
        list.adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor("the second page", () -> list.adapter.getData().size() == 26);
        assertEquals("2", backend.lastCall("api/userPromote/queryDailyPromoteList").form.get("pageNo"));
        assertEquals("aff001", list.adapter.getItem(25).getUserAccount());
        // "aff01" matches aff010 to aff019, ten accounts; the search starts again at page 1, with
        // aff019, the largest bet among them, first.
        type(list.etSearchAccount, "aff01");
        tap(list.requireView().findViewById(R.id.bt_search));
        waitFor("the search result", () -> list.adapter.getData().size() == 10);
        BackendServer.Call call = backend.lastCall("api/userPromote/queryDailyPromoteList");
        assertEquals("aff01", call.form.get("userAccount"));
        assertEquals("1", call.form.get("pageNo"));
        assertEquals("aff019", list.adapter.getItem(0).getUserAccount());
        type(list.etSearchAccount, "nobody");
        tap(list.requireView().findViewById(R.id.bt_search));
        waitFor("no data", () -> list.adapter.getData().isEmpty());
        // A search with no match empties the list and shows the adapter's empty view.
        assertTrue(list.adapter.hasEmptyView());
    }
}
