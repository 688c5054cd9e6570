package g.b.a;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import g.b.a.q.p.j_2;
import g.b.a.q.p.q_2;
import g.b.a.q.r.d.e0;
import g.b.a.u.g_2;
import g.b.a.u.h_2;
import g.b.a.u.l.p_2;

/**
 * Shim of Glide's RequestBuilder: y = diskCacheStrategy, B0 = override, D0 = placeholder,
 * Q0 = transform, m = apply, r1 = listener, p1 = into.
 */
public class k_2<T> {

    private RequestBuilder<T> builder;

    public k_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public k_2<T> y(j_2 strategy) {
        builder = builder.diskCacheStrategy(strategy.strategy);
        return this;
    }

    public k_2<T> B0(int size) {
        builder = builder.override(size);
        return this;
    }

    public k_2<T> D0(int placeholder) {
        builder = builder.placeholder(placeholder);
        return this;
    }

    public k_2<T> Q0(e0 transformation) {
        builder = builder.transform(transformation.corners);
        return this;
    }

    public k_2<T> m(h_2 options) {
        builder = builder.apply(options.options);
        return this;
    }

    public k_2<T> r1(g_2<T> listener) {
        builder = builder.listener(new RequestListener<T>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                return listener.a(e == null ? null : new q_2(e), model, new p_2<>(), isFirstResource);
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
                return listener.b(resource, model, new p_2<>(), g.b.a.q.a_2.valueOf(dataSource.name()), isFirstResource);
            }
        });
        return this;
    }

    public void p1(ImageView view) {
        builder.into(view);
    }
}
