/*
 * Retrofit call adapter for service methods declared to return a DataResponse of some type. It
 * blocks on execute, so callers such as PayInterface run service calls on the network executor.
 */
package com.welvirio.wallpaper.net;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Runs the call on the calling thread and returns its DataResponse, read as the declared
 * DataResponse type with its type argument. An HTTP error, an I/O failure or an unreadable body
 * gives a failed DataResponse with null data instead of an exception.
 */
public class DataResponseCallAdapter<R> implements CallAdapter<R, DataResponse<?>> {

    /**
     * The full generic return type, e.g. DataResponse<List<ProductVO>>, so Gson builds the list
     * elements as ProductVO and not as maps.
     */
    private final Type returnType;

    public DataResponseCallAdapter(Type returnType) {
        this.returnType = returnType;
    }

    @Override
    public Type responseType() {
        return returnType;
    }

    @Override
    public DataResponse<?> adapt(Call<R> call) {
        try {
            Response<R> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                // The cast holds because responseType made Gson read the body as the declared
                // DataResponse type.
                return (DataResponse<?>) response.body();
            }
            return new DataResponse<>(response.code(), "服务器错误(" + response.code() + ")");
        } catch (Exception e) {
            return new DataResponse<>(ApiResponse.NETWORK_ERROR_CODE, "网络连接失败，请稍后重试");
        }
    }
}
