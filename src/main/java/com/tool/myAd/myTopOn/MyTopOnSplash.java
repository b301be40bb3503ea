package com.tool.myAd.myTopOn;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.tool.myAd.myBaseAd.E_MyAdPlatformType;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;
import com.tool.myAd.myBaseAd.MyBiddingBase;

import java.util.Date;

/**
 * @Description: TopOn 开屏，展示在 _splashContainer 中
 */
public class MyTopOnSplash extends MyBiddingBase {

    private ATSplashAd _splashAd = null;

    public MyTopOnSplash() {
        TAG = "MyTopOnSplash";
        _adType = E_MyAdType.Open;
    }

    @Override
    public void init(Activity activity, MyBiddingAdConfigInfo configInfo) {
        super.init(activity, configInfo);

        _splashAd = new ATSplashAd(activity, configInfo.splashId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                isReady = true;
                setAdInfo(_splashAd.checkAdStatus().getATTopAdInfo());
                handleLoadSuccess();
            }

            @Override
            public void onNoAdError(AdError error) {
                setAdErrorInfo(error);
                handleLoadFail();
                handleLoadAd();
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
                setAdInfo(adInfo);
                handlePlayShow();
                handlePaid(adInfo);
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
                handleClick();
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo) {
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
        _splashAd.loadAd();
    }

    @Override
    public void showAd() {
        super.showAd();
        isReady = false;
        _splashAd.show(_activity, _splashContainer);
    }
}
