package p;

import com.gs.ic7.network.HttpHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Shim of the request factory that RxHttp generates from the project's annotations:
 * K0 = postForm, q0 = get. A path without a scheme is joined to the @DefaultDomain field,
 * HttpHelper.baseUrl.
 */
public final class s {

    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private s() {
    }

    public static v K0(String path) {
        return new v(url(path));
    }

    public static y q0(String path) {
        return new y(url(path));
    }

    static String url(String path) {
        if (path.startsWith("http")) {
            return path;
        }
        String base = HttpHelper.baseUrl;
        if (base.endsWith("/") || path.startsWith("/")) {
            return base + path;
        }
        return base + "/" + path;
    }
}
