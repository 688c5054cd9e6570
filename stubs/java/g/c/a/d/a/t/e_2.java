package g.c.a.d.a.t;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/** Shim of BRVAH's OnItemChildClickListener under the project's name: a = onItemChildClick. */
public interface e_2 extends OnItemChildClickListener {

    void a(BaseQuickAdapter adapter, View view, int position);

    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        a(adapter, view, position);
    }
}
