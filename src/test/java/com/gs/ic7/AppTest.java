/*
 * Base class for Robolectric tests of the app. Before each test it starts a BackendServer on a
 * free port, points the app's base URL at it, and resets the shared static app state to signed
 * out; after each test it destroys every activity it started and stops the server. Helpers start
 * screens, find pages through the navigation fragments, and drive the paused main looper: idle
 * runs what is queued, later advances its clock, and waitFor keeps idling until an answer from the
 * server thread has arrived. signIn must come before startMain, since it plays back a session that
 * was already saved.
 */
package com.gs.ic7;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.util.SPUtil;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AppState;
import backend.BackendServer;
import cn.net.shoot.sharetracesdk.ShareTrace;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Base of the app's tests: a fresh backend stand-in on a free port for each test, the app pointed
 * at it, and helpers to start screens and wait for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Bottom navigation item ids, for tests that repeat a check in every tab.
     */
    protected static final int[] TABS = {R.id.cricket_navigation, R.id.sports_navigation, R.id.games_navigation,
            R.id.team_navigation, R.id.profile_navigation};

    protected BackendServer backend;
    /**
     * Every activity started through startMainController or start, so stopBackend can take each
     * one down.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Requests run at once on the thread that makes them, so a tap's request has been answered
        // (and its answer queued for the main thread) when the tap returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Port 0 lets the system choose a free port, so runs never collide on a fixed one.
        backend = new BackendServer().start(0);
        // Both the system property and HttpHelper's static field get the URL, since the port
        // differs in every test.
        System.setProperty(App.BASE_URL_PROPERTY, backend.url());
        HttpHelper.baseUrl = backend.url();
        // Static state outlives a test, so saved preferences, the token, the user, the help
        // articles and the feature flags go back to a signed-out default before each one.
        SPUtils.getInstance().clear();
        AppState.tokenLiveData.setValue("");
        AppState.userInfo = null;
        AppState.helpArticles = null;
        AppState.gamesEnabled = true;
        AppState.unreadCountLiveData.setValue(0);
        AppState.phoneVerifyEnabled = false;
        ShareTrace.installParams = null;
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the test
            }
        }
        // Runs what the destroy calls posted before Glide and the server go away.
        shadowOf(Looper.getMainLooper()).idle();
        Glide.tearDown();
        backend.stop();
    }

    /** Signs the account in as a saved session would, before the app starts. */
    protected void signIn(String account) {
        // The store issues a token for the seeded user; putting it under "UUID" and in
        // tokenLiveData is what a saved login looks like when the app starts.
        String token = backend.store.login(backend.store.users.get(account));
        SPUtil.put("UUID", token);
        AppState.tokenLiveData.setValue(token);
    }

    protected MainActivity startMain() {
        return startMainController().get();
    }

    protected ActivityController<MainActivity> startMainController() {
        // setup() takes the activity through create, start and resume; idle then runs what those
        // steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        idle();
        return controller;
    }

    /** Taps a bottom-nav tab. */
    protected static void selectTab(MainActivity activity, int tab) {
        tap(activity.bottomNav.findViewById(tab));
    }

    /** The NavController of the tab on screen. */
    protected static NavController nav(MainActivity activity) {
        return MainActivity.getNavControllerLiveData(activity).getValue();
    }

    /** The page on screen in the current tab. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T current(MainActivity activity) {
        // Two levels: the activity's primary navigation fragment hosts the current tab, and its
        // child manager's primary navigation fragment is the page on screen.
        return (T) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The resumed fragment of the type, searched through every child manager. */
    protected static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        // Depth first: a resumed fragment of the type wins over its children, otherwise the
        // children of added fragments are searched, and the result is null when nothing matches.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? shown(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Types into a field as a user does. */
    protected static void type(View field, String text) {
        ((TextView) field).setText(text);
        // setText calls the text watchers at once; idle then runs what they posted.
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out and gives the row at the position. */
    protected static View row(RecyclerView list, int position) {
        // measure(0, 0) passes unspecified specs, and laying out into 1000 × 4000 pixels binds the
        // rows that fit; a row outside that area has no holder, so this throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast, then forgets it so the next wait needs a new one. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
        // Cleared so that a later wait for the same text needs a new toast.
        ShadowToast.reset();
    }

    /** Taps a view and lets the main thread run what the tap started. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread on through the given time. */
    protected static void later(int millis) {
        // Moves the looper's clock on and runs the delayed posts due by then: later(300) runs a
        // post delayed by 250 ms but not one delayed by 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The backend's calls on the path so far. */
    protected long calls(String path) {
        // Locked on the list because the server's threads add to it while the test reads it.
        synchronized (backend.calls) {
            return backend.calls.stream().filter(c -> c.path.equals(path)).count();
        }
    }

    /** The seed's game platform of the key. */
    protected JsonObject platform(String platformKey) {
        for (JsonElement p : backend.store.seed("games").getAsJsonArray("platforms")) {
            if (p.getAsJsonObject().get("platformKey").getAsString().equals(platformKey)) {
                return p.getAsJsonObject();
            }
        }
        // A key missing from the seed fails the test at once.
        throw new AssertionError(platformKey);
    }

    protected static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main thread until the condition holds (answers arrive from the backend thread). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock limit of 10 s: answers come from the server's thread, so idling alone cannot
        // make them arrive, and the 10 ms sleep gives that thread time to run.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One last check after the deadline, so an answer that arrived during the final sleep
        // still counts.
        idle();
        if (!condition.getAsBoolean()) {
            fail("timed out waiting for " + what);
        }
    }
}
