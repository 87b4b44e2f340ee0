/*
 * Stand-in for OkGo 2 (com.lzy.okgo), an HTTP library that no registry here serves. It holds only
 * the members the app calls, and does the work with OkHttp.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static PostRequest post(String url) {
        return new PostRequest(CLIENT, url);
    }
}
