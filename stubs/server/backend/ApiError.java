package backend;

/**
 * Backend stand-in: a refused call. Thrown by a handler (or by Call.user()), it becomes the reply
 * {"status_code": statusCode, "message": message} with HTTP status httpStatus.
 */
public class ApiError extends RuntimeException {

    final int statusCode;
    final int httpStatus;

    /** A refusal the app reads from a normal reply (HTTP 200), e.g. a wrong password. */
    public ApiError(int statusCode, String message) {
        this(statusCode, message, 200);
    }

    public ApiError(int statusCode, String message, int httpStatus) {
        super(message);
        this.statusCode = statusCode;
        this.httpStatus = httpStatus;
    }

    /** A missing or unknown access_token: HTTP 401 with status_code 401, as the observers read it. */
    public static ApiError unauthorized() {
        return new ApiError(401, "登录已失效，请重新登录", 401);
    }
}
