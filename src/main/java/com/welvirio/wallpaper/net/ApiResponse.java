/*
 * Base reply that Gson fills from the server's code and message fields; the call adapters also
 * build failed replies through the two-argument constructor.
 */
package com.welvirio.wallpaper.net;

import androidx.annotation.Keep;

/**
 * Reply of the web cloud API without data. Code 0 is success; 900 means the call needs a login
 * the server does not know (missing or stale token). A request that never got a reply is turned
 * into a failed response by the call adapters, with code -1 for an I/O failure or the HTTP status.
 */
@Keep
public class ApiResponse {

    public static final int SUCCESS_CODE = 0;

    public static final int NETWORK_ERROR_CODE = -1;

    private int code;

    private String message;

    /**
     * Used when Gson reads a reply body.
     */
    public ApiResponse() {
    }

    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True only for code 0, so a network failure (-1), an HTTP status such as 500 or a server code
     * such as 900 all count as failures.
     */
    public boolean success() {
        return code == SUCCESS_CODE;
    }
}
