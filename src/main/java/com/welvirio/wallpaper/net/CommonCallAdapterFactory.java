/*
 * Lets Retrofit service methods return ApiResponse, DataResponse or Weaterinfos directly by
 * choosing an adapter for each method's return type; returning null for any other type makes
 * Retrofit try its next registered factory.
 */
package com.welvirio.wallpaper.net;

import android.util.Log;

import com.welvirio.wallpaper.net.common.dto.Weaterinfos;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class CommonCallAdapterFactory extends CallAdapter.Factory {


    @Override
    public CallAdapter<?,?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {

        Class<?> rawType = getRawType(returnType);

        Log.d("lhp", "rawType:"+ rawType.getName());

        // Compares the whole type rather than the raw class, so this branch matches only a return
        // type that is exactly the ApiResponse class.
        if(returnType == ApiResponse.class){
            return new ApiResponseCallAdapter<>();
        }
        else if(rawType == DataResponse.class){
            // The full generic type is passed on so the adapter can see the payload type, e.g.
            // List<String> in DataResponse<List<String>>.
            return new DataResponseCallAdapter<>(returnType);
        }else if (rawType == Weaterinfos.class) {
            return new WeartherResponseCallAdapter<>(returnType);
        }

        return null;
    }

}
