/*
 * Application subclass that runs once per process start, before any screen. It keeps itself in a
 * static field for getInstance, reads the version name, and lets a system property replace
 * HttpHelper.baseUrl. It then installs a global RxJava error handler and restores the saved token
 * into AppState, so screens start with the session already known.
 */
package com.gs.ic7;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.util.SPUtil;

import app.core.AppState;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class App extends Application {

    /**
     * Setting that points the app at another server, e.g. -Dic7.baseUrl=http://127.0.0.1:8080.
     */
    public static final String BASE_URL_PROPERTY = "ic7.baseUrl";

    private static App instance;

    public static String versionName = "";

    /**
     * Server time minus device time, in milliseconds.
     */
    public static long serverTimeOffset;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found leaves versionName empty rather than null.
            versionName = "";
        }
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        // A missing or empty property keeps HttpHelper's own baseUrl.
        if (baseUrl != null && !baseUrl.isEmpty()) {
            HttpHelper.baseUrl = baseUrl;
        }
        // A request whose subscriber has no error callback must not take the app down.
        RxJavaPlugins.setErrorHandler(throwable -> Log.w("App", "request failed", throwable));
        // The token saved at login keeps the user signed in across starts.
        AppState.tokenLiveData.setValue(SPUtil.get("UUID", ""));
    }
}
