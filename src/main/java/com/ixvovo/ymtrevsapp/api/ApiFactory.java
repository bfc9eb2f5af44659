/*
 * Builds, on first request, the single Retrofit-backed MotorService the app uses. getService
 * creates it lazily from the api_url string resource and an OkHttp client with a 15-second read
 * timeout that adds JSON headers to every request. Later calls return the cached instance.
 */
package com.ixvovo.ymtrevsapp.api;

import com.ixvovo.ymtrevsapp.MyApplication;
import com.ixvovo.ymtrevsapp.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

class ApiFactory {

    private static MotorService motorService;
    public static Retrofit retrofit;

    protected static String getServerUrl() {
        return MyApplication.getInstance().getContext().getString(R.string.api_url);
    }


    private static OkHttpClient createOkHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(15, TimeUnit.SECONDS);

        // 所有請求皆以 JSON 傳送與接收
        builder.addInterceptor(chain -> {
            Request request = chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json")
                    .build();

            return chain.proceed(request);
        });

        return builder.build();
    }

    private static <T> T createService(Class<T> serviceClass,String baseUrl) {

        // Overwrites the public retrofit field each time it runs; getService calls this only while
        // motorService is still null.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createOkHttpClient())
                .build();

        return retrofit.create(serviceClass);
    }

    static MotorService getService() {
        if (motorService == null)
            motorService = createService(MotorService.class, getServerUrl());
        return motorService;
    }
}
