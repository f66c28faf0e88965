package app.base;

import d.e.d.z.c_2;

public class ApiResponse<E> {

    @c_2("status_code")
    private int statusCode;

    @c_2("data")
    private E data;

    @c_2("message")
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public E getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only status_code 200 counts as success; any other code, other 2xx codes included, does not.
     */
    public boolean isSuccess() {
        return statusCode == 200;
    }
}
