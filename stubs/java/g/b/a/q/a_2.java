package g.b.a.q;

/** Shim of Glide's DataSource: where a loaded resource came from. */
public enum a_2 {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
