package cn.net.shoot.sharetracesdk;

/** Stand-in for the ShareTrace install SDK's callback. */
public interface ShareTraceInstallListener {
    void onInstall(AppData appData);

    void onError(int code, String message);
}
