package g.b.a.q.p;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Shim of Glide's DiskCacheStrategy; c = DATA. */
public final class j_2 {

    public static final j_2 c = new j_2(DiskCacheStrategy.DATA);

    public final DiskCacheStrategy strategy;

    private j_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
