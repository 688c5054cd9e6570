package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Replacement for RxHttp's ParseException: getLocalizedMessage() gives the server's code, getMessage()
 * its message.
 */
public class ApiException extends IOException {

    private final String code;

    public ApiException(String code, String message, ResponseBody body) {
        super(message);
        this.code = code;
    }

    @Override
    public String getLocalizedMessage() {
        return code;
    }
}
