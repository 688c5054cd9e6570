package p.b0.i;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** Shim of RxHttp's type helper: a(raw, arg) is the parameterized type raw&lt;arg&gt;. */
public final class TypeUtils {

    private TypeUtils() {
    }

    public static Type a(Class<?> raw, Type arg) {
        return TypeToken.getParameterized(raw, arg).getType();
    }
}
