package app.core;

import com.gs.ic7.MainActivity;

import g.d.a.c.a.a.InstallStateUpdatedListener;

/**
 * Shows the restart prompt once a flexible update has downloaded.
 */
public class MainActivityListener implements InstallStateUpdatedListener {

    private final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(int installStatus) {
        if (installStatus == DOWNLOADED) {
            MainActivity.notifyUpdateDownloaded(activity);
        }
    }
}
