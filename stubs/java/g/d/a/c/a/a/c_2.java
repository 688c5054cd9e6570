package g.d.a.c.a.a;

import android.content.Context;

/** Stand-in for Play's AppUpdateManagerFactory under the project's name: a = create. */
public final class c_2 {

    private c_2() {
    }

    public static b a(Context context) {
        return b.INSTANCE;
    }
}
