package rxhttp.wrapper.exception;

import java.io.IOException;

/** Thrown by RxHttpFormParam when the server refuses the session token (HTTP 403). */
public class TokenExpiredException extends IOException {

    public TokenExpiredException(String state) {
        super(state);
    }
}
