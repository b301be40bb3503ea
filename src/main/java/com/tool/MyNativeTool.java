/*
 * Connects an Android activity to a Unity-side listener. init starts local save, the RP bridge,
 * TenJin attribution and device-info collection, and their callbacks pass results to the listener
 * as JSON or plain strings. initAdConfig loads the ad config, then starts the ad handler manager
 * only if device info has already arrived. When an ad starts, coin ads other than interstitials
 * request a reward through the RP bridge, and every path ends with HandleAdResult on the listener.
 * bindProxy has to run before any callback fires, because _listener is used without a null check.
 */
package com.tool;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.tool.myAd.MyAdHandlerManager;
import com.tool.myAd.MyCallback;
import com.tool.myAd.adConfig.MyAdConfigManager;
import com.tool.myAd.listener.UnityAdBridgeListener;
import com.tool.myAd.myBaseAd.E_MyAdPlatformType;
import com.tool.myAd.myBaseAd.E_MyAdStageType;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyAdImpressionCallback;
import com.tool.myAd.myBaseAd.MyBiddingAdInfo;
import com.tool.myCallback.MySingleStringCallback;
import com.tool.myDevice.device.DeviceCallback;
import com.tool.myDevice.device.MyDeviceHandler;
import com.tool.myEncrypt.MyAES;
import com.tool.myHttp.MyHttpResponse;
import com.tool.myRP.MyRPBridge;
import com.tool.mySave.MyLocalSave;
import com.tool.myTenJin.MyTenJin;

public class MyNativeTool {
    /**
     * This compile-time constant is false, so every Log.e call guarded by it is skipped.
     */
    public static final boolean MyDebugMode = false;
    private static MyNativeTool _I = null;
    /**
     * The instance is created on the first call and then reused.
     */
    public static MyNativeTool getInstance() {
        if (_I == null) {
            _I = new MyNativeTool();
        }
        return _I;
    }

    private final String TAG = MyNativeTool.class.getSimpleName();
    /**
     * Set only by the device init callback, and read by initAdConfig to decide whether to build
     * the ad list.
     */
    private boolean _isDeviceInfoOk = false;
    /**
     * Until initAdList runs, isAdReady returns false for every type.
     */
    private boolean _isInitAdList = false;
    private Gson _gson     = null;
    private Activity _activity = null;
    private UnityAdBridgeListener _listener = null;

    /**
     * The TenJin and device callbacks use _listener and _gson, and _gson is assigned last, after
     * both callbacks are registered.
     */
    public void init(Activity p_activity, String rpAppId, String tenJinKey, String sdkVersion){
        // init local save
        MyLocalSave.init(p_activity);
        // init rp
        MyRPBridge.getInstance().init(p_activity, rpAppId, sdkVersion);

        MyTenJin.init(p_activity, tenJinKey, new MySingleStringCallback() {
            @Override
            public void onCallback(String attributionInfo) {
                // The attribution string goes to the listener unchanged.
                _listener.HandleTenJinAttributionInfo(attributionInfo);
            }
        });

        // init device
        MyDeviceHandler.getInstance().init(p_activity, new DeviceCallback() {
            @Override
            public void initEnd() {
                // Marks device info as ready before it is serialized and forwarded.
                _isDeviceInfoOk = true;
                _listener.HandleNotifyDeviceInfo(
                        _gson.toJson(MyDeviceHandler.getInstance().getDeviceInfo())
                );
                if (MyDebugMode) Log.e(TAG, "HandleNotifyDeviceInfo : " + _gson.toJson(MyDeviceHandler.getInstance().getDeviceInfo()));
            }
        });

        _activity = p_activity;

        _gson  = new Gson();
    }

    public void bindProxy(UnityAdBridgeListener listener){
        _listener = listener;
    }

    public void initAdConfig(String p_config) {
        if (MyDebugMode) Log.e(TAG, "initAdConfig : " + p_config);
        MyAdConfigManager.getInstance().init(p_config);
        // If device info has not arrived yet, the ad list is not built here.
        if (_isDeviceInfoOk) initAdList();
    }

    private void initAdList() {
        _isInitAdList = true;
        // init ad list
        // init my ad handler manager
        MyAdHandlerManager.getInstance().init(_activity, MyAdConfigManager.getInstance().biddingConfigInfoList,
                new MyAdImpressionCallback() {
                    @Override
                    public void onImpression(E_MyAdPlatformType type, Object adObject) {
                        // adFirstConnect runs on every impression, then a platform-specific TenJin
                        // event follows for TopOn or Max, and any other platform type gets only
                        // the first call.
                        MyTenJin.adFirstConnect();
                        switch (type) {
                            case TopOn:
                                MyTenJin.eventAdImpressionTopOn(adObject);
                                break;
                            case Max:
                                MyTenJin.eventAdImpressionAppLovin(adObject);
                                break;
                        }
                    }
                });
        MyAdHandlerManager.getInstance().setAdStartCallback(new MyCallback() {
            @Override
            public void callback(MyBiddingAdInfo tempInfo) {
                if (MyDebugMode) Log.e(TAG, "requestReward tempInfo: " + _gson.toJson(tempInfo));
                // The Gson round trip builds a new MyBiddingAdInfo, so the fields set below change
                // the copy and not tempInfo.
                MyBiddingAdInfo info = _gson.fromJson(_gson.toJson(tempInfo), MyBiddingAdInfo.class);
                if (MyDebugMode) Log.e(TAG, "requestReward info: " + _gson.toJson(info));
                // Only coin ads whose adFormat is not "Interstitial" ask for a reward, and the
                // others are reported straight away with rewardResult false.
                if (info.isCoin && !info.adFormat.equals("Interstitial")) {
                    MyRPBridge.getInstance().requestReward(info, new MyHttpResponse() {
                        @Override
                        public void onResult(boolean netResult, String rewardInfo) {
                            if (MyDebugMode) Log.e(TAG, "netResult = " + netResult + "   rewardInfo: " + rewardInfo);
                            // A response containing "{" counts as an error, so a reply of
                            // {"code":1} is stored in errMessage and reported as a failure even
                            // when netResult was true.
                            if (rewardInfo.indexOf("{") != -1) {
                                info.errMessage = rewardInfo;
                                netResult = false;
                            }
                            if (netResult) {
                                info.rewardResult = true;
                                // The reward text is decrypted only on success, before it is
                                // stored in rewardInfo.
                                rewardInfo = MyAES.decrypt(rewardInfo, true);
                                info.rewardInfo = rewardInfo;
                                if (MyDebugMode) Log.e(TAG, "rewardInfo decrypt : " + rewardInfo);

                                _listener.HandleAdResult(_gson.toJson(info));
                            } else {
                                // to error
                                info.rewardResult = false;
                                _listener.HandleAdResult(_gson.toJson(info));
                            }
                        }
                    });
                } else {
                    info.rewardResult = false;
                    _listener.HandleAdResult(_gson.toJson(info));
                }
            }
        });
    }

    public boolean isAdReady(String p_adType) {
        boolean isReady = false;
        if (_isInitAdList) {
            // p_adType is compared with enum names, so "Video", "Interstitial" and "Open" map to
            // video, interstitial and splash, and any other string returns false.
            if (p_adType.equals(E_MyAdType.Video.name())) {
                isReady = MyAdHandlerManager.getInstance().isVideoReady();
                if (MyDebugMode) Log.e(TAG, "video isReady : " + isReady);
            } else if (p_adType.equals(E_MyAdType.Interstitial.name())) {
                isReady = MyAdHandlerManager.getInstance().isInterstitialReady();
                if (MyDebugMode) Log.e(TAG, "interstitial isReady : " + isReady);
            } else if (p_adType.equals(E_MyAdType.Open.name())) {
                isReady = MyAdHandlerManager.getInstance().isSplashReady();
                if (MyDebugMode) Log.e(TAG, "Splash isReady : " + isReady);
            }
        }
        if (MyDebugMode) Log.e(TAG, "isReady : " + isReady);
        return isReady;
    }

    /**
     * The play methods pass the request straight to the manager without checking _isInitAdList.
     */
    public void playVideo(String extraDataJsonStr) {
        MyAdHandlerManager.getInstance().playVideo(extraDataJsonStr);
    }

    public void playInterstitial(String extraDataJsonStr) {
        MyAdHandlerManager.getInstance().playInterstitial(extraDataJsonStr);
    }

    public void playSplash(FrameLayout container) {
        MyAdHandlerManager.getInstance().playSplash(container);
    }

    /**
     * Sends ad info from outside the reward flow to the listener as JSON.
     */
    public void adResult(MyBiddingAdInfo tempInfo){
        _listener.HandleAdResult(_gson.toJson(tempInfo));
    }

    public void adStageEvent(E_MyAdStageType type, MyBiddingAdInfo tempInfo){
        // Only show and click stages reach the listener, with the stage name from toString, and
        // every other stage is dropped.
        switch(type){
            case show:
            case click:
                _listener.HandleAdStageEvent(type.toString(), _gson.toJson(tempInfo));
                break;
            default:
                break;
        }
    }
}
