package cn.net.shoot.sharetracesdk;

/**
 * Plain stand-in for the ShareTrace install-attribution SDK (an outside service, not rebuilt):
 * an install carries no parameters unless a test sets installParams.
 */
public final class ShareTrace {

    /** The install's parameters (paramsData), as a test sets them; null for none. */
    public static String installParams;

    private ShareTrace() {
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        AppData data = new AppData();
        data.paramsData = installParams;
        listener.onInstall(data);
    }
}
