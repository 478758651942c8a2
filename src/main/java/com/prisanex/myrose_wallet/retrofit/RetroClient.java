/*
 * Gives callers an ApiService whose requests all pass through one OkHttp interceptor before
 * reaching the server. getApiService is the only entry point, and it builds a fresh client and
 * Retrofit on every call.
 */
package com.prisanex.myrose_wallet.retrofit;

import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the ApiService for the server named by R.string.base_url. Every call returns the reply
 * body as a String, and every request carries ApiService.basicAuth as its Authorization header.
 */
public class RetroClient {

    private static Retrofit getRetrofitInstance() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // The header is set, not added, so it replaces any Authorization header
                        // the request already had. ApiService.basicAuth is read as each request
                        // goes out.
                        Request request = chain.request().newBuilder()
                                .header("Authorization", ApiService.basicAuth)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        // baseUrl throws if the string resource is not a valid URL, and Retrofit requires that URL
        // to end in a slash.
        return new Retrofit.Builder()
                .baseUrl(Application.getInstance().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    public static ApiService getApiService() {
        return getRetrofitInstance().create(ApiService.class);
    }
}
