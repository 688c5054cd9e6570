package g.d.d;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Shim of Gson under the project's name: z = toJson, o = fromJson(String, Type). */
public class f_2 {

    private final Gson gson = new Gson();

    public String z(Object src) {
        return gson.toJson(src);
    }

    public <T> T o(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
