/*
 * Generic response envelope that Gson fills from the JSON keys status_code, data and message, read
 * back through getters.
 */
package app.base;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<E> {

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("data")
    private E data;

    @SerializedName("message")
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
     * Only a status code of exactly 200 counts as success; any other value, including other 2xx
     * codes, is a failure.
     */
    public boolean isSuccess() {
        return statusCode == 200;
    }
}
