package h.a.a.c;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shim: the project's name for RxJava 3's Observable. It wraps a real Observable and offers the
 * two members the code calls: s7 = to(converter), c6 = subscribe(onNext).
 */
public class i0<T> {

    private final Observable<T> source;

    public i0(Observable<T> source) {
        this.source = source;
    }

    public <R> R s7(ObservableConverter<T, ? extends R> converter) {
        return source.to(converter);
    }

    public Disposable c6(Consumer<? super T> onNext) {
        return source.subscribe(onNext);
    }
}
