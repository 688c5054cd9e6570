package g.b.a.u;

import com.bumptech.glide.request.RequestOptions;

import g.b.a.q.r.d.e0;

/** Shim of Glide's RequestOptions: Z0 = bitmapTransform. */
public final class h_2 {

    public final RequestOptions options;

    private h_2(RequestOptions options) {
        this.options = options;
    }

    public static h_2 Z0(e0 transformation) {
        return new h_2(RequestOptions.bitmapTransform(transformation.corners));
    }
}
