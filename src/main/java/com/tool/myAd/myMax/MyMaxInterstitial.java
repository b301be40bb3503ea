package com.tool.myAd.myMax;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.tool.myAd.myBaseAd.E_MyAdPlatformType;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;
import com.tool.myAd.myBaseAd.MyBiddingBase;

import java.util.Date;

/**
 * @Description: Max 插屏
 */
public class MyMaxInterstitial extends MyBiddingBase implements MaxAdListener, MaxAdRevenueListener {

    private MaxInterstitialAd _interstitialAd = null;

    public MyMaxInterstitial() {
        TAG = "MyMaxInterstitial";
        _adType = E_MyAdType.Interstitial;
    }

    @Override
    public void init(Activity activity, MyBiddingAdConfigInfo configInfo) {
        super.init(activity, configInfo);

        _interstitialAd = new MaxInterstitialAd(configInfo.interstitialId, activity);
        _interstitialAd.setListener(this);
        _interstitialAd.setRevenueListener(this);

        handleLoadAd();
    }

    @Override
    protected void loadAd() {
        super.loadAd();
        _adInfo.platform = E_MyAdPlatformType.Max.name();
        _interstitialAd.loadAd();
    }

    @Override
    public void showAd() {
        super.showAd();
        isReady = false;
        _interstitialAd.showAd(_activity);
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
