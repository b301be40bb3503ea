/*
 * Gives Unity code one shared entry point for ad work, forwarding each call to the MyNativeTool
 * singleton. init must run first, because it stores the activity that playSplash later uses and
 * passes app string resources to that tool.
 */
package com.telvirix.and;

import android.app.Activity;
import android.widget.FrameLayout;

import com.android.library.R;
import com.google.gson.Gson;
import com.tool.MyNativeTool;
import com.tool.myAd.listener.UnityAdBridgeListener;

public class UnityBridge {

    private final String TAG = "TAG";
    public static final boolean MyDebugMode = false;
    private static UnityBridge instance = null;

    private boolean _isDeviceInfoOk = false;
    private boolean _isInitAdList = false;

    private Gson _gson = null;
    private Activity _activity = null;

    //Unity 监听器
    private UnityAdBridgeListener _listener = null;

    // Lazily created singleton (not thread-safe)
    public static UnityBridge getInstance() {
        if (instance == null) {
            instance = new UnityBridge();
        }
        return instance;
    }

    /**
     * Keeps the activity for later UI-thread work, then starts the native tool with three string
     * resources read from this activity.
     */
    public void init(Activity activity) {
        _activity = activity;
        MyNativeTool.getInstance().init(activity, activity.getString(R.string.app_code), activity.getString(R.string.ten_jin_key), activity.getString(R.string.sdk_version));
    }

    //绑定C#代理
    public void bindProxy(UnityAdBridgeListener proxy) {
        MyNativeTool.getInstance().bindProxy(proxy);
    }


    //初始化广告配置
    public void initAdConfig(String cfgData) {
        MyNativeTool.getInstance().initAdConfig(cfgData);
    }

    public boolean isAdReady(String advType) {
        return MyNativeTool.getInstance().isAdReady(advType);
    }

    //播放视频广告
    public void playVideo(String extraDataJsonStr) {
        MyNativeTool.getInstance().playVideo(extraDataJsonStr);
    }

    //播放插屏广告
    public void playInterstitial(String extraDataJsonStr) {
        MyNativeTool.getInstance().playInterstitial(extraDataJsonStr);
    }

    //播放开屏广告
    public void playSplash() {
        // Calling this before init leaves _activity null and throws here; the view lookup is
        // posted to the UI thread because Android views must be touched there.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // findViewById returns null when the current content view has no view with this
                // id.
                FrameLayout lay = _activity.findViewById(R.id.mySplash);
                MyNativeTool.getInstance().playSplash(lay);
            }
        });
    }


}
