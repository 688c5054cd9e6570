package g.k.c;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

/**
 * Shim of RxLife under the project's name: v(owner) = toMain(owner), a converter whose result
 * delivers on the main thread and is disposed when the owner is destroyed.
 */
public final class s {

    private s() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> v(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
