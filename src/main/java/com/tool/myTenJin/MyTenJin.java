/*
 * Wraps the Tenjin SDK in static state. init creates the SDK instance, requests attribution data
 * and passes it to the callback as JSON. Later connects run on timers, and their count is stored
 * in local save so it carries over between launches. A connect is scheduled when the attribution
 * data has no ad_network key, on init once the ad-state flag is stored, and on the first ad open.
 * init must run first, because connect and the event methods use tenjinSDK.
 */
package com.tool.myTenJin;

import android.app.Activity;

import com.google.gson.Gson;
import com.tenjin.android.AttributionInfoCallback;
import com.tenjin.android.TenjinSDK;
import com.tool.myCallback.MySingleStringCallback;
import com.tool.mySave.MyLocalSave;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MyTenJin {
    private static TenjinSDK tenjinSDK = null;

    private static final String Key_TenJin_Attribution = "Key_TenJin_Attribution";
    private static final String Key_TenJin_AdState = "Key_TenJin_AdState";

    /**
     * Number of connects made so far, restored from local save in init; it also chooses the delay
     * for the next connect.
     */
    private static int _connectTimes = 0;
    // get tenjin Attribution info callback
    private static MySingleStringCallback _callback = null;
    /**
     * Timer delays in milliseconds, read at index _connectTimes + 1: with 0 connects done the wait
     * is 10000 ms, and with 2 done it is 30000 ms.
     */
    private static ArrayList<Integer> _tenjinDelayList = new ArrayList<Integer>();
    private static Gson _gson = new Gson();
    public static void init(Activity ac, String apiKey, MySingleStringCallback callback) {
        _callback = callback;
        tenjinSDK = TenjinSDK.getInstance(ac, apiKey);
        tenjinSDK.setAppStore(TenjinSDK.AppStoreType.googleplay);
        tenjinSDK.getAttributionInfo(new AttributionInfoCallback() {
            @Override
            public void onSuccess(Map<String, String> attributionData) {
                // The callback gets the whole attribution map as JSON before the ad_network check
                // decides whether to connect again.
                _callback.onCallback(_gson.toJson(attributionData));
                checkAttributionInfo(attributionData);
            }
        });

        // The list is rebuilt on every init, and clear() keeps a repeated init from appending a
        // second set of delays.
        _tenjinDelayList.clear();
        _tenjinDelayList.add(50);
        _tenjinDelayList.add(10000);
        _tenjinDelayList.add(10000);
        _tenjinDelayList.add(30000);
        _tenjinDelayList.add(30000);
        _tenjinDelayList.add(30000);

        // An empty stored value means no count was saved yet, so the count stays 0.
        String times = MyLocalSave.getValue(Key_TenJin_Attribution);
        if(!times.isEmpty()) {
            _connectTimes = Integer.parseInt(times);
        }
        // adFirstConnect sets this flag, so once an ad has opened in an earlier launch, every init
        // schedules a connect.
        if(!MyLocalSave.getValue(Key_TenJin_AdState).isEmpty()) {
            connect();
        }
    }

    private static void checkAttributionInfo(Map<String, String> attributionData) {
        if(!attributionData.containsKey("ad_network")) {
            connect();
        }
    }

    public static synchronized void connect() {
        // There are at most five connects in total, because the counter is persisted across
        // launches and checked again when a pending connect fires.
        if(_connectTimes < 5) {
            // Each connect uses its own Timer, and cancel() inside run ends it after the single
            // task.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    // The limit is checked again under the class lock, because several timers can
                    // be pending; any that fires after the count reaches 5 does nothing.
                    synchronized (MyTenJin.class) {
                        if(_connectTimes >= 5) {
                            return;
                        }
                        tenjinSDK.connect();
                        _connectTimes++;
                        MyLocalSave.setValue(Key_TenJin_Attribution, Integer.toString(_connectTimes));
                    }
                }
            }, _tenjinDelayList.get(_connectTimes + 1));
        }
    }

    // ad first open
    public static void adFirstConnect() {
        // The flag is written here before connecting, so only the first call ever schedules a
        // connect.
        if(MyLocalSave.getValue(Key_TenJin_AdState).isEmpty()) {
            MyLocalSave.setValue(Key_TenJin_AdState, "1");
            connect();
        }
    }

    public static void eventAdImpressionAppLovin(Object maxData) {
        tenjinSDK.eventAdImpressionAppLovin(maxData);
    }

    public static void eventAdImpressionTopOn(Object atData) {
        tenjinSDK.eventAdImpressionAppLovin(atData);
    }
}
