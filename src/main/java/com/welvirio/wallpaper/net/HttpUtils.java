/*
 * Single shared factory of Retrofit services. getService reads the server property, rebuilds the
 * Retrofit client when the address changed and creates the service proxy from it. Every client
 * shares the GSON instance and the CommonCallAdapterFactory, whose adapters return blocking
 * replies. It also shares an interceptor that reads the token from CacheUtils at send time, so a
 * login or exitLogin applies to the next request without any rebuild.
 */
package com.welvirio.wallpaper.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the web cloud API. The server address is the system property
 * wallpaper.server, read on every getService call, so a run or a test can point it at another
 * server; without it the server on this machine is used. Once logged in, every request carries
 * the login token in the "token" header.
 */
public class HttpUtils {

    public static final String SERVER_PROPERTY = "wallpaper.server";

    /**
     * Retrofit rejects a base URL that does not end with a slash, and that rule holds for the
     * property too.
     */
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8765/";

    /**
     * 超时时间
     */
    private static final long TIME_OUT = 30;

    /**
     * Times travel as milliseconds since 1970, the way the server writes them.
     */
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Timestamp.class, new TypeAdapter<Timestamp>() {
                @Override
                public void write(JsonWriter out, Timestamp value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                    } else {
                        // A Timestamp 1.5 seconds after 1970 is written as 1500; CacheUtils stores
                        // login data through this same GSON, so stored and sent times share one
                        // format.
                        out.value(value.getTime());
                    }
                }

                @Override
                public Timestamp read(JsonReader in) throws IOException {
                    // A JSON null must be consumed with nextNull, or the reader stays on it and
                    // nextLong throws.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return new Timestamp(in.nextLong());
                }
            })
            .create();

    private static final HttpUtils instance = new HttpUtils();

    /**
     * Rebuilt only when the base URL changes, under the lock of getService.
     */
    private Retrofit retrofit;

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        return instance;
    }

    public synchronized <T> T getService(Class<T> service) {
        String baseUrl = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        // The comparison is on text, so a property that HttpUrl writes back differently, such as
        // one with an upper-case host, rebuilds the client on every call; the results stay
        // correct.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .addCallAdapterFactory(new CommonCallAdapterFactory())
                    .build();
        }
        // Creates a new proxy on every call, so callers need not keep the service.
        return retrofit.create(service);
    }

    private OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = CacheUtils.getLoginData().getToken();
                    // A null or empty token, as after exitLogin, sends the request without the
                    // header.
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }
}
