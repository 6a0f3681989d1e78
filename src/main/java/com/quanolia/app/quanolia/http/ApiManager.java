package com.quanolia.app.quanolia.http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit that every presenter's ApiService comes from. The server's address is
 * the setting quanolia.api.url (a system property), by default this machine. Replies are handed
 * to the main thread, as Retrofit does by itself only when it finds the Dalvik VM.
 */
public class ApiManager {

    public static final String BASE_URL = System.getProperty("quanolia.api.url", "http://127.0.0.1:8080/");

    private static ApiManager instance;
    private final Retrofit retrofit;

    private ApiManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CustomInterceptor.Builder().build())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    public <T> T createApi(Class<T> service) {
        return retrofit.create(service);
    }
}
