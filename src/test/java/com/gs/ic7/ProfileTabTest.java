/*
 * Drives the profile tab of MainActivity end to end against the test backend: the account header,
 * logout, wallet transfer, filtered and paged transaction records, and applying for promotions.
 * Helpers sign a seed account in, switch to the profile tab, tap an entry, and hand back whatever
 * fragment is now current. Tests then read that fragment's view fields directly. Each test checks
 * the screen, the requests the backend received (through lastCall and calls), and the Store's
 * users and records. The expected numbers depend on the seed data: demo001's balances and history,
 * the eight promotion articles and their bonus types.
 */
package com.gs.ic7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.gs.ic7.network.entity.OrderEntity;
import com.gs.ic7.ui.adapter.BaseHeaderAdapter;
import com.gs.ic7.ui.profile.ProfileFragment;
import com.gs.ic7.ui.profile.PromotionDetailFragment;
import com.gs.ic7.ui.profile.PromotionListFragment;
import com.gs.ic7.ui.profile.TransactionRecordFragment;
import com.gs.ic7.ui.profile.WalletFragment;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.core.AppState;
import app.core.base.list.model.TransactionItem;
import backend.BackendServer;
import backend.Store;
import backend.User;

public class ProfileTabTest extends AppTest {

    /**
     * Endpoint paths compared against the backend's recorded calls. REPEAT is the toast text
     * expected when the same promotion is applied for a second time.
     */
    private static final String RECORDS = "api/loged/myBalanceList";
    private static final String APPLY = "api/deposit/applyBonus";
    private static final String REPEAT = "You have already applied for this promotion";

    private MainActivity openProfile() {
        MainActivity activity = startMain();
        selectTab(activity, R.id.profile_navigation);
        return activity;
    }

    /**
     * Looks the id up inside the current fragment's view, so the entry must be on the page now on
     * screen.
     */
    private static void tapEntry(MainActivity activity, int id) {
        tap(current(activity).requireView().findViewById(id));
    }

    /**
     * Signs in before the activity starts, so the profile page and the records page open already
     * signed in.
     */
    private TransactionRecordFragment openRecords(String account) {
        signIn(account);
        MainActivity activity = openProfile();
        tapEntry(activity, R.id.tv_profile_transaction);
        return current(activity);
    }

    /**
     * Writes a record of amount 10 straight into the Store, bypassing the app. It must run before
     * the records page loads for the row to appear.
     */
    private void record(String account, long time, int payType, String name) {
        backend.store.addRecord(backend.store.users.get(account), payType, name, 10, time);
    }

    /**
     * findViewHolderForAdapterPosition is null for a position that is not laid out, so only rows
     * on screen can be read.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    // ---- profile page

    @Test
    public void profileShowsAccountAndBalanceAndItsEntriesOpenTheirPages() {
        signIn("demo001");
        MainActivity activity = openProfile();
        ProfileFragment profile = current(activity);
        // The account arrives asynchronously, so the test waits for it before reading the balance
        // text.
        waitFor("the account", () -> "demo001".equals(profile.tvAccount.getText().toString()));
        assertEquals("₹1075.5", profile.tvBalance.getText().toString());
        assertEquals(View.GONE, profile.btLogin.getVisibility());
        assertEquals(View.VISIBLE, profile.btLogout.getVisibility());
        // Each pair is an entry's view id and the navigation destination that tapping it must
        // reach.
        int[][] entries = {{R.id.tv_profile_wallet, R.id.wallet_fragment},
                {R.id.tv_profile_transaction, R.id.transaction_fragment},
                {R.id.tv_profile_promotions, R.id.promotion_list_fragment},
                {R.id.tv_profile_support, R.id.support_fragment},
                {R.id.tv_profile_deposit, R.id.deposit_fragment},
                {R.id.tv_profile_withdraw, R.id.withdraw_fragment},
                {R.id.tv_profile_account_manager, R.id.account_manager_fragment}};
        for (int[] entry : entries) {
            tapEntry(activity, entry[0]);
            assertEquals(entry[1], nav(activity).getCurrentDestination().getId());
            // Going back after each entry returns to the profile page, so the next entry id can be
            // found in the current fragment; idle lets the navigation settle.
            activity.onBackPressed();
            idle();
            assertEquals(R.id.profile_fragment, nav(activity).getCurrentDestination().getId());
        }
    }

    @Test
    public void guestGetsTheLoginButtonAndAccountPagesAndApplyAskForLogin() {
        MainActivity activity = openProfile();
        ProfileFragment profile = current(activity);
        assertEquals(View.VISIBLE, profile.btLogin.getVisibility());
        assertEquals(View.GONE, profile.btLogout.getVisibility());
        assertEquals(View.GONE, profile.tvBalance.getVisibility());
        tap(profile.btLogin);
        // getNextStartedActivity takes the intent off the queue, so each check sees only the
        // launch caused by the tap just before it.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapEntry(activity, R.id.tv_profile_wallet);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // For a guest, the wallet entry opens LoginActivity instead of navigating, so the profile
        // stays current.
        assertEquals(R.id.profile_fragment, nav(activity).getCurrentDestination().getId());

        // promotions are open to guests; applying asks for login and sends nothing
        tapEntry(activity, R.id.tv_profile_promotions);
        PromotionDetailFragment detail = openDetail(activity, 1);
        tap(detail.btApplyPromotion);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No apply request reaches the backend when a guest taps apply.
        assertNull(backend.lastCall(APPLY));
    }

    @Test
    public void logoutEndsTheSessionAndTheTopBarOffersLoginAgain() {
        signIn("demo001");
        // The token is read before logout so the test can check that the backend's session for it
        // is gone afterwards.
        String token = AppState.tokenLiveData.getValue();
        MainActivity activity = openProfile();
        ProfileFragment profile = current(activity);
        waitFor("the account", () -> "demo001".equals(profile.tvAccount.getText().toString()));
        assertEquals(View.GONE, activity.btMainLogin.getVisibility());
        tap(profile.btLogout);
        waitFor("login button", () -> activity.btMainLogin.getVisibility() == View.VISIBLE);
        // The logout request carries the token under the UUID key, and the Store no longer
        // resolves that token.
        assertEquals(token, backend.lastCall("api/loged/logout").get("UUID"));
        assertNull(backend.store.userByToken(token));
        assertEquals(R.id.cricket_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.rlTopContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.btGoRegister.getVisibility());
        assertEquals(View.GONE, activity.tvBalance.getVisibility());
        // signed out for the next start, and no "login expired" dialog for a logout
        assertEquals("", SPUtil.get("UUID", ""));
        assertFalse(AppState.isLoggedIn());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        // The profile tab is selected again to check it now offers login.
        selectTab(activity, R.id.profile_navigation);
        assertEquals(View.VISIBLE, ((ProfileFragment) current(activity)).btLogin.getVisibility());
    }

    // ---- wallet

    @Test
    public void walletMovesGameBalancesToTheMainAccount() {
        signIn("demo001");
        MainActivity activity = openProfile();
        tapEntry(activity, R.id.tv_profile_wallet);
        WalletFragment wallet = current(activity);
        // The main account is 1000.0 while the total is 1075.5, so 75.5 sits in the game rows
        // before the transfer.
        waitFor("balances", () -> "₹1000.0".equals(wallet.tvMainAccount.getText().toString()));
        assertEquals("₹1075.5", wallet.tvMainBalance.getText().toString());
        assertEquals(2, wallet.recyclerviewWallet.getAdapter().getItemCount());
        tap(wallet.btPutMoneyToMainAccount);
        waitForToast(activity.getString(R.string.success));
        // The test taps the total before waiting for the main account to show the whole 1075.5.
        // Afterwards the first game row reads ₹0.0.
        tap(wallet.tvMainBalance);
        waitFor("main account with the game money", () -> "₹1075.5".equals(wallet.tvMainAccount.getText().toString()));
        assertEquals("₹0.0", rowText(wallet.recyclerviewWallet, 0, R.id.tv_platform_amount));
        // Each pair is a wallet button and the destination it must open. Going back each time
        // keeps the wallet page current for the next tap.
        int[][] buttons = {{R.id.tv_right_action, R.id.transaction_fragment}, {R.id.bt_deposit, R.id.deposit_fragment},
                {R.id.bt_withdraw, R.id.withdraw_fragment}};
        for (int[] button : buttons) {
            tapEntry(activity, button[0]);
            assertEquals(button[1], nav(activity).getCurrentDestination().getId());
            activity.onBackPressed();
            idle();
        }
    }

    // ---- transaction records

    @Test
    public void recordsOfTheLastThreeMonthsAreListedUnderDayHeaders() {
        TransactionRecordFragment records = openRecords("demo001");
        waitFor("records", () -> !records.adapter.getData().isEmpty());
        List<TransactionItem<OrderEntity.CountBean>> items = records.adapter.getData();
        // the seed's history of demo001 within three months: 7 changes (the one 120 days back is out)
        assertEquals(7, items.stream().filter(i -> i.getItemType() == BaseHeaderAdapter.TYPE_CONTENT).count());
        assertEquals(BaseHeaderAdapter.TYPE_HEADER, items.get(0).getItemType());
        // The first item is the header of the newest row's day, formatted as yyyy-MM-dd in the
        // default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(items.get(1).getData().getOrderTime())), items.get(0).getHeader());
        assertEquals("Lottery payout", rowText(records.recyclerviewTransaction, 1, R.id.tv_order_name));
        assertEquals("Payout", rowText(records.recyclerviewTransaction, 1, R.id.tv_order_type));
        // With no filter chosen, the query is sent with payType 0.
        assertEquals("0", backend.lastCall(RECORDS).get("payType"));
    }

    /**
     * Opens the filter dialog, picks a time option and a type option by adapter position, and
     * confirms. The call count is taken before confirming, so an earlier request cannot satisfy
     * the wait. Waiting until refresh and load-more are both done means callers see the finished
     * list.
     */
    private void filter(TransactionRecordFragment records, int time, int type) {
        tap(records.tvRightAction);
        Dialog dialog = records.filterDialog;
        RecyclerView times = dialog.findViewById(R.id.rv_radiogroup_time);
        RecyclerView types = dialog.findViewById(R.id.rv_radiogroup_type);
        times.findViewHolderForAdapterPosition(time).itemView.performClick();
        types.findViewHolderForAdapterPosition(type).itemView.performClick();
        long before = calls(RECORDS);
        tap(dialog.findViewById(R.id.bt_check_select));
        waitFor("filtered records", () -> calls(RECORDS) > before && !records.refreshLayout.isRefreshing()
                && records.adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Loading);
        idle();
    }

    @Test
    public void filterMapsTimeOptionsAndTypeMenuToTheQuery() {
        TransactionRecordFragment records = openRecords("demo001");
        waitFor("records", () -> !records.adapter.getData().isEmpty());
        // Midnight today in local time is the base for the seven-day and one-month options, which
        // are compared to the exact millisecond.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);

        // last 7 days from midnight, deposits only
        long before = System.currentTimeMillis();
        filter(records, 1, 1);
        BackendServer.Call call = backend.lastCall(RECORDS);
        Calendar week = (Calendar) midnight.clone();
        week.add(Calendar.DAY_OF_MONTH, -7);
        assertEquals(week.getTimeInMillis(), call.getLong("startTime", 0));
        // The end time is taken at submission, so it is at least the clock reading taken before
        // the filter ran.
        assertTrue(call.getLong("endTime", 0) >= before);
        assertEquals("1", call.get("payType"));
        List<TransactionItem<OrderEntity.CountBean>> items = records.adapter.getData();
        // Two items means one day header plus a single deposit row.
        assertEquals(2, items.size());
        assertEquals("UPI deposit", items.get(1).getData().getOrderName());

        // last 24 hours; menu index 6 is type 8 (no such records: empty)
        before = System.currentTimeMillis();
        filter(records, 0, 6);
        call = backend.lastCall(RECORDS);
        long start = call.getLong("startTime", 0);
        // The 24-hour option counts back from the moment of the request, not from midnight. Its
        // start must therefore fall between the clock readings taken before and after, each minus
        // 86,400,000 ms.
        assertTrue(start >= before - 86_400_000L && start <= System.currentTimeMillis() - 86_400_000L);
        assertEquals("8", call.get("payType"));
        assertTrue(records.adapter.getData().isEmpty());

        // last month from midnight; menu index 5 is type 5
        filter(records, 2, 5);
        call = backend.lastCall(RECORDS);
        Calendar month = (Calendar) midnight.clone();
        // Calendar.add with MONTH clamps the day; from 31 March it gives 28 or 29 February. The
        // app's start time must match that exactly.
        month.add(Calendar.MONTH, -1);
        assertEquals(month.getTimeInMillis(), call.getLong("startTime", 0));
        assertEquals("5", call.get("payType"));
        assertEquals("First deposit bonus", records.adapter.getData().get(1).getData().getOrderName());
    }

    @Test
    public void daysKeepOneHeaderAcrossPagesWhichLoadUntilTheLastAndTheHeaderStaysPinned() {
        // Twenty-five deposits one minute apart on one day, starting at noon two days back, plus
        // three older records of types 22, 30 and 15 a day earlier. That makes 28 rows under 2 day
        // headers, 30 items in all.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -2);
        day.set(Calendar.HOUR_OF_DAY, 12);
        long noon = day.getTimeInMillis();
        for (int i = 0; i < 25; i++) {
            record("player02", noon - i * 60_000L, Store.DEPOSIT, "Deposit " + i);
        }
        int[] types = {22, 30, 15};
        for (int i = 0; i < types.length; i++) {
            record("player02", noon - 86_400_000L - i * 60_000L, types[i], "Older " + i);
        }
        TransactionRecordFragment records = openRecords("player02");
        RecyclerView list = records.recyclerviewTransaction;
        // The first page shows 21 items: one day header and 20 rows.
        waitFor("page 1", () -> records.adapter.getData().size() == 21);

        // the day's header stays drawn at the top while its rows scroll under it
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(5, -20);
        idle();
        assertTrue(list.getChildAdapterPosition(list.getChildAt(0)) > 1);
        Bitmap bitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(bitmap));
        // The pixel two rows from the top must still have the header's color_dark, because the
        // pinned header is drawn over the rows.
        assertEquals(records.requireContext().getColor(R.color.color_dark), bitmap.getPixel(list.getWidth() / 2, 2));

        list.scrollToPosition(records.adapter.getItemCount() - 1);
        // Page 2 brings the 5 remaining deposits under the existing header instead of a new one.
        // It also adds one header for the older day at index 26, which is 21 + 5, giving 30 items.
        waitFor("page 2", () -> records.adapter.getData().size() == 30);
        List<TransactionItem<OrderEntity.CountBean>> items = records.adapter.getData();
        assertEquals(2, items.stream().filter(i -> i.getItemType() == BaseHeaderAdapter.TYPE_HEADER).count());
        assertEquals(BaseHeaderAdapter.TYPE_HEADER, items.get(26).getItemType());
        assertEquals(LoadMoreStatus.End, records.adapter.getLoadMoreModule().getLoadMoreStatus());
        list.scrollToPosition(records.adapter.getItemCount() - 1);
        idle();
        // Scrolling to the end once load-more reports End sends no third request, and the last
        // request asked for pageNo 2.
        assertEquals(2, calls(RECORDS));
        assertEquals("2", backend.lastCall(RECORDS).get("pageNo"));

        // type names: 22 and 30 from their places in the array, an unlisted code is UNKNOWN
        String[] names = {"Task reward", "Promotion reward", "UNKNOWN"};
        for (int i = 0; i < names.length; i++) {
            // Items 27 to 29 are the older rows in insertion order, with payTypes 22, 30 and 15.
            assertEquals(names[i], records.getTransactionTypeName(items.get(27 + i).getData().getPayType()));
        }
    }

    // ---- promotions

    private PromotionDetailFragment openDetail(MainActivity activity, int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        nav(activity).navigate(R.id.promotion_detail_fragment, args);
        idle();
        PromotionDetailFragment detail = current(activity);
        waitFor("promotion " + id, () -> detail.bonusType != null);
        return detail;
    }

    @Test
    public void promotionListOpensTheDetailWhoseApplyCreditsOnceAndRefusesARepeat() {
        signIn("demo001");
        MainActivity activity = openProfile();
        tapEntry(activity, R.id.tv_profile_promotions);
        PromotionListFragment list = current(activity);
        waitFor("promotions", () -> ((BaseQuickAdapter<?, ?>) list.recyclerview.getAdapter()).getData().size() == 8);
        // The list is requested with typeId -1, and all eight seed promotions are shown.
        assertEquals("-1", backend.lastCall("api/guest/queryBonusArticleInfoList").get("typeId"));
        assertEquals("Welcome bonus", rowText(list.recyclerview, 0, R.id.tv_promotion));
        tap(list.recyclerview.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(R.id.promotion_detail_fragment, nav(activity).getCurrentDestination().getId());
        PromotionDetailFragment detail = current(activity);
        waitFor("the article", () -> "Welcome bonus".equals(detail.tvTitle.getText().toString()));
        // Tapping the first row opens the detail for infoId 1.
        assertEquals("1", backend.lastCall("api/guest/queryBonusArticleInfoDetail").get("infoId"));
        assertEquals(View.VISIBLE, detail.btApplyPromotion.getVisibility());

        User user = backend.store.users.get("demo001");
        tap(detail.btApplyPromotion);
        waitForToast(activity.getString(R.string.success));
        // The seed balance of 1000 becomes 1100 after the welcome bonus. The newest Store record
        // is a BONUS entry named after the article.
        assertEquals(1100.0, user.balance, 0.001);
        Store.Record credit = backend.store.records.get(backend.store.records.size() - 1);
        assertEquals(Store.BONUS, credit.payType);
        assertEquals("Welcome bonus", credit.orderName);
        tap(detail.btApplyPromotion);
        waitForToast(REPEAT);
        // The repeat is refused with the REPEAT toast, and the balance stays at 1100.
        assertEquals(1100.0, user.balance, 0.001);
    }

    @Test
    public void applyTakesTheRouteOfTheBonusType() {
        signIn("demo001");
        MainActivity activity = openProfile();
        User user = backend.store.users.get("demo001");
        // {article, path, key, value}: type 25 and type 2 of account type 0 -> short applyBonus,
        // 7 -> userAgentBonus, 11 -> getRealTimeAmount (1% of the 1700 deposited), 24 -> applyPrivateCustomBonus
        String[][] direct = {{"6", APPLY, "configId", "106"}, {"3", "api/loged/userAgentBonus", "UUID", AppState.tokenLiveData.getValue()},
                {"8", "api/guest/getRealTimeAmount", "configId", "108"}, {"5", "api/applyBonus/applyPrivateCustomBonus", "bonusId", "105"}};
        // For each route the test opens the article, applies, waits for success, and checks that
        // the last call to that path carried the expected key and value.
        for (String[] route : direct) {
            PromotionDetailFragment detail = openDetail(activity, Integer.parseInt(route[0]));
            tap(detail.btApplyPromotion);
            waitForToast(activity.getString(R.string.success));
            assertEquals(route[3], backend.lastCall(route[1]).get(route[2]));
            activity.onBackPressed();
            idle();
        }
        // None of the direct routes sends a platformKey.
        assertFalse(backend.lastCall(APPLY).form.containsKey("platformKey"));
        // The four credits add 297, for a balance of 1297.
        assertEquals(1000 + 50 + 30 + 17 + 200, user.balance, 0.001);
        assertEquals(Store.PROMOTION, backend.store.records.get(backend.store.records.size() - 1).payType);

        // type 2 of another account type: amount dialog, then platform; 10% of the amount
        PromotionDetailFragment detail = openDetail(activity, 2);
        tap(detail.btApplyPromotion);
        View form = applyDialog();
        // This article's dialog shows the amount section and hides the bet order section.
        assertEquals(View.VISIBLE, form.findViewById(R.id.jiine_ln).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.zhudang_ln).getVisibility());
        tap(form.findViewById(R.id.bt_confirm));
        // Confirming with no amount gives the input_your_amount toast. Confirming with an amount
        // but no platform gives the select_platform toast.
        waitForToast(activity.getString(R.string.input_your_amount));
        type(form.findViewById(R.id.mine_ed_id), "1000");
        tap(form.findViewById(R.id.bt_confirm));
        waitForToast(activity.getString(R.string.select_platform));
        tap(form.findViewById(R.id.plam_code_tv));
        // Tapping the platform field picks JILI Slots, which is sent as the platformKey JILI.
        assertEquals("JILI Slots", ((TextView) form.findViewById(R.id.plam_code_tv)).getText().toString());
        tap(form.findViewById(R.id.bt_confirm));
        waitForToast(activity.getString(R.string.success));
        BackendServer.Call call = backend.lastCall(APPLY);
        assertEquals("JILI", call.get("platformKey"));
        assertEquals("1000", call.get("applyAmount"));
        assertEquals("", call.get("betOrderNo"));
        // 1297 plus 10% of the 1000 applied for gives 1397. An empty betOrderNo is sent for this
        // route.
        assertEquals(1397, user.balance, 0.001);
        activity.onBackPressed();
        idle();

        // type 9: bet order number dialog
        detail = openDetail(activity, 4);
        tap(detail.btApplyPromotion);
        form = applyDialog();
        // This article's dialog shows the bet order section instead of the amount section.
        // applyAmount is then sent empty.
        assertEquals(View.VISIBLE, form.findViewById(R.id.zhudang_ln).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.jiine_ln).getVisibility());
        type(form.findViewById(R.id.order_ed_id), "BET-7");
        tap(form.findViewById(R.id.plam_code_tv));
        tap(form.findViewById(R.id.bt_confirm));
        waitForToast(activity.getString(R.string.success));
        assertEquals("BET-7", backend.lastCall(APPLY).get("betOrderNo"));
        assertEquals("", backend.lastCall(APPLY).get("applyAmount"));
        activity.onBackPressed();
        idle();

        // a type with no application: no button
        assertEquals(View.GONE, openDetail(activity, 7).btApplyPromotion.getVisibility());
    }

    /** The content of the apply dialog on screen (the latest dialog holding bt_confirm). */
    private static View applyDialog() {
        // Searches from the newest dialog down, so the form just opened wins over any older one
        // still showing. getRootView is the dialog's root view, from which the form's other ids
        // can be found.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(R.id.bt_confirm) != null) {
                return dialog.findViewById(R.id.bt_confirm).getRootView();
            }
        }
        throw new AssertionError("no apply dialog");
    }
}
