/*
 * Builds Retrofit service proxies that use Gson conversion and deliver their callbacks on the main
 * thread. The one-argument form reads the static BASE_URL at each call, so changing it affects
 * only services created afterwards. A new Retrofit instance is built on every call, and nothing is
 * cached.
 */
package com.belnodex.newpay99.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceGenerator {

    /** The main server; set before the first call. */
    public static String BASE_URL = "http://127.0.0.1:8099/";

    public static <S> S createService(Class<S> serviceClass) {
        return createService(BASE_URL, serviceClass);
    }

    public static <S> S createService(String baseUrl, Class<S> serviceClass) {
        // Callbacks are posted through a handler on the main looper, so callbacks such as
        // ReportCallback can update views directly.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        return retrofit.create(serviceClass);
    }
}
