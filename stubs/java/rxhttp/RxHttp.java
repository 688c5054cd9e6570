package rxhttp;

import com.gs.ic7.network.HttpHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Replacement for the request factory that RxHttp generates from the project's annotations
 * (RxHttp is not served). A path without a scheme is joined to the @DefaultDomain field,
 * HttpHelper.baseUrl.
 */
public final class RxHttp {

    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private RxHttp() {
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(url(path));
    }

    public static RxHttpNoBodyParam get(String path) {
        return new RxHttpNoBodyParam(url(path));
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
