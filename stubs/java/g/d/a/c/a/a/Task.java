package g.d.a.c.a.a;

/** Stand-in for a Play Services task that has already finished: e = addOnSuccessListener. */
public final class Task<T> {

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    private final T result;

    Task(T result) {
        this.result = result;
    }

    public Task<T> e(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
