package g.b.a.u.l;

/** Shim of Glide's Target: what a load is drawn into. */
public final class p_2<R> {
}
