package g.b.a;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

/** Shim of Glide's RequestManager: k = load(String). */
public final class l {

    private final RequestManager manager;

    l(RequestManager manager) {
        this.manager = manager;
    }

    public k_2<Drawable> k(String url) {
        return new k_2<>(manager.load(url));
    }
}
