/*
 * TopOn splash unit on splashId. The listener is given to the ATSplashAd constructor, so it is in
 * place before init starts the first load, and each event goes to the shared MyTopOnBase handlers.
 */
package com.tool.myAd.myTopOn;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;

/**
 * @Description: TopOn 开屏，展示在 _splashContainer 中
 */
public class MyTopOnSplash extends MyTopOnBase {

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
                // isTimeout is not checked: a load flagged as timed out is still handled as
                // loaded, with info from the top cached ad.
                handleAdLoaded(_splashAd.checkAdStatus().getATTopAdInfo());
            }

            // A no-ad error is this unit's load failure and so triggers a new load.
            @Override
            public void onNoAdError(AdError error) {
                handleAdLoadFailed(error);
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
                handleAdShown(adInfo);
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
                handleClick();
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo) {
                // Dismissal is reported as a close, as in the other units.
                handleAdClose();
            }
        });

        handleLoadAd();
    }

    @Override
    protected void loadAd() {
        super.loadAd();
        _splashAd.loadAd();
    }

    @Override
    public void showAd() {
        super.showAd();
        _splashAd.show(_activity, _splashContainer);
    }
}
