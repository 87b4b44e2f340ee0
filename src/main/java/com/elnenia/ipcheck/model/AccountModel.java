/*
 * Holds the speed-test history as one JSON array string, loaded from private SharedPreferences
 * when the model is built. Callers read it with getJsonArray, replace the whole string with
 * setJsonArray and persist it with writeToCache; setting alone changes only memory.
 */
package com.elnenia.ipcheck.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnenia.ipcheck.AppContext;

/**
 * 测速历史：一个 ResultEntity 的 JSON 数组，保存在 SharedPreferences 中，应用重启后由 getInstance() 读回
 */
public class AccountModel {

    private static final String PREFS = "account";
    private static final String KEY_JSON_ARRAY = "json_array";

    private static AccountModel instance;

    private final Context context;
    private String jsonArray;

    private AccountModel(Context context) {
        this.context = context;
        jsonArray = prefs().getString(KEY_JSON_ARRAY, "");
    }

    public static synchronized AccountModel getInstance() {
        Context context = AppContext.getContext();
        // One model per application: a new process (or application) reads the cache again.
        if (instance == null || instance.context != context) {
            instance = new AccountModel(context);
        }
        return instance;
    }

    public String getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(String jsonArray) {
        this.jsonArray = jsonArray;
    }

    public void writeToCache() {
        // apply writes to disk asynchronously, while the in-memory preferences see the new value
        // at once.
        prefs().edit().putString(KEY_JSON_ARRAY, jsonArray).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
