/*
 * Static string store over one private SharedPreferences file; init must run before getValue or
 * setValue.
 */
package com.tool.mySave;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description: 本地存储（SharedPreferences）
 */
public class MyLocalSave {

    private static SharedPreferences _sp = null;

    public static void init(Context context) {
        // Calling init again with another context opens the same named file, so saved values
        // remain readable.
        _sp = context.getSharedPreferences("MyLocalSave", Context.MODE_PRIVATE);
    }

    // 未保存过返回 ""
    public static String getValue(String key) {
        return _sp.getString(key, "");
    }

    public static void setValue(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        _sp.edit().putString(key, value).apply();
    }
}
