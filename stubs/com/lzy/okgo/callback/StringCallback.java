/*
 * Stand-in for OkGo 2's StringCallback (see com.lzy.okgo.OkGo): receives the response body as text
 * on the main thread.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);
}
