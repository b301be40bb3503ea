/*
 * Plays the host's part for the bridge under Robolectric. Listener records callbacks in arrival
 * order, and waitFor pumps the main looper until a condition holds. launch clears the singletons,
 * then calls init and bindProxy in that order, so each test starts fresh. run chains calls against
 * a local MyRewardServer: ad config, readiness, a video, an interstitial, then a splash.
 */
package com.telvirix.and;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.android.library.R;
import com.tenjin.android.TenjinSDK;
import com.tool.MyNativeTool;
import com.tool.myAd.MyAdHandlerManager;
import com.tool.myAd.adConfig.MyAdConfigManager;
import com.tool.myAd.listener.UnityAdBridgeListener;
import com.tool.myDevice.device.MyDeviceHandler;
import com.tool.myHttp.MyHttpPath;
import com.tool.myRP.MyRPBridge;
import com.tool.myRewardServer.MyRewardServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does Unity's part, which is not to be had here: opens an Activity on the project's layout,
 * binds a listener that prints every callback, then makes the calls that the game's C# makes.
 * Run it with: mvn -q test -Dtest=UnityHostExample -Dsurefire.failIfNoSpecifiedTests=false
 * The tests use its listener and helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    /** Unity's side: keeps each callback as "Name: arguments", and prints it when asked. */
    public static class Listener implements UnityAdBridgeListener {
        /**
         * Only add appends to this list, in callback order; find reads it under the same lock as
         * add.
         */
        public final List<String> calls = new ArrayList<>();
        private final boolean _print;

        public Listener(boolean print) {
            _print = print;
        }

        private synchronized void add(String call) {
            calls.add(call);
            if (_print) System.out.println(call);
        }

        /** The n-th (from 0) callback that starts with prefix, or null. */
        public synchronized String find(String prefix, int n) {
            for (String call : calls) {
                // The post-decrement tests n before lowering it, so each earlier match uses up one
                // count: with n = 1, the first match sees 1 and the loop goes on, and the second
                // match sees 0 and is returned.
                if (call.startsWith(prefix) && n-- == 0) return call;
            }
            return null;
        }

        @Override public void HandleNotifyDeviceInfo(String s) { add("HandleNotifyDeviceInfo: " + s); }
        @Override public void HandleAdStageEvent(String s, String s1) { add("HandleAdStageEvent: " + s + " " + s1); }
        @Override public void HandleTenJinAttributionInfo(String s) { add("HandleTenJinAttributionInfo: " + s); }
        @Override public void HandleAdResult(String s) { add("HandleAdResult: " + s); }
    }

    public static Activity startActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_main);
        return activity;
    }

    /** Runs the main looper until the condition holds; fails after the given time. */
    public static void waitFor(String what, long millis, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass, so a condition that already holds returns at
        // once. Only the 20 ms sleeps are counted: for millis = 5000 the test fails when waited
        // reaches 5020, after 251 sleeps, plus whatever time the idles took.
        for (long waited = 0; !condition.getAsBoolean(); waited += 20) {
            if (waited > millis) fail("waited in vain for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A new launch, as Unity makes it: the singletons forgotten, init, bindProxy, then the device info. */
    public static Activity launch(Listener unity) throws Exception {
        // Nulls each field whose declared type is its own class, such as TenjinSDK's _instance, so
        // no object from an earlier launch in this JVM is reused; field.set with a null target
        // needs each such field to be static.
        for (Class<?> type : new Class<?>[]{UnityBridge.class, MyNativeTool.class, MyAdHandlerManager.class,
                MyAdConfigManager.class, MyDeviceHandler.class, MyRPBridge.class, TenjinSDK.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        Activity activity = startActivity();
        // bindProxy follows init, and the wait lets launch return only once the bound listener has
        // received the device info.
        UnityBridge.getInstance().init(activity);
        UnityBridge.getInstance().bindProxy(unity);
        waitFor("device info", 5000, () -> unity.find("HandleNotifyDeviceInfo", 0) != null);
        return activity;
    }

    @Test
    public void run() throws Exception {
        MyRewardServer server = new MyRewardServer();
        // Pointing Path_Base at the local server sends reward requests made during this run to
        // this process.
        MyHttpPath.Path_Base = server.start();
        Activity activity = startActivity();
        Listener unity = new Listener(true);

        UnityBridge bridge = UnityBridge.getInstance();
        bridge.init(activity);
        bridge.bindProxy(unity);
        waitFor("device info", 5000, () -> unity.find("HandleNotifyDeviceInfo", 0) != null);

        // The stub TopOn ads fail any load with an empty placement id; the TopOn entry here names
        // ids for video, interstitial and splash.
        bridge.initAdConfig("{\"biddingConfigInfoList\":["
                + "{\"platformType\":\"TopOn\",\"appId\":\"YOUR_TOPON_APP_ID\",\"appKey\":\"YOUR_TOPON_APP_KEY\","
                + "\"videoId\":\"topon-video\",\"interstitialId\":\"topon-inter\",\"splashId\":\"topon-splash\"},"
                + "{\"platformType\":\"Max\",\"appKey\":\"YOUR_MAX_SDK_KEY\",\"videoId\":\"max-video\",\"interstitialId\":\"max-inter\"}],"
                + "\"videoBidFactor\":1.2}");
        waitFor("ads to load", 10000, () -> bridge.isAdReady("Video") && bridge.isAdReady("Interstitial") && bridge.isAdReady("Open"));
        System.out.println("isAdReady Video/Interstitial/Open: " + bridge.isAdReady("Video") + " " + bridge.isAdReady("Interstitial") + " " + bridge.isAdReady("Open"));

        bridge.playVideo("{\"isCoin\":true,\"accessToken\":\"YOUR_ACCESS_TOKEN\",\"clickPos\":\"shop\",\"scene\":\"coins\"}");
        // The stub rewarded video plays start, reward and close in one main-looper pass, and
        // waitFor's idles run that pass.
        waitFor("the video's result", 10000, () -> unity.find("HandleAdResult", 0) != null);

        bridge.playInterstitial("{\"isCoin\":false,\"clickPos\":\"level_end\"}");
        waitFor("the interstitial's result", 10000, () -> unity.find("HandleAdResult", 1) != null);

        // No splash within 5 s after another ad closed.
        Thread.sleep(5100);
        bridge.playSplash();
        // This runs tasks already posted to the main looper; the child count is printed but not
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout splash = activity.findViewById(R.id.mySplash);
        System.out.println("splash views shown into mySplash: " + splash.getChildCount());
        server.stop();
    }
}
