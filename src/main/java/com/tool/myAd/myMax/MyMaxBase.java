/*
 * Shared MAX listener for one ad unit: each SDK callback becomes the matching base-class step,
 * with isReady set true on load and false once shown. A failed load starts another load at once,
 * and revenue arrives through the separate revenue listener rather than with the display event.
 */
package com.tool.myAd.myMax;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.tool.myAd.myBaseAd.E_MyAdPlatformType;
import com.tool.myAd.myBaseAd.MyBiddingBase;

/**
 * @Description: Max 广告单元的共用回调，每个单元把自己设为 SDK 的 listener
 */
abstract public class MyMaxBase extends MyBiddingBase implements MaxAdListener, MaxAdRevenueListener {

    @Override
    protected void loadAd() {
        super.loadAd();
        // The platform name is written after the base load step, so every load attempt carries
        // Max.
        _adInfo.platform = E_MyAdPlatformType.Max.name();
    }

    @Override
    public void showAd() {
        super.showAd();
        // Cleared after the base show so the consumed ad is not offered again before the next
        // onAdLoaded.
        isReady = false;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        isReady = true;
        // Ad data is copied before handleLoadSuccess so success handling sees this load's values.
        setAdInfo(ad);
        handleLoadSuccess();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        setAdErrorInfo(error);
        handleLoadFail();
        // The load is retried straight after the failure has been reported.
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
        handleAdClose();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        handlePaid(ad);
    }
}
