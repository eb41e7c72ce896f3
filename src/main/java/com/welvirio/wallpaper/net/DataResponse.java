/*
 * Generic reply whose data type comes from the service method's declared return type, which
 * DataResponseCallAdapter hands to Gson.
 */
package com.welvirio.wallpaper.net;

import androidx.annotation.Keep;

/**
 * Reply of the web cloud API carrying data. A failed reply has null data.
 */
@Keep
public class DataResponse<T> extends ApiResponse {

    private T data;

    public DataResponse() {
    }

    public DataResponse(int code, String message) {
        super(code, message);
    }

    public T getData() {
        return data;
    }
}
