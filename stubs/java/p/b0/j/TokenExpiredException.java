package p.b0.j;

import java.io.IOException;

/** Thrown by the HTTP shim when the server refuses the session token (HTTP 403). */
public class TokenExpiredException extends IOException {

    public TokenExpiredException(String state) {
        super(state);
    }
}
