package rxhttp.wrapper.utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/** Replacement for RxHttp's converter step: the body's JSON read into the given type with Gson. */
public final class ResponseConverter {

    private static final Gson GSON = new Gson();

    private ResponseConverter() {
    }

    public static Object convert(ResponseBody body, Type type) throws IOException {
        return GSON.fromJson(body.string(), type);
    }
}
