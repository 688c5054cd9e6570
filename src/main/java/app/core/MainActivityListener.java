/*
 * Play Core install-state listener that reacts to one status only: on DOWNLOADED it passes the
 * activity given at construction to MainActivity.notifyUpdateDownloaded, and it ignores every
 * other status, such as downloading, installed or failed.
 */
package app.core;

import com.gs.ic7.MainActivity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Shows the restart prompt once a flexible update has downloaded.
 */
public class MainActivityListener implements InstallStateUpdatedListener {

    private final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            MainActivity.notifyUpdateDownloaded(activity);
        }
    }
}
