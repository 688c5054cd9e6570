/*
 * Adapts OnError to the online deposit screen: each failure, already wrapped in ErrorInfo by
 * OnError.accept, goes unchanged to the fragment's handleError, so every error decision is made in
 * that fragment.
 */
package app.deposit.error;

import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.ui.deposit.OnLineFragment;

/**
 * Error callback of the online deposit requests: hands the failure to the screen's handleError.
 */
public class OnLineErrorHandler implements OnError {

    private final OnLineFragment fragment;

    public OnLineErrorHandler(OnLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ErrorInfo errorInfo) throws Exception {
        fragment.handleError(errorInfo);
    }
}
