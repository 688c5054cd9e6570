package org.greenrobot.eventbus;

/** Login state changes (such as "login_time_out") posted on the event bus as their name. */
public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void putState(String state) {
        EventBus.getDefault().post(state);
    }
}
