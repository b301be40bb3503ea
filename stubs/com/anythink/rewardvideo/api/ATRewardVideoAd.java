/*
 * show plays no video: one looper pass calls start, onReward and closed back to back, unlike the
 * TopOn SDK, where the reward follows a watched video.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStubAd;
import com.anythink.core.api.AdError;

/**
 * Stand-in for the TopOn SDK's rewarded video (no registry serves that SDK): a show plays start,
 * reward and close on the main looper.
 */
public class ATRewardVideoAd extends ATStubAd {
    private ATRewardVideoListener _listener = null;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId, "Rewarded Video");
    }

    public void setAdListener(ATRewardVideoListener listener) {
        _listener = listener;
    }

    public void load() {
        loadLater();
    }

    @Override
    protected void onLoaded() {
        _listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        _listener.onRewardedVideoAdFailed(error);
    }

    public void show(Activity activity) {
        final ATAdInfo info = takeForShow();
        post(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    _listener.onRewardedVideoAdPlayFailed(new AdError("no ad is loaded"), null);
                    return;
                }
                _listener.onRewardedVideoAdPlayStart(info);
                _listener.onReward(info);
                _listener.onRewardedVideoAdClosed(info);
            }
        }, 0);
    }
}
