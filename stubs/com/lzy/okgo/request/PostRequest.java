/*
 * Stand-in for OkGo 2's PostRequest (see com.lzy.okgo.OkGo): a POST through OkHttp whose body is
 * handed to the callback on the main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PostRequest {

    private final OkHttpClient client;
    private final Request.Builder builder;

    public PostRequest(OkHttpClient client, String url) {
        this.client = client;
        this.builder = new Request.Builder().url(url).post(new FormBody.Builder().build());
    }

    public PostRequest tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public void execute(final StringCallback callback) {
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                final String body = response.body().string();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body, call, response);
                    }
                });
            }

            // In this stub, a non-2xx reply or network error only prints a stack trace and the
            // callback never hears of it, unlike OkGo 2, which reports failures to the callback's
            // onError.
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }
        });
    }
}
