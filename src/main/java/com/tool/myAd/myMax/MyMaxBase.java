package com.tool.myAd.myMax;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.tool.myAd.myBaseAd.MyBiddingBase;

import java.util.Date;

/**
 * @Description: Max 广告单元的共用回调，每个单元把自己设为 SDK 的 listener
 */
abstract public class MyMaxBase extends MyBiddingBase implements MaxAdListener, MaxAdRevenueListener {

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
