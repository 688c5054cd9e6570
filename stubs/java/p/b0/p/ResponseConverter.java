package p.b0.p;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import l.ResponseBody;

/** Shim of RxHttp's converter step: the body's JSON read into the given type with Gson. */
public final class ResponseConverter {

    private static final Gson GSON = new Gson();

    private ResponseConverter() {
    }

    public static Object a(ResponseBody body, Type type) throws IOException {
        return GSON.fromJson(body.string(), type);
    }
}
