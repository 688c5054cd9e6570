/*
 * Checks MainActivity's shell: bottom navigation with a back stack per tab, top and bottom bars
 * per destination, login and register entry, balance, language switch, popup, live chat, unread
 * badge, expired session, the Play update flow and startup config. Tests start the activity
 * through startMain or startMainController and use the shared backend both to answer the app's
 * requests and to inspect them through backend.calls and lastCall. Changes to backend routes,
 * seeds or static state (App.serverTimeOffset, PlayStore.store) are made before the activity
 * starts, because it reads them during startup.
 */
package com.gs.ic7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.widget.PicDialog;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.AppState;
import backend.BackendServer;

public class MainActivityTest extends AppTest {

    /**
     * STARTS[i] is the start destination of the tab at the same index in TABS, so both arrays must
     * keep the same order.
     */
    private static final int[] STARTS = {R.id.cricket_fragment, R.id.sports_fragment, R.id.games_fragment,
            R.id.team_fragment, R.id.profile_fragment};

    @Test
    public void startsWithServerLogoAndFiveTabsEachKeepingItsBackStack() {
        MainActivity activity = startMain();
        waitFor("the server's logo", () -> activity.ivMainLogo.getDrawable() != null);
        // The logo request is recognised by its imgCode form field "titleLogo".
        assertTrue(backend.calls.stream().anyMatch(c -> "titleLogo".equals(c.form.get("imgCode"))));
        assertEquals(5, activity.bottomNav.getMenu().size());
        for (int i = 0; i < TABS.length; i++) {
            selectTab(activity, TABS[i]);
            assertEquals(STARTS[i], nav(activity).getCurrentDestination().getId());
        }
        selectTab(activity, R.id.cricket_navigation);
        // The wallet pushed on the cricket tab must survive a switch to sports and back, showing
        // each tab keeps its own stack.
        nav(activity).navigate(R.id.wallet_fragment);
        idle();
        selectTab(activity, R.id.sports_navigation);
        assertEquals(R.id.sports_fragment, nav(activity).getCurrentDestination().getId());
        selectTab(activity, R.id.cricket_navigation);
        assertEquals(R.id.wallet_fragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void barsFollowTheTabAndThePage() {
        MainActivity activity = startMain();
        assertEquals(View.VISIBLE, activity.rlTopContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomNav.getVisibility());
        nav(activity).navigate(R.id.wallet_fragment);
        idle();
        // The wallet page hides both bars.
        assertEquals(View.GONE, activity.rlTopContainer.getVisibility());
        assertEquals(View.GONE, activity.bottomNav.getVisibility());
        // Back returns to the tab's start destination and restores both bars.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.cricket_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.rlTopContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomNav.getVisibility());
        selectTab(activity, R.id.team_navigation);
        // The team tab hides the top bar but keeps the bottom nav.
        assertEquals(View.GONE, activity.rlTopContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomNav.getVisibility());
        selectTab(activity, R.id.games_navigation);
        assertEquals(View.VISIBLE, activity.rlTopContainer.getVisibility());
    }

    @Test
    public void loginAndRegisterButtonsOpenLoginActivity() {
        MainActivity activity = startMain();
        tap(activity.btMainLogin);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(login.getBooleanExtra("isRegister", false));
        tap(activity.btGoRegister);
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), register.getComponent().getClassName());
        assertTrue(register.getBooleanExtra("isRegister", false));
    }

    @Test
    public void savedSessionShowsBalanceThatOpensTheWallet() {
        signIn("demo001");
        MainActivity activity = startMain();
        waitFor("the balance", () -> activity.tvBalance.getVisibility() == View.VISIBLE);
        // With a session, the login and register buttons are hidden.
        assertEquals(View.GONE, activity.btMainLogin.getVisibility());
        assertEquals(View.GONE, activity.btGoRegister.getVisibility());
        // main balance 1000 plus 75.5 held on game platforms
        assertEquals("₹1075.5", activity.tvBalance.getText().toString());
        // Tapping the balance navigates to the wallet in the current tab.
        tap(activity.tvBalance);
        assertEquals(R.id.wallet_fragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void languageDialogStoresTheChoiceAndRecreates() {
        ActivityController<MainActivity> controller = startMainController();
        MainActivity first = controller.get();
        tap(first.findViewById(R.id.iv_select_language));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The current language is item 0; item 1 is stored under "language" as "hi".
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("hi", SPUtils.getInstance().getString("language"));
        // Applying the language recreates the activity, so the controller now holds a new instance
        // with a Hindi locale.
        assertNotSame(first, controller.get());
        assertEquals("hi", controller.get().getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void homePopupShowsServerPictureAndConfirmFollowsItsLink() {
        MainActivity activity = startMain();
        // The popup is a PicDialog shown once its picture arrives from the server.
        waitFor("the popup", () -> ShadowDialog.getLatestDialog() instanceof PicDialog);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // Tapping the picture dismisses the popup and opens its promotion link in GameWebActivity.
        tap(popup.findViewById(R.id.iv_window));
        assertFalse(popup.isShowing());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.url() + "/page/promotion?id=1", page.getStringExtra("url"));
    }

    @Test
    public void liveChatOpensWithTheVisitorName() {
        signIn("demo001");
        MainActivity activity = startMain();
        // Waiting for userInfo lets the chat extras come from it.
        waitFor("user info", () -> AppState.userInfo != null);
        tap(activity.fab_live_chat);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatWindowActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("demo001", chat.getStringExtra("KEY_VISITOR_NAME"));
        assertEquals("demo001@mail.example", chat.getStringExtra("KEY_VISITOR_EMAIL"));
    }

    @Test
    public void liveChatOpensBeforeTheUserInfoHasLoaded() {
        // firstUserInfo fails with 500, so userInfo never loads and the chat opens with no visitor
        // name.
        backend.route("api/loged/firstUserInfo", call -> BackendServer.fail(500, "busy"));
        signIn("demo001");
        MainActivity activity = startMain();
        tap(activity.fab_live_chat);
        assertNull(shadowOf(activity).getNextStartedActivity().getStringExtra("KEY_VISITOR_NAME"));
    }

    @Test
    public void profileTabCarriesTheUnreadCount() {
        signIn("demo001");
        MainActivity activity = startMain();
        waitFor("the badge", () -> {
            BadgeDrawable badge = activity.bottomNav.getBadge(R.id.profile_navigation);
            return badge != null && badge.isVisible();
        });
        // The badge shows the unread count of 2.
        assertEquals(2, activity.bottomNav.getBadge(R.id.profile_navigation).getNumber());
    }

    @Test
    public void refusedTokenShowsTheExpiredDialogOnceAndConfirmOpensLogin() {
        signIn("demo001");
        // The token is logged out on the backend only, so the app still sends it and both
        // signed-in calls are refused.
        backend.store.logout(AppState.tokenLiveData.getValue());
        MainActivity activity = startMain();
        waitFor("both refused calls", () -> backend.lastCall("api/loged/getMsgSiteList") != null
                && backend.lastCall("api/loged/firstUserInfo") != null);
        // Two refusals must produce exactly one dialog.
        waitFor("the expired dialog", () -> expiredDialogs().size() == 1);
        // A refusal clears the token to empty, drops userInfo and brings the login button back.
        assertEquals("", AppState.tokenLiveData.getValue());
        assertNull(AppState.userInfo);
        assertEquals(View.VISIBLE, activity.btMainLogin.getVisibility());
        androidx.appcompat.app.AlertDialog dialog = expiredDialogs().get(0);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * Collects appcompat AlertDialogs still showing, leaving out dismissed ones.
     */
    private static List<androidx.appcompat.app.AlertDialog> expiredDialogs() {
        List<androidx.appcompat.app.AlertDialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
                found.add((androidx.appcompat.app.AlertDialog) dialog);
            }
        }
        return found;
    }

    /** The Play Store's side of the update check: Play's own fake, which offers what a test sets. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayStore {
        /**
         * Static so the factory shadow and the test share one instance; each test sets it before
         * starting the activity.
         */
        static FakeAppUpdateManager store;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            // Every create call returns the test's current FakeAppUpdateManager.
            return store;
        }
    }

    @Test
    @Config(shadows = PlayStore.class)
    public void updateCheckChangesNothingUnlessAnUpdateIsOffered() {
        PlayStore.store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        startMain();
        // With no update offered, neither the confirmation dialog nor the immediate flow appears.
        assertFalse(PlayStore.store.isConfirmationDialogVisible() || PlayStore.store.isImmediateFlowVisible());
        offerLowPriorityUpdate();
        MainActivity activity = startMain();
        // A priority-1 update leads to the flexible flow's confirmation dialog rather than the
        // immediate flow.
        assertTrue(PlayStore.store.isConfirmationDialogVisible());
        downloadUpdate();
        // A completed download makes the activity show a snackbar.
        assertNotNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
        // a destroyed activity is no longer told of downloads
        offerLowPriorityUpdate();
        ActivityController<MainActivity> gone = startMainController();
        // The destroyed activity must have stopped listening, so the later download shows no
        // snackbar on it.
        gone.pause().stop().destroy();
        downloadUpdate();
        assertNull(gone.get().findViewById(com.google.android.material.R.id.snackbar_text));
    }

    private static void offerLowPriorityUpdate() {
        PlayStore.store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Offers an update with version code 2 at priority 1.
        PlayStore.store.setUpdateAvailable(2);
        PlayStore.store.setUpdatePriority(1);
    }

    private void downloadUpdate() {
        PlayStore.store.userAcceptsUpdate();
        PlayStore.store.downloadStarts();
        PlayStore.store.downloadCompletes();
        // idle delivers the listener callbacks queued by the fake.
        idle();
    }

    @Test
    public void serverTimeOffsetConfigAndInitAreApplied() {
        // Long.MIN_VALUE lets the wait detect when the app has written the offset.
        App.serverTimeOffset = Long.MIN_VALUE;
        // gameMenuIsShow "0" in the init data removes the games tab.
        backend.store.seed("shell").getAsJsonObject("init").addProperty("gameMenuIsShow", "0");
        MainActivity activity = startMain();
        waitFor("the config", () -> !AppState.telegramUrl.isEmpty() && App.serverTimeOffset != Long.MIN_VALUE);
        // The backend runs on the same machine, so the offset stays under a minute.
        assertTrue(Math.abs(App.serverTimeOffset) < 60_000);
        assertEquals(backend.url() + "/page/whatsapp", AppState.whatsappUrl);
        assertEquals(backend.url() + "/page/telegram", AppState.telegramUrl);
        assertTrue(AppState.gt5BetRule.startsWith("GT 5 minutes"));
        // Once init removes the games item, the menu has 4 items and the image base URL is the
        // backend's.
        waitFor("the init", () -> activity.bottomNav.getMenu().findItem(R.id.games_navigation) == null);
        assertEquals(backend.url(), AppState.imageBaseUrl);
        assertEquals(4, activity.bottomNav.getMenu().size());
    }
}
