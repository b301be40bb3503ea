package com.tool.myAd.myMax;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.tool.myAd.myBaseAd.E_MyAdPlatformType;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;
import com.tool.myAd.myBaseAd.MyBiddingBase;

import java.util.Date;

/**
 * @Description: Max 开屏
 */
public class MyMaxSplash extends MyBiddingBase implements MaxAdListener, MaxAdRevenueListener {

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
        _adInfo.platform = E_MyAdPlatformType.Max.name();
        _appOpenAd.loadAd();
    }

    @Override
    public void showAd() {
        super.showAd();
        isReady = false;
        _appOpenAd.showAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        isReady = true;
        setAdInfo(ad);
        handleLoadSuccess();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        setAdErrorInfo(error);
        handleLoadFail();
        handleLoadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        setAdInfo(ad);
        handlePlayShow();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        setAdErrorInfo(error);
        handlePlayFail();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        handleClick();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        _adInfo.adCloseTS = new Date().getTime();
        handleClosed();
        handlePlaySuccess();
        handleLoadAd();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        handlePaid(ad);
    }
}
