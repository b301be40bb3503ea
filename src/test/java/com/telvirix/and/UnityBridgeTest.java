/*
 * Robolectric tests of UnityBridge against a local reward server and a host listener that records
 * every message sent to Unity. Each test points the HTTP base path at the server, launches the
 * host activity, then checks the recorded messages, the readiness of each ad type, the splash
 * container and the requests the server receives.
 */
package com.telvirix.and;

import static com.telvirix.and.UnityHostExample.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.android.library.R;
import com.anythink.core.api.ATSDK;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tenjin.android.TenjinSDK;
import com.tool.myEncrypt.MyMD5;
import com.tool.myHttp.MyHttpPath;
import com.tool.myRewardServer.MyRewardServer;
import com.tool.mySave.MyLocalSave;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {
    /**
     * One TopOn config with all three unit ids, so every unit is created.
     */
    private static final String TOPON_ALL = "{\"platformType\":\"TopOn\",\"appId\":\"a\",\"appKey\":\"k\",\"videoId\":\"video\",\"interstitialId\":\"inter\",\"splashId\":\"splash\"}";
    private final MyRewardServer _server = new MyRewardServer();
    private final UnityHostExample.Listener _unity = new UnityHostExample.Listener(false);
    private UnityBridge _bridge;
    private Activity _activity;

    @Before
    public void setUp() throws Exception {
        // Requests go to the local server at the base address that start returns.
        MyHttpPath.Path_Base = _server.start();
        _activity = UnityHostExample.launch(_unity);
        _bridge = UnityBridge.getInstance();
    }

    @After
    public void tearDown() {
        _server.stop();
    }

    /**
     * Sends a config list with video factor 1.5 and waits up to 5 s until an interstitial or video
     * is ready.
     */
    private void config(String entries) throws InterruptedException {
        _bridge.initAdConfig("{\"biddingConfigInfoList\":[" + entries + "],\"videoBidFactor\":1.5}");
        waitFor("ads to load", 5000, () -> _bridge.isAdReady("Interstitial") || _bridge.isAdReady("Video"));
    }

    private JsonObject result(int n) throws InterruptedException {
        waitFor("HandleAdResult " + n, 5000, () -> _unity.find("HandleAdResult", n) != null);
        // substring(16) strips the "HandleAdResult: " prefix before the JSON.
        return new Gson().fromJson(_unity.find("HandleAdResult", n).substring(16), JsonObject.class);
    }

    @Test
    public void startUpReportsDeviceInfoAndAttribution() throws Exception {
        // substring(24) drops the "HandleNotifyDeviceInfo: " prefix.
        JsonObject device = new Gson().fromJson(_unity.find("HandleNotifyDeviceInfo", 0).substring(24), JsonObject.class);
        assertEquals("com.android.library", device.get("bundle").getAsString());
        assertEquals("1.0", device.get("vn").getAsString());
        waitFor("attribution", 5000, () -> "HandleTenJinAttributionInfo: {}".equals(_unity.find("HandleTenJinAttributionInfo", 0)));
        MyLocalSave.setValue("key", "value");
        // A fresh init from another activity must still read the saved value, since both open the
        // same named file.
        MyLocalSave.init(UnityHostExample.startActivity());
        assertEquals("value", MyLocalSave.getValue("key"));
    }

    @Test
    public void adsAreReadyOnlyOnceLoaded() throws Exception {
        // Before any config no unit exists, so playing reports an error at once.
        assertFalse(_bridge.isAdReady("Video"));
        _bridge.playVideo("{}");
        assertEquals("ad is not ready", result(0).get("errMessage").getAsString());
        assertFalse(result(0).get("adResult").getAsBoolean());
        config(TOPON_ALL);
        waitFor("all three", 5000, () -> _bridge.isAdReady("Video") && _bridge.isAdReady("Interstitial") && _bridge.isAdReady("Open"));
        // No banner unit exists on either platform, so Banner is never ready.
        assertFalse(_bridge.isAdReady("Banner"));
    }

    @Test
    public void videoShowsTheHighestBidAndIsRewarded() throws Exception {
        // The video wins only through its bid factor: 4 x 1.5 > 5.
        ATSDK.setTestEcpm("inter-a", 5);
        ATSDK.setTestEcpm("video-b", 4);
        config("{\"platformType\":\"TopOn\",\"interstitialId\":\"inter-a\"},{\"platformType\":\"TopOn\",\"videoId\":\"video-b\"}");
        // Pauses and drains the main looper so both loads and their posted callbacks finish before
        // playing.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        _bridge.playVideo("{\"isCoin\":true,\"accessToken\":\"token\",\"clickPos\":\"shop\"}");
        JsonObject info = result(0);
        assertEquals("video-b", info.get("adUnitId").getAsString());
        assertTrue(info.get("rewardResult").getAsBoolean());
        assertNotNull(_unity.find("HandleAdStageEvent: show {\"adType\":\"Video\"", 0));
        assertEquals(1, TenjinSDK.getInstance(_activity, "").adImpressions.size());

        JsonObject request = _server.lastRequest;
        // The server receives the raw eCPM of 4, not the factored 6.
        assertEquals(4.0, request.get("ecpm").getAsDouble(), 1e-6);
        // The duration must equal end minus start and match the copy inside rewardInfo.
        assertEquals(request.get("peTs").getAsLong() - request.get("pbTs").getAsLong(), request.get("pDur").getAsLong());
        assertEquals(request.get("pDur"), new Gson().fromJson(info.get("rewardInfo").getAsString(), JsonObject.class).get("pDur"));
        JsonObject device = _server.lastInfo;
        // The signature is the MD5 of bundle, SDK version, version name, timestamp and the sign
        // salt, joined in that order.
        assertEquals(MyMD5.getMD5Hash("com.android.library" + _activity.getString(R.string.sdk_version) + "1.0" + device.get("ts").getAsLong() + "YOUR_SIGN_SALT"), device.get("vs").getAsString());
    }

    @Test
    public void videoWithoutTokenIsNotRewarded() throws Exception {
        config(TOPON_ALL);
        // isCoin is set without an accessToken.
        _bridge.playVideo("{\"isCoin\":true}");
        JsonObject info = result(0);
        assertFalse(info.get("rewardResult").getAsBoolean());
        assertTrue(info.get("errMessage").getAsString().contains("access token is missing"));
    }

    @Test
    public void interstitialThenSplashAndClick() throws Exception {
        config(TOPON_ALL);
        waitFor("the splash", 5000, () -> _bridge.isAdReady("Open"));
        _bridge.playInterstitial("{\"isCoin\":false}");
        JsonObject info = result(0);
        assertTrue(info.get("adResult").getAsBoolean());
        assertFalse(info.get("rewardResult").getAsBoolean());
        assertEquals("Interstitial", info.get("adFormat").getAsString());

        FrameLayout container = _activity.findViewById(R.id.mySplash);
        _bridge.playSplash();
        assertEquals("no splash within 5 s of a close", 0, container.getChildCount());
        // Waits past the 5 s window that follows the interstitial's close.
        Thread.sleep(5100);
        _bridge.playSplash();
        assertEquals(1, container.getChildCount());
        assertNotNull(_unity.find("HandleAdStageEvent: show {\"adType\":\"Open\"", 0));
        // Clicking the shown splash view must produce a click stage event.
        container.getChildAt(0).performClick();
        assertNotNull(_unity.find("HandleAdStageEvent: click {\"adType\":\"Open\"", 0));
    }
}
