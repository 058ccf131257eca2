/*
 * Builds one OkHttpClient with the cookie-and-header interceptor, a logging interceptor and fixed
 * timeouts, then creates two Retrofit services on that client that share one Gson converter: one
 * for the given base URL and one for AppConfig.googleBaseUrl. Because the client is shared,
 * requests from both services carry the same stored cookies and client headers, and responses from
 * either can update them.
 */
package com.evvidor.team.network;

import android.content.Context;

import com.google.gson.Gson;

import com.evvidor.team.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebRepository {

    public final EvvidorService evvidorService;
    private final GoogleService googleService;
    private GsonConverterFactory converterFactory;

    public WebRepository(Context context, String baseUrl) {
        Gson gson = new Gson();
        // Must be set before createService runs, since createService reads this field.
        converterFactory = GsonConverterFactory.create(gson);

        // session interceptor then logging interceptor
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order added, so the logging interceptor sees the
        // request after the Cookie and client headers are set; at Level.NONE it logs nothing.
        OkHttpClient.Builder clientBuilder = (new OkHttpClient.Builder()).addInterceptor(new SessionInterceptor(context)).addInterceptor(loggingInterceptor);

        clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);

        // create okhttp client
        OkHttpClient client = clientBuilder.build();

        // rest of retrofit
        this.evvidorService = this.createService(client, baseUrl, EvvidorService.class);
        this.googleService = this.createService(client, AppConfig.googleBaseUrl, GoogleService.class);
    }

    private <T> T createService(OkHttpClient client, String baseUrl, Class<T> service) {
        // The base URL must end with an empty path segment ("http://host" or "http://host/");
        // RxJava return types are matched before the platform's default call adapter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(this.converterFactory)
                .client(client)
                .build();
        return retrofit.create(service);
    }

    public final EvvidorService getEvvidorService() {
        return this.evvidorService;
    }

    public final GoogleService getGoogleService() {
        return this.googleService;
    }
}
