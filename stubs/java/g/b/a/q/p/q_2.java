package g.b.a.q.p;

import com.bumptech.glide.load.engine.GlideException;

/** Shim of Glide's GlideException: why a load failed. */
public class q_2 extends Exception {

    public q_2(GlideException cause) {
        super(cause.getMessage(), cause);
    }
}
