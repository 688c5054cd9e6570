package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/** Replacement for RxHttp's AbstractParser: holds the target type and turns a body into T. */
public abstract class AbstractParser<T> {

    protected Type mType;

    protected AbstractParser() {
    }

    protected AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(ResponseBody value) throws IOException;
}
