package n.b.a;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small event bus under the project's name for EventBus (f = getDefault, v = register,
 * A = unregister, q = post). Real EventBus looks for its own @Subscribe, so this bus finds the
 * project's @m_2 methods itself and calls each whose parameter accepts the posted event.
 */
public final class c_2 {

    private static final c_2 DEFAULT = new c_2();

    private final List<Object[]> subscriptions = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static c_2 f() {
        return DEFAULT;
    }

    public void v(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            m_2 subscribe = method.getAnnotation(m_2.class);
            if (subscribe != null && method.getParameterTypes().length == 1) {
                subscriptions.add(new Object[]{subscriber, method, subscribe.threadMode()});
            }
        }
    }

    public void A(Object subscriber) {
        List<Object[]> gone = new ArrayList<>();
        for (Object[] subscription : subscriptions) {
            if (subscription[0] == subscriber) {
                gone.add(subscription);
            }
        }
        subscriptions.removeAll(gone);
    }

    public void q(Object event) {
        for (Object[] subscription : subscriptions) {
            Method method = (Method) subscription[1];
            if (!method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            Runnable call = () -> invoke(subscription, event);
            if (subscription[2] == r.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                main.post(call);
            } else {
                call.run();
            }
        }
    }

    private void invoke(Object[] subscription, Object event) {
        if (!subscriptions.contains(subscription)) {
            return;
        }
        try {
            ((Method) subscription[1]).invoke(subscription[0], event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
