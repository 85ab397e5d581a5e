package com.brivetia.newstong.retrofit_server;

import android.os.Handler;
import android.os.Looper;

import com.brivetia.newstong.config.Urls;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the news API (PassTong_Interface) at the current server (Urls.getDomain()).
 * create() builds the clients of the other adapters too: OkHttp with OkHttpLogger, Gson, and
 * callbacks delivered on the main thread.
 */
public class PassTong_RestfulAdapter {

    private static final Map<String, Object> instances = new HashMap<>();

    public static PassTong_Interface getInstance() {
        return create(Urls.getDomain(), PassTong_Interface.class);
    }

    /** One client per interface and base URL; a server switch (Urls.setServer) gets a new one. */
    static synchronized <T> T create(String baseUrl, Class<T> service) {
        String key = service.getName() + " " + baseUrl;
        Object instance = instances.get(key);
        if (instance == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HttpLoggingInterceptor(new OkHttpLogger())
                            .setLevel(HttpLoggingInterceptor.Level.BODY))
                    .build();
            Handler mainThread = new Handler(Looper.getMainLooper());
            instance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build()
                    .create(service);
            instances.put(key, instance);
        }
        return service.cast(instance);
    }
}
