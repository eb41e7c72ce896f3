/*
 * Retrofit call adapter for service methods declared to return ApiResponse. It executes the call
 * synchronously, so it must run off Android's main thread.
 */
package com.welvirio.wallpaper.net;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Runs the call on the calling thread and returns its ApiResponse. An HTTP error, an I/O failure
 * or an unreadable body gives a failed ApiResponse instead of an exception.
 */
public class ApiResponseCallAdapter<R> implements CallAdapter<R, ApiResponse> {

    @Override
    public Type responseType() {
        // The body is read as plain ApiResponse, so Gson ignores any data field in the reply.
        return ApiResponse.class;
    }

    @Override
    public ApiResponse adapt(Call<R> call) {
        try {
            Response<R> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                return (ApiResponse) response.body();
            }
            // A 500 reply gives code 500, which success() reports as false; a 2xx reply with no
            // body also lands here, e.g. code 204.
            return new ApiResponse(response.code(), "服务器错误(" + response.code() + ")");
        } catch (Exception e) {
            return new ApiResponse(ApiResponse.NETWORK_ERROR_CODE, "网络连接失败，请稍后重试");
        }
    }
}
