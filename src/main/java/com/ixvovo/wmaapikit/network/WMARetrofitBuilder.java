/*
 * Builds Retrofit clients for subclasses, which supply the base URL, a read timeout and whether to
 * accept every server certificate. createRetrofitBuilder puts a Gson converter and an RxJava 2
 * call adapter on an OkHttp client made by createOkHttpClientBuilder. Both methods return builders
 * that are not yet built and are protected, so a subclass can extend either one before build() is
 * called. The abstract getters are read again each time a builder is created; nothing is cached.
 */
package com.ixvovo.wmaapikit.network;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class WMARetrofitBuilder {

    protected abstract String getBaseUrl();

    protected abstract boolean isTrustAllEnabled();

    protected abstract int getReadTimeout();

    protected Retrofit.Builder createRetrofitBuilder() {
        // Retrofit's baseUrl throws IllegalArgumentException for a malformed URL or for one whose
        // path does not end in a slash.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(getBaseUrl())
                .client(createOkHttpClientBuilder()
                        .build());
    }

    protected OkHttpClient.Builder createOkHttpClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // getReadTimeout is taken as seconds, and OkHttp treats 0 as no read timeout.
        builder.readTimeout(getReadTimeout(), TimeUnit.SECONDS);

        // When enabled, every certificate and every host name is accepted
        if (this.isTrustAllEnabled())
            try {
                SSLContext context = SSLContext.getInstance("SSL");
                context.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());

                builder.sslSocketFactory(context.getSocketFactory(), new TrustAllManager())
                        .hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                // If the context cannot be obtained or initialised, only the stack trace is
                // printed, and the builder keeps OkHttp's default TLS settings.
                e.printStackTrace();
            }

        return builder;
    }

    private static boolean verifyHostname(String hostname, SSLSession session) {
        return true;
    }

    private class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
