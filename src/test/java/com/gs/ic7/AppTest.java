package com.gs.ic7;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.gs.ic7.network.HttpHelper;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AppState;
import backend.BackendServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Base of the app's tests: a fresh backend stand-in on a free port for each test, the app pointed
 * at it, and helpers to start screens and wait for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Requests run at once on the thread that makes them, so a tap's request has been answered
        // (and its answer queued for the main thread) when the tap returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = new BackendServer().start(0);
        System.setProperty(App.BASE_URL_PROPERTY, backend.url());
        HttpHelper.baseUrl = backend.url();
        SPUtils.getInstance().clear();
        AppState.tokenLiveData.setValue("");
        AppState.userInfo = null;
        AppState.helpArticles = null;
        AppState.gamesEnabled = true;
        AppState.unreadCountLiveData.setValue(0);
        g.d.a.c.a.a.c_2.a(null).reset();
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
        shadowOf(Looper.getMainLooper()).idle();
        Glide.tearDown();
        backend.stop();
    }

    /** Signs the account in as a saved session would, before the app starts. */
    protected void signIn(String account) {
        String token = backend.store.login(backend.store.users.get(account));
        com.gs.ic7.util.SPUtil.put("UUID", token);
        AppState.tokenLiveData.setValue(token);
    }

    protected MainActivity startMain() {
        return startMainController().get();
    }

    protected ActivityController<MainActivity> startMainController() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        idle();
        return controller;
    }

    /** The NavController of the tab on screen. */
    protected static androidx.navigation.NavController nav(MainActivity activity) {
        return (androidx.navigation.NavController) MainActivity.getNavControllerLiveData(activity).getValue();
    }

    /** Taps a view and lets the main thread run what the tap started. */
    protected static void tap(android.view.View view) {
        view.performClick();
        idle();
    }

    protected <T extends android.app.Activity> T start(Class<T> type, android.content.Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (answers arrive from the backend thread). */
    protected static void waitFor(String what, BooleanSupplier condition) {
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
        idle();
        if (!condition.getAsBoolean()) {
            fail("timed out waiting for " + what);
        }
    }
}
