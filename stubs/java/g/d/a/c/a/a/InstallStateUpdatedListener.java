package g.d.a.c.a.a;

/** Stand-in for Play's install-state listener; status 11 means the update is downloaded. */
public interface InstallStateUpdatedListener {

    int DOWNLOADED = 11;

    void onStateUpdate(int installStatus);
}
