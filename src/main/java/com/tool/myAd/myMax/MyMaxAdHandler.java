/*
 * Starts the AppLovin MAX SDK for one platform configuration and creates the reward, interstitial
 * and app-open units only after the SDK reports it is initialized.
 */
package com.tool.myAd.myMax;

import android.app.Activity;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;
import com.tool.myAd.myBaseAd.MyBiddingBaseAdHandler;

/**
 * @Description: Max 广告处理
 */
public class MyMaxAdHandler extends MyBiddingBaseAdHandler {

    @Override
    public void init(Activity activity, MyBiddingAdConfigInfo configInfo) {
        // Stores the activity and config first, since initUnits passes both to each unit.
        super.init(activity, configInfo);

        // The MAX SDK is keyed by appKey alone; appId is not used on this platform.
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(configInfo.appKey, activity)
                .setMediationProvider(AppLovinMediationProvider.MAX)
                .build();

        // sdk 初始化完成前 load 会在 sdk 内部报错，所以完成后再创建广告
        AppLovinSdk.getInstance(activity).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration) {
                // Runs on the SDK initialization callback, so units may not exist yet when init
                // returns and the getters return null until then.
                initUnits(new MyMaxReward(), new MyMaxInterstitial(), new MyMaxSplash());
            }
        });
    }
}
