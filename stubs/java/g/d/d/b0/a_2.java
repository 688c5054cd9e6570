package g.d.d.b0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Shim of Gson's TypeToken under the project's name: an anonymous subclass captures its type
 * argument, which h() (getType) returns.
 */
public abstract class a_2<T> {

    private final Type type;

    protected a_2() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type h() {
        return type;
    }
}
