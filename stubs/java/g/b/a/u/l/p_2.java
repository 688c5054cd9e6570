package g.b.a.u.l;

import com.bumptech.glide.request.target.Target;

/** Shim of Glide's Target: what a load is drawn into. */
public final class p_2<R> {

    public final Target<R> target;

    public p_2(Target<R> target) {
        this.target = target;
    }
}
