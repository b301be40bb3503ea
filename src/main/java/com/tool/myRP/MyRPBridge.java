/*
 * Builds and sends a reward-impression request for a finished ad. requestReward fills the shared
 * MyRPData.rewardRequestData from the ad info, turns it into JSON with Gson and encrypts it with
 * MyAES. It then posts the result with the ad's access token. getURLForm adds a query string with
 * the SDK version, the package name and encrypted device info. init must run before requestReward,
 * because getURLForm reads the activity that init stores.
 */
package com.tool.myRP;

import android.app.Activity;

import com.google.gson.Gson;
import com.tool.myAd.myBaseAd.E_MyAdPlatformType;
import com.tool.myAd.myBaseAd.MyBiddingAdInfo;
import com.tool.myDevice.device.MyDeviceHandler;
import com.tool.myDevice.device.MyDeviceInfo;
import com.tool.myEncrypt.MyAES;
import com.tool.myEncrypt.MyMD5;
import com.tool.myHttp.MyHttp;
import com.tool.myHttp.MyHttpPath;
import com.tool.myHttp.MyHttpResponse;
import com.tool.myRP.rpRequest.MyRewardRequestData;

import java.util.Date;

public class MyRPBridge {
    private final String TAG = "MyRPBridge";

    private String _appCode = "";
    private Gson _gson = new Gson();

    private Activity _activity = null;
    private String _sdkVersion = "";

    private static MyRPBridge _I = null;
    /**
     * The instance is created on first use; its fields stay empty until init is called.
     */
    public static MyRPBridge getInstance() {
        if(null == _I) _I = new MyRPBridge();
        return _I;
    }

    public void init(Activity ac, String appCode, String sdkVersion) {
        _appCode = appCode;
        _activity = ac;
        _sdkVersion = sdkVersion;
    }

    public void requestReward(MyBiddingAdInfo adInfo, MyHttpResponse httpResponse) {
        // The request object is reused between calls, so clear() drops the values of the previous
        // request before it is filled again.
        MyRPData.rewardRequestData.clear();
        // How ecpm is set depends on the platform. TopOn revenue is used as is, and Max revenue is
        // multiplied by 1000, so 0.002 becomes 2.0. For any other platform, ecpm keeps the value
        // clear() left.
        if(adInfo.platform.equals(E_MyAdPlatformType.TopOn.toString())) {
            MyRPData.rewardRequestData.ecpm = (float)adInfo.revenue;
        }
        else if(adInfo.platform.equals(E_MyAdPlatformType.Max.toString())) {
            MyRPData.rewardRequestData.ecpm = (float)adInfo.revenue * 1000;
        }
        MyRPData.rewardRequestData.atid = adInfo.atid;
        MyRPData.rewardRequestData.auid = adInfo.placementId;
        MyRPData.rewardRequestData.adNetwork = adInfo.networkType;
        MyRPData.rewardRequestData.adFormat = adInfo.adFormat;
        MyRPData.rewardRequestData.pbTs = adInfo.adBeginTS;
        MyRPData.rewardRequestData.peTs = adInfo.adCloseTS;
        // The duration is close time minus begin time in the units of adInfo, e.g. 31000 - 1000 =
        // 30000.
        MyRPData.rewardRequestData.pDur = MyRPData.rewardRequestData.peTs - MyRPData.rewardRequestData.pbTs;
        MyRPData.rewardRequestData.adPlatform = adInfo.platform;
        MyRPData.rewardRequestData.userSrc = MyDeviceHandler.getInstance().UserSrc();
        MyRPData.rewardRequestData.lastC = adInfo.clickPos;
        MyRPData.rewardRequestData.scene = "COMMON";

        MyRPData.rewardRequestData.tatid = adInfo.tatid;

        String strEncrypt = _gson.toJson(MyRPData.rewardRequestData);
        strEncrypt = MyAES.encrypt(strEncrypt, true);
        // The body is the encrypted JSON, and the URL is base path plus reward path plus the query
        // from getURLForm; httpResponse receives the outcome.
        MyHttp.getInstance().post(MyHttpPath.Path_Base + MyHttpPath.Path_Reward_Imp + getURLForm(adInfo), strEncrypt, adInfo.accessToken, httpResponse);
    }

    private String getURLForm(MyBiddingAdInfo adInfo) {
        MyDeviceInfo deviceInfo = MyDeviceHandler.getInstance().getDeviceInfo();
        String encryptInfo = "";
        if(null != deviceInfo) {
            // The same ts goes into the payload and into the vs hash, so each request's signature
            // is tied to the moment it was built.
            deviceInfo.ts = new Date().getTime();
            deviceInfo.referrer = "";
            deviceInfo.st = adInfo.st;
            deviceInfo.tedid = _appCode + "@" + deviceInfo.ifa;
            // vs is the MD5 of bundle, SDK version, vn, ts and a fixed string, joined in that
            // order.
            deviceInfo.vs = MyMD5.getMD5Hash(deviceInfo.bundle + _sdkVersion + deviceInfo.vn + deviceInfo.ts + "YOUR_SIGN_SALT");
            deviceInfo.ue = MyDeviceHandler.getInstance().isEmulator() ? 1 : 0;
            deviceInfo.os = "Android";

            encryptInfo = _gson.toJson(deviceInfo);
            encryptInfo = MyAES.encrypt(encryptInfo, true);
        }
        // If getDeviceInfo returned null, info is sent empty, but svn and bundle are still added.
        return "?svn=" + _sdkVersion
                + "&bundle=" + _activity.getPackageName()
                + "&info=" + encryptInfo;
    }
}
