/*
 * Builds one shared Retrofit instance on first use and hands it to every caller, which then
 * creates the endpoint interface from it.
 */
package com.app.picbucks.Api;

import com.app.picbucks.Utils.PIC_ConstantsValues;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PIC_ApiClient
{
    public static Retrofit retrofit;

    public static OkHttpClient httpClient = null;

    public static Retrofit getRetrofit()
    {
        // The client is built once and reused; connecting and reading may take up to three
        // minutes, writing up to one minute.
        if (httpClient == null) {
            httpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .build();
        }

        // The base URL is read only when this instance is first built, so a later change to it is
        // not picked up.
        if (retrofit == null)
        {
            retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(PIC_ConstantsValues.getUrl())
                    .build();
        }

        return retrofit;
    }
}
