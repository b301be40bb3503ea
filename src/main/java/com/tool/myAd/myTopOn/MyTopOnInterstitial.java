/*
 * TopOn interstitial unit on interstitialId. init creates the SDK ad with an anonymous listener
 * that forwards each event to the MyTopOnBase handlers, then starts the first load. loadAd and
 * showAd first run the base steps that label the platform or clear isReady, then call the SDK
 * object.
 */
package com.tool.myAd.myTopOn;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;

/**
 * @Description: TopOn 插屏
 */
public class MyTopOnInterstitial extends MyTopOnBase {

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
                // The loaded callback carries no ad info, so it is read from the top cached ad
                // through checkAdStatus.
                handleAdLoaded(_interstitialAd.checkAdStatus().getATTopAdInfo());
            }

            @Override
            public void onInterstitialAdLoadFail(AdError error) {
                handleAdLoadFailed(error);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                handleAdShown(adInfo);
            }

            @Override
            public void onInterstitialAdVideoError(AdError error) {
                // A video error during playback is handled as a failed show.
                handleAdShowFailed(error);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                handleClick();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                handleAdClose();
            }
        });

        // The first load starts only after the listener is attached, so no load event is missed.
        handleLoadAd();
    }

    @Override
    protected void loadAd() {
        super.loadAd();
        _interstitialAd.load();
    }

    @Override
    public void showAd() {
        super.showAd();
        _interstitialAd.show(_activity);
    }
}
