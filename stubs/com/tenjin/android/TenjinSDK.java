package com.tenjin.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the Tenjin SDK (no registry serves it): it keeps the connects and the ad
 * impressions it is given, and knows no attribution (an organic install: an empty map).
 */
public class TenjinSDK {
    public enum AppStoreType {
        googleplay
    }

    private static TenjinSDK _instance = null;

    public final String apiKey;
    public AppStoreType appStore = null;
    public volatile int connects = 0;
    public final List<Object> adImpressions = new ArrayList<>();

    private TenjinSDK(String key) {
        apiKey = key;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (_instance == null) {
            _instance = new TenjinSDK(apiKey);
        }
        return _instance;
    }

    public void setAppStore(AppStoreType type) {
        appStore = type;
    }

    public void getAttributionInfo(final AttributionInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new HashMap<String, String>());
            }
        });
    }

    public synchronized void connect() {
        connects += 1;
    }

    public synchronized void eventAdImpressionAppLovin(Object adData) {
        adImpressions.add(adData);
    }
}
