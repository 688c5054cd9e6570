package g.b.a.u;

import g.b.a.q.a_2;
import g.b.a.q.p.q_2;
import g.b.a.u.l.p_2;

/** Shim of Glide's RequestListener: a = onLoadFailed, b = onResourceReady. */
public interface g_2<R> {

    boolean a(q_2 e, Object model, p_2<R> target, boolean isFirstResource);

    boolean b(R resource, Object model, p_2<R> target, a_2 dataSource, boolean isFirstResource);
}
