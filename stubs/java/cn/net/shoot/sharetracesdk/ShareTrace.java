package cn.net.shoot.sharetracesdk;

/**
 * Plain stand-in for the ShareTrace install-attribution SDK (an outside service, not rebuilt):
 * an install here carries no parameters.
 */
public final class ShareTrace {

    private ShareTrace() {
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        listener.onInstall(new AppData());
    }
}
