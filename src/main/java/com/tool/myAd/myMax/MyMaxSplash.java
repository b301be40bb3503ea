/*
 * MAX app-open unit built on splashId, with the same load and show flow as the interstitial.
 */
package com.tool.myAd.myMax;

import android.app.Activity;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;

/**
 * @Description: Max 开屏
 */
public class MyMaxSplash extends MyMaxBase {

    private MaxAppOpenAd _appOpenAd = null;

    public MyMaxSplash() {
        TAG = "MyMaxSplash";
        _adType = E_MyAdType.Open;
    }

    @Override
    public void init(Activity activity, MyBiddingAdConfigInfo configInfo) {
        super.init(activity, configInfo);

        _appOpenAd = new MaxAppOpenAd(configInfo.splashId, activity);
        _appOpenAd.setListener(this);
        _appOpenAd.setRevenueListener(this);

        handleLoadAd();
    }

    @Override
    protected void loadAd() {
        super.loadAd();
        _appOpenAd.loadAd();
    }

    @Override
    public void showAd() {
        super.showAd();
        // Unlike the other MAX units, the app-open ad is shown without passing the activity.
        _appOpenAd.showAd();
    }
}
