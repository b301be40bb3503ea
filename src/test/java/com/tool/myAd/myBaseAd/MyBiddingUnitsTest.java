/*
 * Drives two bidding units directly after a fresh launch; each test has its own MyRewardServer,
 * stopped afterwards. A TopOn reward unit given no ids must record its load error and schedule a
 * retry. A Max reward unit is fed hand-made SDK callbacks (loaded, displayed, revenue, reward,
 * hidden). It must then report readiness, a show stage event, a Tenjin impression, a rewarded
 * result, and a reward request carrying Max and the eCPM.
 */
package com.tool.myAd.myBaseAd;

import static com.telvirix.and.UnityHostExample.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvirix.and.UnityBridge;
import com.telvirix.and.UnityHostExample;
import com.tenjin.android.TenjinSDK;
import com.tool.myAd.MyAdHandlerManager;
import com.tool.myAd.myMax.MyMaxReward;
import com.tool.myAd.myTopOn.MyTopOnReward;
import com.tool.myHttp.MyHttpPath;
import com.tool.myRewardServer.MyRewardServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyBiddingUnitsTest {
    private final MyRewardServer _server = new MyRewardServer();
    private final UnityHostExample.Listener _unity = new UnityHostExample.Listener(false);
    private Activity _activity;

    @Before
    public void setUp() throws Exception {
        MyHttpPath.Path_Base = _server.start();
        _activity = UnityHostExample.launch(_unity);
    }

    @After
    public void tearDown() {
        _server.stop();
    }

    private static String errMessage(MyBiddingBase unit) {
        return new Gson().fromJson(unit.getAdInfo(), JsonObject.class).get("errMessage").getAsString();
    }

    /** After a failed load the error is kept and the next load waits on the second delay (5 s). */
    private static void assertRetryScheduled(MyBiddingBase unit) {
        assertTrue(unit._loadState);
        assertEquals(2, unit._reloadTimes);
    }

    @Test
    public void topOnLoadFailureRetries() throws Exception {
        // With only platformType set, no id is given. The stub TopOn ad turns a null placement id
        // into an empty one and fails that load on the next looper pass.
        MyBiddingAdConfigInfo config = new MyBiddingAdConfigInfo();
        config.platformType = "TopOn";
        MyTopOnReward unit = new MyTopOnReward();
        unit.init(_activity, config);
        waitFor("the load to fail", 3000, () -> !errMessage(unit).isEmpty());
        assertRetryScheduled(unit);
        assertTrue(!unit.isReady);
    }

    @Test
    public void maxUnitFeedsTheBase() throws Exception {
        UnityBridge.getInstance().initAdConfig("{\"biddingConfigInfoList\":[{\"platformType\":\"Max\",\"appKey\":\"YOUR_MAX_SDK_KEY\",\"videoId\":\"max-video\"}]}");
        // _maxList is private, so it is read by reflection; with one Max entry in the config,
        // index 0 is the handler checked here.
        Field field = MyAdHandlerManager.class.getDeclaredField("_maxList");
        field.setAccessible(true);
        MyBiddingBaseAdHandler handler = ((List<MyBiddingBaseAdHandler>) field.get(MyAdHandlerManager.getInstance())).get(0);
        // These waits are 60 s because the unit exists only after the SDK's init, and its first
        // load must fail before the fake callbacks begin.
        waitFor("the SDK's init", 60000, () -> handler.getReward() != null);
        MyMaxReward unit = (MyMaxReward) handler.getReward();
        // Here the SDK cannot reach its servers: its load fails and the unit retries.
        waitFor("the load to fail", 60000, () -> !errMessage(unit).isEmpty());
        assertRetryScheduled(unit);

        // Only these four getters and equals are answered. Any other MaxAd method returns null,
        // which throws NullPointerException if its return type is primitive. Identity equals lets
        // adImpressions.contains(ad) find this same proxy.
        MaxAd ad = (MaxAd) Proxy.newProxyInstance(MaxAd.class.getClassLoader(), new Class<?>[]{MaxAd.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getRevenue": return 0.002;
                case "getFormat": return MaxAdFormat.REWARDED;
                case "getAdUnitId": return "max-video";
                case "getNetworkName": return "AppLovin";
                case "equals": return proxy == args[0];
                default: return null;
            }
        });
        unit.onAdLoaded(ad);
        assertTrue(UnityBridge.getInstance().isAdReady("Video"));
        unit.setExtraData("{\"isCoin\":true,\"accessToken\":\"token\"}");
        unit.onAdDisplayed(ad);
        assertNotNull(_unity.find("HandleAdStageEvent: show {\"adType\":\"Video\",\"platform\":\"Max\"", 0));
        // The stub TenjinSDK keeps each object passed to eventAdImpressionAppLovin, which is what
        // the next assertion checks.
        unit.onAdRevenuePaid(ad);
        assertTrue(TenjinSDK.getInstance(_activity, "").adImpressions.contains(ad));
        unit.onUserRewarded(ad, null);
        unit.onAdHidden(ad);
        waitFor("the reward", 5000, () -> _unity.find("HandleAdResult", 0) != null);
        assertTrue(_unity.find("HandleAdResult", 0).contains("\"rewardResult\":true"));
        // The request's ecpm is 1000 times getRevenue: the proxy's 0.002 is expected as 2.0,
        // within 1e-6 for floating-point error.
        assertEquals(2.0, _server.lastRequest.get("ecpm").getAsDouble(), 1e-6);
        assertEquals("Max", _server.lastRequest.get("adPlatform").getAsString());
    }
}
