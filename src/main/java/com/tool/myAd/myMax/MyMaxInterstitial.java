/*
 * MAX interstitial unit: init builds the SDK ad for interstitialId, registers itself for events
 * and revenue, and starts the first load; loadAd and showAd forward to that SDK object.
 */
package com.tool.myAd.myMax;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;

/**
 * @Description: Max 插屏
 */
public class MyMaxInterstitial extends MyMaxBase {

    private MaxInterstitialAd _interstitialAd = null;

    public MyMaxInterstitial() {
        TAG = "MyMaxInterstitial";
        _adType = E_MyAdType.Interstitial;
    }

    @Override
    public void init(Activity activity, MyBiddingAdConfigInfo configInfo) {
        super.init(activity, configInfo);

        // A new SDK ad object is made on every init, replacing any previous one.
        _interstitialAd = new MaxInterstitialAd(configInfo.interstitialId, activity);
        _interstitialAd.setListener(this);
        _interstitialAd.setRevenueListener(this);

        // The first load starts only after both listeners are attached, so its callbacks are not
        // missed.
        handleLoadAd();
    }

    @Override
    protected void loadAd() {
        super.loadAd();
        _interstitialAd.loadAd();
    }

    @Override
    public void showAd() {
        super.showAd();
        _interstitialAd.showAd(_activity);
    }
}
