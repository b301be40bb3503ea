/*
 * Shared handling for TopOn units, whose anonymous SDK listeners call these methods. isReady is
 * set on load and cleared on show, a load failure starts a new load, and revenue is reported
 * together with the show event.
 */
package com.tool.myAd.myTopOn;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.tool.myAd.myBaseAd.E_MyAdPlatformType;
import com.tool.myAd.myBaseAd.MyBiddingBase;

/**
 * @Description: TopOn 广告单元的共用处理，每个单元的 SDK listener 转到这里
 */
abstract public class MyTopOnBase extends MyBiddingBase {

    @Override
    protected void loadAd() {
        super.loadAd();
        // Each load attempt is labelled TopOn after the base step.
        _adInfo.platform = E_MyAdPlatformType.TopOn.name();
    }

    @Override
    public void showAd() {
        super.showAd();
        isReady = false;
    }

    // 加载成功即取价格，用于竞价
    protected void handleAdLoaded(ATAdInfo adInfo) {
        isReady = true;
        setAdInfo(adInfo);
        handleLoadSuccess();
    }

    protected void handleAdLoadFailed(AdError error) {
        setAdErrorInfo(error);
        handleLoadFail();
        // Retries the load straight after reporting the failure.
        handleLoadAd();
    }

    protected void handleAdShown(ATAdInfo adInfo) {
        setAdInfo(adInfo);
        handlePlayShow();
        // Revenue is taken from the show's ad info, right after the show itself is reported.
        handlePaid(adInfo);
    }

    protected void handleAdShowFailed(AdError error) {
        setAdErrorInfo(error);
        handlePlayFail();
    }
}
