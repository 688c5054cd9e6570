package g.b.a.q.r.d;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Shim of Glide's RoundedCorners(radius) transformation. */
public class e0 {

    public final RoundedCorners corners;

    public e0(int radius) {
        corners = new RoundedCorners(radius);
    }
}
