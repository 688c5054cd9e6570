package g.c.a.d.a.s;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Shim of BRVAH's MultiItemEntity under the project's name. */
public interface b extends MultiItemEntity {
}
