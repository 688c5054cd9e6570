package rxhttp.wrapper.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** Replacement for RxHttp's type helper: getParameterized(raw, arg) is the type raw&lt;arg&gt;. */
public final class TypeUtils {

    private TypeUtils() {
    }

    public static Type getParameterized(Class<?> raw, Type arg) {
        return TypeToken.getParameterized(raw, arg).getType();
    }
}
