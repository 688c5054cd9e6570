package h.a.a.g;

/** Shim: the project's name for RxJava 3's Consumer; a real Consumer, so both mix freely. */
public interface g_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
