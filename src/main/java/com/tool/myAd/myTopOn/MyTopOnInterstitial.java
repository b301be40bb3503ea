package com.tool.myAd.myTopOn;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.tool.myAd.myBaseAd.E_MyAdPlatformType;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;
import com.tool.myAd.myBaseAd.MyBiddingBase;

import java.util.Date;

/**
 * @Description: TopOn 插屏
 */
public class MyTopOnInterstitial extends MyBiddingBase {

    private ATInterstitial _interstitialAd = null;

    public MyTopOnInterstitial() {
        TAG = "MyTopOnInterstitial";
        _adType = E_MyAdType.Interstitial;
    }

    @Override
    public void init(Activity activity, MyBiddingAdConfigInfo configInfo) {
        super.init(activity, configInfo);

        _interstitialAd = new ATInterstitial(activity, configInfo.interstitialId);
        _interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                isReady = true;
                setAdInfo(_interstitialAd.checkAdStatus().getATTopAdInfo());
                handleLoadSuccess();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError error) {
                setAdErrorInfo(error);
                handleLoadFail();
                handleLoadAd();
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                setAdInfo(adInfo);
                handlePlayShow();
                handlePaid(adInfo);
            }

            @Override
            public void onInterstitialAdVideoError(AdError error) {
                setAdErrorInfo(error);
                handlePlayFail();
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                handleClick();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                _adInfo.adCloseTS = new Date().getTime();
                handleClosed();
                handlePlaySuccess();
                handleLoadAd();
            }
        });

        handleLoadAd();
    }

    @Override
    protected void loadAd() {
        super.loadAd();
        _adInfo.platform = E_MyAdPlatformType.TopOn.name();
        _interstitialAd.load();
    }

    @Override
    public void showAd() {
        super.showAd();
        isReady = false;
        _interstitialAd.show(_activity);
    }
}
