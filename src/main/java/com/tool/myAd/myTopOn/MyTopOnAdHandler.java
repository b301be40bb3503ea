/*
 * Starts the TopOn SDK with appId and appKey, then creates the three units straight away.
 */
package com.tool.myAd.myTopOn;

import android.app.Activity;

import com.anythink.core.api.ATSDK;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;
import com.tool.myAd.myBaseAd.MyBiddingBaseAdHandler;

/**
 * @Description: TopOn 广告处理
 */
public class MyTopOnAdHandler extends MyBiddingBaseAdHandler {

    @Override
    public void init(Activity activity, MyBiddingAdConfigInfo configInfo) {
        super.init(activity, configInfo);

        ATSDK.init(activity, configInfo.appId, configInfo.appKey);

        // Units are created right after ATSDK.init, without waiting for a callback as the MAX
        // handler does.
        initUnits(new MyTopOnReward(), new MyTopOnInterstitial(), new MyTopOnSplash());
    }
}
