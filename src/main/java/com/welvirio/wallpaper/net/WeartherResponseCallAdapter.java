/*
 * Retrofit call adapter for Weaterinfos replies. It executes the call synchronously and returns
 * the body as Gson read it with the declared type; since the adapted type is Object, the caller
 * casts the result.
 */
package com.welvirio.wallpaper.net;

import com.welvirio.wallpaper.net.common.dto.Weaterinfos;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Runs the call on the calling thread and returns its Weaterinfos body. A failed call gives an
 * empty Weaterinfos instead of an exception.
 */
public class WeartherResponseCallAdapter<R> implements CallAdapter<R, Object> {

    private final Type returnType;

    public WeartherResponseCallAdapter(Type returnType) {
        this.returnType = returnType;
    }

    @Override
    public Type responseType() {
        // Gson reads the body as this exact declared type.
        return returnType;
    }

    @Override
    public Object adapt(Call<R> call) {
        try {
            Response<R> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            }
        } catch (Exception e) {
            // A failed call gives the empty reply below.
        }
        // An HTTP error, a null body or an exception all end here; the empty object has no fields,
        // so callers cannot tell a failure from an empty reply.
        return new Weaterinfos();
    }
}
