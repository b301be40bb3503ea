package com.tool.myAd.myTopOn;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.tool.myAd.myBaseAd.E_MyAdPlatformType;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;
import com.tool.myAd.myBaseAd.MyBiddingBase;

import java.util.Date;

/**
 * @Description: TopOn 激励视频
 */
public class MyTopOnReward extends MyBiddingBase {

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
                isReady = true;
                // 加载成功即取价格，用于竞价
                setAdInfo(_rewardVideoAd.checkAdStatus().getATTopAdInfo());
                handleLoadSuccess();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                setAdErrorInfo(error);
                handleLoadFail();
                handleLoadAd();
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                setAdInfo(adInfo);
                handlePlayShow();
                handlePaid(adInfo);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo adInfo) {
                setAdErrorInfo(error);
                handlePlayFail();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                handleClick();
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                handleReward();
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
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
        });

        handleLoadAd();
    }

    @Override
    protected void loadAd() {
        super.loadAd();
        _adInfo.platform = E_MyAdPlatformType.TopOn.name();
        _rewardVideoAd.load();
    }

    @Override
    public void showAd() {
        super.showAd();
        isReady = false;
        _rewardVideoAd.show(_activity);
    }
}
