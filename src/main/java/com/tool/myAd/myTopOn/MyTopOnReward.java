/*
 * TopOn rewarded video on videoId, wired like the interstitial: an anonymous listener forwards
 * load, show, click, reward and close events to the shared handlers, and init ends by starting the
 * first load.
 */
package com.tool.myAd.myTopOn;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;

/**
 * @Description: TopOn 激励视频
 */
public class MyTopOnReward extends MyTopOnBase {

    private ATRewardVideoAd _rewardVideoAd = null;

    public MyTopOnReward() {
        TAG = "MyTopOnReward";
        _adType = E_MyAdType.Video;
    }

    @Override
    public void init(Activity activity, MyBiddingAdConfigInfo configInfo) {
        super.init(activity, configInfo);

        _rewardVideoAd = new ATRewardVideoAd(activity, configInfo.videoId);
        _rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // No ad info comes with this callback, so it is read from the top cached ad.
                handleAdLoaded(_rewardVideoAd.checkAdStatus().getATTopAdInfo());
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                handleAdLoadFailed(error);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                handleAdShown(adInfo);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo adInfo) {
                // Only the error is passed on; the ad info supplied with a play failure is not
                // used.
                handleAdShowFailed(error);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                handleClick();
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                // The reward is reported on its own callback, separately from the close that
                // follows it.
                handleReward();
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                handleAdClose();
            }
        });

        handleLoadAd();
    }

    @Override
    protected void loadAd() {
        super.loadAd();
        _rewardVideoAd.load();
    }

    @Override
    public void showAd() {
        super.showAd();
        // isReady is already false from the base show when the SDK show starts.
        _rewardVideoAd.show(_activity);
    }
}
