/*
 * Builds a Retrofit instance on an OkHttp client with two-minute connect, write and read timeouts,
 * and parses JSON bodies with Gson. Callers pass the server base URL and use the result to create
 * the request interface.
 */
package com.quavolia.liveplaysmartersplayers.interfaces;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static Retrofit getApiclient(String baseurl) {

        OkHttpClient.Builder client1 = new OkHttpClient.Builder().
                connectTimeout(120, TimeUnit.SECONDS).
                writeTimeout(120, TimeUnit.SECONDS).
                readTimeout(120, TimeUnit.SECONDS).
                followRedirects(false);

        OkHttpClient client = client1.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }
}
