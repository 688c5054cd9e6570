package g.d.a.c.a.a;

import android.app.Activity;
import android.content.IntentSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for Play's in-app update service (AppUpdateManager under the project's name):
 * c = getAppUpdateInfo, d = registerListener, e = unregisterListener, h = startUpdateFlowForResult,
 * b = completeUpdate.
 * It answers "no update" (availability 1) unless a test sets one with {@link #setUpdate}.
 */
public final class b {

    static final b INSTANCE = new b();

    private int availability = 1;
    private int priority;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private final List<Integer> startedFlows = new ArrayList<>();

    public Task<a_2> c() {
        return new Task<>(new a_2(availability, priority));
    }

    public void d(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void e(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public boolean h(a_2 info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        startedFlows.add(updateType);
        return true;
    }

    /** The stand-in has no downloaded update to install. */
    public void b() {
    }

    /** For tests: what the store answers next (2 = available, 3 = in progress) and its priority. */
    public void setUpdate(int availability, int priority) {
        this.availability = availability;
        this.priority = priority;
    }

    /** For tests: the update types of the flows started so far (1 immediate, 0 flexible). */
    public List<Integer> getStartedFlows() {
        return startedFlows;
    }

    /** For tests: tells the registered listeners that a flexible update has downloaded. */
    public void notifyDownloaded() {
        for (InstallStateUpdatedListener listener : listeners) {
            listener.onStateUpdate(InstallStateUpdatedListener.DOWNLOADED);
        }
    }

    /** For tests: back to "no update" with nothing started. */
    public void reset() {
        availability = 1;
        priority = 0;
        listeners.clear();
        startedFlows.clear();
    }
}
