/*
 * Holds one shared OkHttpClient with 30-second connect, read and write timeouts and redirect
 * following. It starts asynchronous calls whose results reach the given DataHandle through
 * CommonJsonCallback. get and post differ only in that get returns the Call; downloadFile never
 * shows the loading dialog.
 */
package com.zj.sister.network;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CommonOkHttpClient {

    private static final int TIME_OUT = 30;
    private static final OkHttpClient mOkHttpClient;

    static {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        client.readTimeout(TIME_OUT, TimeUnit.SECONDS);
        client.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        client.followRedirects(true);
        mOkHttpClient = client.build();
    }

    public static Call get(DataHandle handle, Request request, boolean... loading) {
        // The loading dialog shows unless the first varargs value is false; any extra values are
        // ignored.
        if (loading.length == 0 || loading[0]) handle.showDialog();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new CommonJsonCallback(handle));
        return call;
    }

    public static void post(DataHandle handle, Request request, boolean... loading) {
        if (loading.length == 0 || loading[0]) handle.showDialog();
        mOkHttpClient.newCall(request).enqueue(new CommonJsonCallback(handle));
    }

    public static void downloadFile(DataHandle handle, Request request) {
        mOkHttpClient.newCall(request).enqueue(new CommonJsonCallback(handle));
    }
}
