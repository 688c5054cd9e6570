package l;

import java.io.IOException;

/** Shim: the project's name for OkHttp's ResponseBody, handing on to the real one. */
public final class ResponseBody {

    private final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public String string() throws IOException {
        return body.string();
    }
}
