package g.b.a;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/** Shim of Glide under the project's name: D, F, G = with(Context / Fragment / FragmentActivity). */
public final class b {

    private b() {
    }

    public static l D(Context context) {
        return new l(Glide.with(context));
    }

    public static l F(Fragment fragment) {
        return new l(Glide.with(fragment));
    }

    public static l G(FragmentActivity activity) {
        return new l(Glide.with(activity));
    }
}
