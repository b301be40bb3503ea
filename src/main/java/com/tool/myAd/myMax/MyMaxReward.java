/*
 * MAX rewarded video unit built on videoId; besides the shared callbacks from MyMaxBase it
 * receives the reward event and passes it to handleReward.
 */
package com.tool.myAd.myMax;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;

/**
 * @Description: Max 激励视频
 */
public class MyMaxReward extends MyMaxBase implements MaxRewardedAdListener {

    private MaxRewardedAd _rewardedAd = null;

    public MyMaxReward() {
        TAG = "MyMaxReward";
        _adType = E_MyAdType.Video;
    }

    @Override
    public void init(Activity activity, MyBiddingAdConfigInfo configInfo) {
        super.init(activity, configInfo);

        // The SDK hands out the rewarded ad through getInstance keyed by unit id rather than
        // through a constructor.
        _rewardedAd = MaxRewardedAd.getInstance(configInfo.videoId, activity);
        _rewardedAd.setListener(this);
        _rewardedAd.setRevenueListener(this);

        // Loading begins once both listeners are set, as in the interstitial unit.
        handleLoadAd();
    }

    @Override
    protected void loadAd() {
        super.loadAd();
        _rewardedAd.loadAd();
    }

    @Override
    public void showAd() {
        super.showAd();
        _rewardedAd.showAd(_activity);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The reward arrives as its own callback, apart from onAdHidden, so reward and close are
        // reported separately.
        handleReward();
    }
}
