package com.tool.myAd.myBaseAd;

import android.app.Activity;

/**
 * @Description: 一个平台配置的广告处理基类，持有激励、插屏、开屏三个广告
 */
abstract public class MyBiddingBaseAdHandler {

    // 广告展示回传（所有平台共用）
    public static MyAdImpressionCallback impressionCallback = null;

    public static void addImpressionListener(MyAdImpressionCallback callback) {
        impressionCallback = callback;
    }

    protected Activity _activity = null;
    protected MyBiddingAdConfigInfo _configInfo = null;

    protected MyBiddingBase _reward = null;
    protected MyBiddingBase _interstitial = null;
    protected MyBiddingBase _splash = null;

    /**
     * Called again on re-init: the platform SDK is initialised again, then initUnits keeps the
     * existing units and re-inits them.
     */
    public void init(Activity activity, MyBiddingAdConfigInfo configInfo) {
        _activity = activity;
        _configInfo = configInfo;
    }

    /**
     * The new units are taken only where none exists yet; a unit whose id is empty is dropped.
     */
    protected void initUnits(MyBiddingBase reward, MyBiddingBase interstitial, MyBiddingBase splash) {
        _reward = initUnit(_reward, reward, _configInfo.videoId);
        _interstitial = initUnit(_interstitial, interstitial, _configInfo.interstitialId);
        _splash = initUnit(_splash, splash, _configInfo.splashId);
    }

    private MyBiddingBase initUnit(MyBiddingBase unit, MyBiddingBase newUnit, String adId) {
        if (adId == null || adId.isEmpty()) {
            return null;
        }
        if (unit == null) {
            unit = newUnit;
        }
        unit.init(_activity, _configInfo);
        return unit;
    }

    public MyBiddingBase getReward() {
        return _reward;
    }

    public MyBiddingBase getInterstitial() {
        return _interstitial;
    }

    public MyBiddingBase getSplash() {
        return _splash;
    }
}
