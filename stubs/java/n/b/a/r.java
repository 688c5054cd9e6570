package n.b.a;

/** Shim of EventBus's ThreadMode: POSTING delivers on the poster's thread, MAIN on the main thread. */
public enum r {
    POSTING,
    MAIN
}
