/*
 * Builds Retrofit clients that share one setup: an RxJava 1 call adapter, a scalars converter
 * tried before Gson, and a Gson that leaves out Bitmap fields. A system property, when set,
 * replaces the base URL passed in.
 */
package com.bralatia.game.pixel.cn.net;

import android.graphics.Bitmap;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit that RequestApi runs on: RxJava 1 Observables, plain-text String parts and
 * Gson-decoded beans (their Bitmap caches, e.g. in DbPixelColorModel, are no JSON). The system
 * property "pixel.server.url", when set, replaces the code's base URL (tests and the README point
 * it at the server stand-in, e.g. http://127.0.0.1:8080/funnyTuBeWeb/).
 */
public class RetrofitUtil {
    public static final String BASE_URL_PROPERTY = "pixel.server.url";

    /**
     * Created lazily by the synchronized getInstance; it holds no other state.
     */
    private static RetrofitUtil instance;

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public Retrofit getRetrofit(String baseUrl) {
        // Builds a new Retrofit on every call and caches nothing. Converters are tried in the
        // order added, so String and primitive bodies go to the scalars converter and all others
        // to Gson. Retrofit rejects a base URL that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setExclusionStrategies(new ExclusionStrategy() {
                            @Override
                            public boolean shouldSkipField(FieldAttributes f) {
                                // No field is skipped by its own attributes; exclusion goes by
                                // class alone.
                                return false;
                            }

                            @Override
                            public boolean shouldSkipClass(Class<?> clazz) {
                                // A field declared as Bitmap is never written to or read from
                                // JSON.
                                return clazz == Bitmap.class;
                            }
                        }).create()))
                .build();
    }
}
