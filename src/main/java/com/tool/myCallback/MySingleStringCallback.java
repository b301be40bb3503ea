/*
 * Callback that hands back a single string result.
 */
package com.tool.myCallback;

public interface MySingleStringCallback {
    void onCallback(String str);
}
