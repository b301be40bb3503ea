package com.tool.myAd.myMax;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.tool.myAd.myBaseAd.E_MyAdPlatformType;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;

import java.util.Date;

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

        _rewardedAd = MaxRewardedAd.getInstance(configInfo.videoId, activity);
        _rewardedAd.setListener(this);
        _rewardedAd.setRevenueListener(this);

        handleLoadAd();
    }

    @Override
    protected void loadAd() {
        super.loadAd();
        _adInfo.platform = E_MyAdPlatformType.Max.name();
        _rewardedAd.loadAd();
    }

    @Override
    public void showAd() {
        super.showAd();
        isReady = false;
        _rewardedAd.showAd(_activity);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        handleReward();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        _adInfo.adCloseTS = new Date().getTime();
        handleClosed();
        // 只有获得奖励才算播放成功
        if (_adInfo.adResult) {
            handlePlaySuccess();
        } else {
            handlePlayFail();
        }
        handleLoadAd();
    }
}
