package rxhttp;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.Request;
import okhttp3.ResponseBody;

/** Replacement for RxHttp's no-body (GET) request. */
public final class RxHttpNoBodyParam {

    private final String url;

    RxHttpNoBodyParam(String url) {
        this.url = url;
    }

    /**
     * Unlike RxHttp's request, only asString exists here.
     */
    public Observable<String> asString() {
        return RxHttpFormParam.call(new Request.Builder().url(url).get().build(), ResponseBody::string);
    }
}
