package com.evvidor.team.network;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.Retrofit$1;
import retrofit2.Utils;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebRepository {

    public final EvvidorService evvidorService;
    private final GoogleService googleService;
    private GsonConverterFactory converterFactory;

    public WebRepository(Context context, String baseUrl) {
        Gson gson = new Gson();
        converterFactory = new GsonConverterFactory(gson);

        // session interceptor then logging interceptor
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        } else {
            loggingInterceptor.a = level;
            // Interceptors run in the order they are added. The session interceptor comes before
            // logging, so the logger sees the cookie and client headers.
            OkHttpClient.Builder clientBuilder = (new OkHttpClient.Builder()).a(new SessionInterceptor(context)).a(loggingInterceptor);

            // Three separate timeouts are set on the client: 10, 20 and 30 seconds. The one
            // OkHttpClient, with the same interceptors and timeouts, is shared by both services.
            clientBuilder.x = OkHttpClient.Builder.a("timeout", 10L, TimeUnit.SECONDS);
            clientBuilder.z = OkHttpClient.Builder.a("timeout", 20L, TimeUnit.SECONDS);
            clientBuilder.y = OkHttpClient.Builder.a("timeout", 30L, TimeUnit.SECONDS);

            // create okhttp client
            OkHttpClient client = new OkHttpClient(clientBuilder);

            // rest of retrofit
            this.evvidorService = this.createService(client, baseUrl, EvvidorService.class);
            // This base URL has an empty path, and its single path segment is "", so the
            // trailing-slash check below passes.
            this.googleService = this.createService(client, "https://maps.googleapis.com", GoogleService.class);

        }
    }

    private <T> T createService(OkHttpClient client, String baseUrl, Class<T> service) {
        Retrofit.Builder builder = new Retrofit.Builder();
        Utils.checkNotNull(baseUrl, "baseUrl == null");
        HttpUrl url = HttpUrl.e(baseUrl);
        if (url == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        } else {
            Utils.checkNotNull(url, "baseUrl == null");
            List pathSegments = url.d;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + url);
            } else {
                builder.c = url;
                RxJava2CallAdapterFactory callAdapterFactory = new RxJava2CallAdapterFactory();
                builder.e.add(Utils.checkNotNull(callAdapterFactory, "factory == null"));
                Utils.checkNotNull(this.converterFactory, "factory == null");
                builder.d.add(this.converterFactory);
                // The client set here means the new OkHttpClient fallback below is never used.
                builder.b = Utils.checkNotNull((Call.Factory) Utils.checkNotNull(client, "client == null"), "factory == null");
                if (builder.c == null) {
                    throw new IllegalStateException("Base URL required.");
                } else {
                    Call.Factory callFactory = builder.b;
                    if (callFactory == null) {
                        callFactory = new OkHttpClient();
                    }

                    Executor callbackExecutor = builder.f;
                    if (callbackExecutor == null) {
                        callbackExecutor = builder.a.b();
                    }

                    ArrayList adapterFactories = new ArrayList(builder.e);
                    // The platform's default call adapter is added last, after the RxJava2
                    // factory, so RxJava return types are matched first.
                    adapterFactories.add(builder.a.a(callbackExecutor));
                    Retrofit retrofit = new Retrofit(callFactory, builder.c, new ArrayList(builder.d), adapterFactories, callbackExecutor, builder.g);
                    Utils.validateServiceInterface(service);
                    // Retrofit.f being set makes the service methods be checked up front instead
                    // of on first call.
                    if (retrofit.f) {
                        retrofit.a(service);
                    }
                    // the proxy routes every service method call through the Retrofit instance
                    return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new Retrofit$1(retrofit, service));
                }
            }
        }
    }

    public final EvvidorService getEvvidorService() {
        return this.evvidorService;
    }

    public final GoogleService getGoogleService() {
        return this.googleService;
    }
}
