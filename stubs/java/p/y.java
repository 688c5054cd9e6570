package p;

import io.reactivex.rxjava3.core.Observable;
import l.ResponseBody;
import okhttp3.Request;

/** Shim of RxHttp's no-body (GET) request: F = asString. */
public final class y {

    private final String url;

    y(String url) {
        this.url = url;
    }

    public Observable<String> F() {
        return v.call(new Request.Builder().url(url).get().build(), ResponseBody::string);
    }
}
