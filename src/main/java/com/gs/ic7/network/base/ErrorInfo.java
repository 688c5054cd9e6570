/*
 * Turns a Throwable from a network call into an integer code and a message. The constructor's
 * if-chain picks the message by exception type, and the first matching branch wins. Connection
 * failures get fixed short strings, an ApiException supplies both the code and the server message,
 * and any other Throwable keeps its own message.
 */
package com.gs.ic7.network.base;

import android.text.TextUtils;

import com.gs.ic7.App;

import com.google.gson.EmptyDataException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.LoginManager;

import rxhttp.wrapper.exception.ApiException;
import rxhttp.wrapper.exception.TokenExpiredException;

public class ErrorInfo {

  public Throwable throwable;
  public int errorCode;
  public String errorMsg;

  public ErrorInfo(final Throwable pThrowable) {
    String message = null;

    throwable = pThrowable;

    if (throwable instanceof UnknownHostException) {
      // An unknown host is split by whether the device reports a network connection, so the two
      // cases get different strings.
      if (!ExceptionHelper.isNetworkConnected(App.getInstance())) {
        message = "1";
      } else {
        message = "2";
      }
    } else if ((throwable instanceof SocketTimeoutException) || (throwable instanceof TimeoutException)) {
      message = "3";
    } else if (throwable instanceof ConnectException) {
      message = "4";
    }  else if(throwable instanceof  TokenExpiredException){
      String state = throwable.getLocalizedMessage();
      // Only the state "403" records a login timeout. This branch never sets message, so errorMsg
      // is null for every token-expired error.
      if("403".equals(state)){
        LoginManager.getInstance().putState("login_time_out");
      }
    }  else if (throwable instanceof EmptyDataException) {
      // no message for this case
    } else if(throwable instanceof ApiException){
        String code = throwable.getLocalizedMessage();
        // parseInt throws NumberFormatException unless the text is a decimal integer.
        // ResponseParser passes String.valueOf of the envelope code, so "500" gives errorCode 500.
        errorCode = Integer.parseInt(code);
        message = throwable.getMessage();
        // A null or empty server message falls back to the code text, for example "500".
        if(TextUtils.isEmpty(message)){
          message=code;
        }
    }
    else {
        message = throwable.getMessage();
    }

    errorMsg = message;
  }

  /**
   * Stays 0 unless the throwable was an ApiException.
   */
  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public String getMessage() {
    return throwable.getMessage();
  }

  public String getString(final int resId) {
    return App.getInstance().getString(resId);
  }

  public Throwable getThrowable() {
    return throwable;
  }
}
