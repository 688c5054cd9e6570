/*
 * Exercises the GT lottery reached through the games tab: the betting page with its digit tiles,
 * colour keys, stake keypad and slip, then draw history and the signed-in user's bet list.
 * openBetting walks the tabs as a user would and waits until a round, the controls and, when
 * signed in, a balance are shown; the tests then read the fragment's public fields directly. Bets
 * go through confirmBets, which relies on every answer producing a toast, and the request sent is
 * compared with json() built from the period shown on screen. Balances are checked both on screen
 * and in backend.store, whose state the app's calls and the test share.
 */
package com.gs.ic7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.network.entity.BettingCheckBean;
import com.gs.ic7.ui.games.BettingGameFragment;
import com.gs.ic7.ui.games.DrawHistoryFragment;
import com.gs.ic7.ui.games.MyBettingHistoryFragment;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.util.DateUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.AppState;
import backend.BackendServer;

/** The GT lottery: betting screen, draw history and my bets, from the games tab. */
public class LotteryBettingTest extends AppTest {

    /**
     * lastCall on this path returns null when no bet reached the backend, which the guest and
     * empty-slip tests rely on.
     */
    private static final String BETS = "api/guest/gtLottery/bettingList";

    /** Games tab, its Lottery page, then the GT tab (0, 1, 2 = 3, 5, 10 min) as a user taps them. */
    private BettingGameFragment openBetting(MainActivity activity, int gtTab) {
        // Tab index 2 of game_tab is the Lottery page; the lottery tab layout appears only later,
        // hence the wait before indexing it.
        selectTab(activity, R.id.games_navigation);
        ((TabLayout) activity.findViewById(R.id.game_tab)).getTabAt(2).select();
        waitFor("the lottery tabs", () -> activity.findViewById(R.id.tab_lottery) != null
                && ((TabLayout) activity.findViewById(R.id.tab_lottery)).getTabCount() == 4);
        ((TabLayout) activity.findViewById(R.id.tab_lottery)).getTabAt(gtTab).select();
        // shown finds the BettingGameFragment visible in the activity's manager; the wait covers
        // the fragment transaction.
        waitFor("the betting page", () -> shown(activity.getSupportFragmentManager(), BettingGameFragment.class) != null);
        BettingGameFragment f = shown(activity.getSupportFragmentManager(), BettingGameFragment.class);
        // A non-empty next_time means init has answered and a visible tvBtn1 means the round
        // buttons are up; a guest skips the balance check because the balance never loads for one.
        waitFor("the round and the balance", () -> f.next_time.length() > 0 && f.tvBtn1.getVisibility() == View.VISIBLE
                && (!AppState.isLoggedIn() || !"0.00".equals(f.tvMoneyTotal.getText().toString())));
        return f;
    }

    private static void tapId(Fragment f, int id) {
        tap(f.requireView().findViewById(id));
    }

    private static void tapTile(BettingGameFragment f, int digit) {
        // Digits 0-9 are adapter positions in the tile grid; findViewHolderForAdapterPosition
        // returns null for a tile not laid out.
        tap(f.mRecyclerView.findViewHolderForAdapterPosition(digit).itemView);
    }

    private static void tapRow(RecyclerView list, int position, int id) {
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    private static List<String> slip(BettingGameFragment f) {
        List<String> lines = new ArrayList<>();
        for (BettingCheckBean line : f.shopItems) {
            // Each slip line renders as its picks joined by "+", then "@" and the stake, so digit
            // 3 at stake 10 gives "3@10".
            lines.add(String.join("+", line.getData()) + "@" + line.getAmount());
        }
        return lines;
    }

    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static int rows(RecyclerView list) {
        return data(list).size();
    }

    private static String json(String type, int amount, String period, String... betNums) {
        StringBuilder out = new StringBuilder("[");
        for (String num : betNums) {
            // A comma is added only once something follows "[", so json("3", 10, p, "7", "10")
            // gives two objects, betNum "7" then "10", sharing type, amount and period.
            out.append(out.length() > 1 ? "," : "").append("{\"lotteryType\":\"").append(type).append("\",\"betAmount\":")
                    .append(amount).append(",\"period\":\"").append(period).append("\",\"betNum\":\"").append(num).append("\"}");
        }
        return out.append("]").toString();
    }

    /** Opens the slip, confirms it and waits for the answer's toast. */
    private static void confirmBets(BettingGameFragment f) {
        // Counting toasts before tapping keeps a toast left from earlier from satisfying the wait.
        int toasts = ShadowToast.shownToastCount();
        tapId(f, R.id.btn_place);
        // btn_place opens the slip and btn_confirm_bets submits it; without a session no toast
        // follows, so this helper only suits signed-in tests.
        tapId(f, R.id.btn_confirm_bets);
        waitFor("the bet answer", () -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void betsFromTheLotteryPageTakeTheStakeFromTheBalance() {
        signIn("demo001");
        ActivityController<MainActivity> controller = startMainController();
        BettingGameFragment f = openBetting(controller.get(), 0);
        BackendServer.Call init = backend.lastCall("api/guest/gtLottery/init");
        // The 3-minute tab sends lotteryType "3".
        assertEquals("3", init.form.get("lotteryType"));
        String period = f.next_time.getText().toString();
        // Periods are 14 digits in the yyyyMMddHHmmss form that period() produces.
        assertTrue(period.matches("\\d{14}"));
        assertTrue(f.after_time.getText().toString().matches("\\d{14}"));
        assertEquals("Min bet: 10", f.minNum.getText().toString());
        assertEquals("10", f.tvNum.getText().toString());
        assertTrue(Integer.parseInt(f.time_m.getText().toString()) >= 1);
        // Before any bet the page shows the same combined balance the top bar does.
        assertEquals("1075.50", f.tvMoneyTotal.getText().toString());

        tapTile(f, 7);
        // Red adds a second slip line; it is sent as betNum "10", as the expected json shows.
        tap(f.mRedBtn);
        // Two lines at the default stake of 10 give a total of 20.
        assertEquals("2", f.tvTotalNumber.getText().toString());
        assertEquals("20", f.tvAmountNumber.getText().toString());
        confirmBets(f);
        assertEquals("Success", toast());
        assertEquals(json("3", 10, period, "7", "10"), backend.lastCall(BETS).form.get("jsonVo"));
        // 1075.50 − 20 = 1055.50; the page reloads the balance after a success and the store's
        // user balance matches it.
        waitFor("the new balance", () -> "1055.50".equals(f.tvMoneyTotal.getText().toString()));
        assertEquals(1055.5, backend.store.users.get("demo001").balance, 0.001);
        // A successful bet empties the slip and brings the bottom bar back.
        assertEquals(0, f.shopItems.size());
        assertEquals(View.VISIBLE, f.rlBottom.getVisibility());

        // Pausing and stopping the activity refreshes the top bar, which shows the rupee sign and
        // no trailing zero.
        controller.pause().stop();
        assertEquals("₹1055.5", controller.get().tvBalance.getText().toString());
    }

    @Test
    public void countdownWarnsOncePerRoundAndMovesOnToTheNextRound() throws Exception {
        BettingGameFragment f = openBetting(startMain(), 0);
        String warning = "30 seconds left to bet in this round";
        // Resetting makes the counts below include only toasts from this round change on.
        ShadowToast.reset();
        // From here the stand-in's current round ends 4 s from now; the screen learns of it at the
        // end of the round it shows.
        long start = System.currentTimeMillis() / 1000 * 1000 - 176_000;
        // The backend's server thread reads the store concurrently, hence the lock on the write.
        synchronized (backend.store) {
            backend.store.seed("lottery").addProperty("firstRoundStart", start);
        }
        // Seconds left in the round the screen currently shows, from its minute and second fields.
        int left = Integer.parseInt(f.time_m.getText().toString()) * 60 + Integer.parseInt(f.time_s.getText().toString());
        // Two seconds before that round ends, exactly one warning must have been shown.
        later((left - 2) * 1000);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(warning, toast());
        // Three seconds more passes the end; the screen fetches again and shows the short round,
        // whose period is start and whose previous period is start − 180000.
        later(3000);
        waitFor("the short round", () -> period(start).equals(f.next_time.getText().toString()));
        assertEquals(period(start - 180_000), f.after_time.getText().toString());
        // The short round starts with under 30 s left and still warns once, making 2.
        assertEquals(2, ShadowToast.shownToastCount());
        // The backend derives rounds from the wall clock, not the test scheduler, so the test
        // sleeps in real time until 300 ms past the short round's end.
        Thread.sleep(Math.max(0, start + 180_300 - System.currentTimeMillis()));
        later(5000);
        waitFor("the next round", () -> period(start + 180_000).equals(f.next_time.getText().toString()));
        assertEquals(period(start), f.after_time.getText().toString());
        later(1000);
        // One second into a fresh 3-minute round the minutes read "02".
        assertEquals("02", f.time_m.getText().toString());
        // Still 2 toasts: the new round has well over 30 s left, so it has not warned yet.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private static String period(long time) {
        // Formats in the default time zone, which must match the periods the app shows.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time));
    }

    @Test
    public void slipHasOneLinePerPickAtOneStakeAndSubmitNeedsLogin() {
        BettingGameFragment f = openBetting(startMain(), 0);
        tapTile(f, 3);
        tapTile(f, 5);
        tap(f.mYellowBtn);
        // The slip keeps pick order, and its totals count lines and sum stakes: 3 lines at 10 give
        // 30.
        assertEquals(List.of("3@10", "5@10", "Yellow@10"), slip(f));
        assertEquals("3", f.tvShopTotalBet.getText().toString());
        assertEquals("30", f.tvShopTotalAmount.getText().toString());
        assertEquals(View.VISIBLE, f.shopParent.getVisibility());
        // Tapping 3 twice removes and re-adds it, moving its line to the end.
        tapTile(f, 3);
        tapTile(f, 3);
        assertEquals(List.of("5@10", "Yellow@10", "3@10"), slip(f));
        tapId(f, R.id.btn_place);
        assertEquals(View.VISIBLE, f.llShopDetailParent.getVisibility());
        assertEquals(View.GONE, f.rlBottom.getVisibility());
        // Deleting row 1 (yellow) unchecks the yellow key, and deleting row 0 (digit 5) unchecks
        // tile 5.
        tapRow(f.shopRecycler, 1, R.id.iv_delete);
        assertEquals(List.of("5@10", "3@10"), slip(f));
        assertFalse(f.mYellowBtn.isChecked());
        tapRow(f.shopRecycler, 0, R.id.iv_delete);
        assertEquals(List.of("3@10"), slip(f));
        assertFalse(f.gameBeans.get(5).getCheck());
        // tvTotalNumber follows the slip size.
        assertEquals("1", f.tvTotalNumber.getText().toString());

        tapId(f, R.id.btn_confirm_bets);
        // A guest's submit opens LoginActivity and sends no bet.
        assertEquals(LoginActivity.class.getName(), shadowOf(f.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        assertNull(backend.lastCall(BETS));
        // lv_down closes the slip detail and shows the bottom bar again.
        tapId(f, R.id.lv_down);
        assertEquals(View.VISIBLE, f.rlBottom.getVisibility());
        tap(f.mBlueBtn);
        // Reset clears the slip, the amount, and every tile and colour check.
        tapId(f, R.id.btn_reset);
        assertEquals(List.of(), slip(f));
        assertEquals("0", f.tvAmountNumber.getText().toString());
        assertFalse(f.gameBeans.get(3).getCheck() || f.mBlueBtn.isChecked());
        // shopParent hides after a short delay, hence later(200) before checking it.
        later(200);
        assertEquals(View.GONE, f.shopParent.getVisibility());
    }

    @Test
    public void keypadQuickStakesAndRules() {
        BettingGameFragment f = openBetting(startMain(), 0);
        // A pick is made first so the slip has a line for the quick stake to update later.
        tapTile(f, 0);
        tapId(f, R.id.tv_num);
        assertEquals(View.VISIBLE, f.llTypeParent.getVisibility());
        // Keypad digits append to the current "10": 1 then 2 give "1012".
        tapId(f, R.id.tv1);
        tapId(f, R.id.tv2);
        assertEquals("1012", f.tvNum.getText().toString());
        tapId(f, R.id.iv_number_delete);
        assertEquals("101", f.tvNum.getText().toString());
        // Appending five 9s to "101" would exceed six digits; the stake is held at 999999 and the
        // single pick's total follows it.
        for (int i = 0; i < 5; i++) {
            tapId(f, R.id.tv9);
        }
        assertEquals("999999", f.tvNum.getText().toString());
        assertEquals("999999", f.tvAmountNumber.getText().toString());
        tapId(f, R.id.tv_num);
        assertEquals(View.GONE, f.llTypeParent.getVisibility());

        // ll_fast opens the ShopNumberDialog and hides the bottom bar while it shows.
        tapId(f, R.id.ll_fast);
        assertEquals(View.GONE, f.rlBottom.getVisibility());
        DialogFragment quick = (DialogFragment) f.getChildFragmentManager().findFragmentByTag("ShopNumberDialog");
        // Typing into the dialog's second field updates btnNumber2 at once, before confirming.
        type(quick.requireView().findViewById(R.id.et_number2), "25");
        assertEquals("25", f.btnNumber2.getText().toString());
        tap(quick.requireView().findViewById(R.id.tv_confirm));
        assertEquals(View.VISIBLE, f.rlBottom.getVisibility());
        // Choosing a quick stake sets the stake and updates the existing line: digit 0 at 25.
        tap(f.btnNumber2);
        assertEquals("25", f.tvNum.getText().toString());
        assertEquals(List.of("0@25"), slip(f));

        // The rules dialog shows the rule text for the 3-minute game.
        tapId(f, R.id.tv_betting_rule);
        DialogFragment rules = (DialogFragment) f.getChildFragmentManager().findFragmentByTag("notice");
        assertEquals("GT 3 minutes: pick a digit 0-9 or a colour. A draw every 3 minutes.",
                text(rules.requireView(), R.id.tv_notice_content));
    }

    @Test
    public void colourKeysAndTheTypedStakeGoInTheRequestOfTheChosenTab() {
        signIn("demo001");
        BettingGameFragment f = openBetting(startMain(), 0);
        assertEquals("GT 5 min", f.tvBtn2.getText().toString());
        // tvBtn2 switches to the 5-minute game: lotteryType changes and init is sent again with
        // "5".
        tap(f.tvBtn2);
        assertEquals("5", f.lotteryType);
        // "04" minutes shows the 5-minute round has loaded.
        waitFor("the 5-minute round", () -> "04".equals(f.time_m.getText().toString()));
        assertEquals("5", backend.lastCall("api/guest/gtLottery/init").form.get("lotteryType"));
        // The period is read after the switch so the expected json uses the 5-minute round.
        String period = f.period;
        tap(f.mBlueBtn);
        tap(f.mRedBtn);
        tap(f.mYellowBtn);
        // The keypad deletes one digit of "10" and appends 5, giving a stake of 15.
        tapId(f, R.id.tv_num);
        tapId(f, R.id.iv_number_delete);
        tapId(f, R.id.tv5);
        assertEquals(List.of("Blue@15", "Red@15", "Yellow@15"), slip(f));
        confirmBets(f);
        // Colours go in tap order with betNums "12" for blue, "10" for red and "11" for yellow.
        assertEquals(json("5", 15, period, "12", "10", "11"), backend.lastCall(BETS).form.get("jsonVo"));
        // 1075.50 − 3 × 15 = 1030.50.
        waitFor("the new balance", () -> "1030.50".equals(f.tvMoneyTotal.getText().toString()));
    }

    @Test
    public void refusedBetsLeaveTheBalance() {
        signIn("player02");
        BettingGameFragment f = openBetting(startMain(), 0);
        // With an empty slip, confirming sends nothing; btn_cancel then closes the slip.
        tapId(f, R.id.btn_place);
        tapId(f, R.id.btn_confirm_bets);
        assertNull(backend.lastCall(BETS));
        tapId(f, R.id.btn_cancel);
        tapTile(f, 1);
        tapTile(f, 2);
        // "10" plus 5 gives a stake of 105 for each of the two picks.
        tapId(f, R.id.tv_num);
        tapId(f, R.id.tv5);
        confirmBets(f);
        // Two stakes of 105 make 210 against a balance of 200, so the backend refuses; the slip
        // and both balances stay as they were.
        assertEquals("Insufficient balance", toast());
        assertEquals(List.of("1@105", "2@105"), slip(f));
        assertEquals(200.0, backend.store.users.get("player02").balance, 0.001);
        assertEquals("200.00", f.tvMoneyTotal.getText().toString());
    }

    @Test
    public void drawHistoryPagesAndFilters() {
        BettingGameFragment f = openBetting(startMain(), 0);
        // The betting page embeds 50 recent draws, requested with pageNo "0".
        waitFor("recent draws", () -> f.drawHistoryAdapter.getData().size() == 50);
        assertEquals("0", backend.lastCall("api/guest/gtLottery/getResultList").form.get("pageNo"));
        // The footer's first child opens the full history.
        tap(f.drawHistoryAdapter.getFooterLayout().getChildAt(0));
        waitFor("the draw history", () -> shown(f.requireActivity().getSupportFragmentManager(), DrawHistoryFragment.class) != null);
        DrawHistoryFragment h = shown(f.requireActivity().getSupportFragmentManager(), DrawHistoryFragment.class);
        RecyclerView list = h.recyclerviewBetRecord;
        // The full history starts at pageNo "1" with 20 rows, and its first row shows the latest
        // period of the embedded list.
        waitFor("page 1", () -> rows(list) == 20);
        BackendServer.Call call = backend.lastCall("api/guest/gtLottery/getResultList");
        assertEquals("1", call.form.get("pageNo"));
        assertEquals("3", call.form.get("lotteryType"));
        assertEquals(f.drawHistoryAdapter.getData().get(0).getPeriod(), text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_number));
        // Scrolling to row 20 triggers a load-more of page 2, after which page holds 3, the next
        // page to fetch.
        list.scrollToPosition(20);
        waitFor("page 2", () -> rows(list) == 40);
        assertEquals("2", backend.lastCall("api/guest/gtLottery/getResultList").form.get("pageNo"));
        assertEquals(3, h.page);

        // Position 2 of the filter's type list selects the 10-minute game, sent as lotteryType
        // "10".
        tap(h.tvRightAction);
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView types = filter.findViewById(R.id.rv_type);
        // The pause lets the dialog's lists lay out before positions are looked up.
        later(200);
        tap(types.findViewHolderForAdapterPosition(2).itemView);
        TextView end = filter.findViewById(R.id.tv_end_time);
        String endText = end.getText().toString();
        tap(end);
        // One year back puts the end before the start, so the choice is refused with a toast and
        // the end text is unchanged.
        pickYear(-1);
        assertEquals("The start time must be before the end time", toast());
        assertEquals(endText, end.getText().toString());
        TextView start = filter.findViewById(R.id.tv_start_time);
        tap(start);
        // Moving the start back a year keeps the range valid.
        pickYear(-1);
        String startText = start.getText().toString();
        // The current first row is kept so the wait can tell the filtered rows apart from it.
        Object firstBefore = data(list).get(0);
        tap(filter.findViewById(R.id.bt_check_select));
        waitFor("the filtered page", () -> "10".equals(backend.lastCall("api/guest/gtLottery/getResultList").form.get("lotteryType")));
        // the first request of the filtered list (a load-more for page 2 may follow it at once)
        call = new ArrayList<>(backend.calls).stream().filter(c -> c.path.equals("api/guest/gtLottery/getResultList")
                && "10".equals(c.form.get("lotteryType"))).findFirst().get();
        // The calls were copied before searching because the server thread may append to them
        // meanwhile; the filtered list's first request asks for page 1.
        assertEquals("1", call.form.get("pageNo"));
        // startDate is sent as DateUtil.str2Long applied to the shown start text.
        assertEquals(String.valueOf(DateUtil.str2Long(startText, true)), call.form.get("startDate"));
        waitFor("the filtered rows", () -> rows(list) >= 20
                && data(list).get(0) != firstBefore);
    }

    /** In the open date picker, moves the year wheel back as a user does, then confirms. */
    private static void pickYear(int delta) {
        // The year wheel's text field is its EditText child; setting its text and firing focus
        // loss commits the value as typing would. The loop keeps the last EditText found.
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = picker.findViewById(R.id.np_year);
        EditText input = null;
        for (int i = 0; i < year.getChildCount(); i++) {
            if (year.getChildAt(i) instanceof EditText) {
                input = (EditText) year.getChildAt(i);
            }
        }
        input.setText(String.valueOf(year.getValue() + delta));
        input.getOnFocusChangeListener().onFocusChange(input, false);
        tap(picker.findViewById(R.id.tv_confirm));
    }

    @Test
    public void myBetsListsTheUsersBetsWithFilters() {
        signIn("demo001");
        BettingGameFragment f = openBetting(startMain(), 0);
        // Digit 4 and red make two bets.
        tapTile(f, 4);
        tap(f.mRedBtn);
        confirmBets(f);
        tapId(f, R.id.tv_my_bets);
        // MyBettingHistoryFragment lives in the betting fragment's child manager, not the
        // activity's.
        waitFor("my bets", () -> shown(f.getChildFragmentManager(), MyBettingHistoryFragment.class) != null);
        MyBettingHistoryFragment m = shown(f.getChildFragmentManager(), MyBettingHistoryFragment.class);
        RecyclerView list = m.recyclerviewBetRecord;
        waitFor("two bets", () -> rows(list) == 2);
        BackendServer.Call call = backend.lastCall("api/guest/gtLottery/userBetRecords");
        assertEquals("3", call.form.get("lotteryType"));
        assertEquals("1", call.form.get("pageNo"));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bet: Red", text(row, R.id.tv_bet_num));
        // A row's details stay collapsed until the row itself is tapped.
        assertEquals(View.GONE, row.findViewById(R.id.ll_content).getVisibility());
        tapRow(list, 0, R.id.item_parent);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).getVisibility());
        // Copy puts the order number on the clipboard, and the row's order label ends with it.
        tapRow(list, 0, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) f.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        String orderNo = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_order_no).endsWith(orderNo));

        // Status position 3 sends status "1"; no bet has won yet, so the list empties.
        filterMyBets(m, 3, 0);
        waitFor("won bets", () -> "1".equals(backend.lastCall("api/guest/gtLottery/userBetRecords").form.get("status")));
        waitFor("no won bets", () -> rows(list) == 0);
        // Status position 1 sends "99" and type position 1 sends lotteryType "5".
        filterMyBets(m, 1, 1);
        waitFor("pending 5-minute bets", () -> "5".equals(backend.lastCall("api/guest/gtLottery/userBetRecords").form.get("lotteryType")));
        assertEquals("99", backend.lastCall("api/guest/gtLottery/userBetRecords").form.get("status"));
        // Back to pending 3-minute bets, both placed bets return.
        filterMyBets(m, 1, 0);
        waitFor("pending 3-minute bets", () -> rows(list) == 2);
        // The back arrow removes the fragment from the child manager.
        tap(m.requireView().findViewById(R.id.iv_back));
        assertNull(shown(f.getChildFragmentManager(), MyBettingHistoryFragment.class));
    }

    private static void filterMyBets(MyBettingHistoryFragment m, int status, int type) {
        tap(m.tvRightAction);
        Dialog filter = ShadowDialog.getLatestDialog();
        later(200);
        // Status entries sit in rv_radiogroup_time and game types in rv_type, both chosen by
        // adapter position.
        tap(((RecyclerView) filter.findViewById(R.id.rv_radiogroup_time)).findViewHolderForAdapterPosition(status).itemView);
        tap(((RecyclerView) filter.findViewById(R.id.rv_type)).findViewHolderForAdapterPosition(type).itemView);
        tap(filter.findViewById(R.id.bt_check_select));
    }
}
