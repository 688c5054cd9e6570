/*
 * Lets a request's error callback receive ErrorInfo instead of a raw Throwable: the default accept
 * wraps every Throwable and forwards it, so implementers write only onError.
 */
package com.gs.ic7.network.base;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error callback of a request: the failure arrives as an ErrorInfo.
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo errorInfo) throws Exception;
}
