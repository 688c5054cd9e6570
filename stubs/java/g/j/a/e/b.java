package g.j.a.e;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement for the pinned-section library's FullSpanUtil under the project's name. The
 * project's header lists are linear, where every row already spans the whole width, so neither
 * call has anything to do.
 */
public final class b {

    private b() {
    }

    public static void a(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int headerType) {
    }

    public static void b(RecyclerView.ViewHolder holder, RecyclerView.Adapter<?> adapter, int headerType) {
    }
}
