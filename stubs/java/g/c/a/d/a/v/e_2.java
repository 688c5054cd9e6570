package g.c.a.d.a.v;

import com.chad.library.adapter.base.module.LoadMoreModule;

/** Shim of BRVAH's LoadMoreModule marker under the project's name: an adapter that pages. */
public interface e_2 extends LoadMoreModule {
}
