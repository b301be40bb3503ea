/*
 * show renders nothing: one looper pass calls onInterstitialAdShow then onInterstitialAdClose,
 * unlike the TopOn SDK, which displays a full-screen ad.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStubAd;
import com.anythink.core.api.AdError;

/**
 * Stand-in for the TopOn SDK's interstitial (no registry serves that SDK): a show plays show and
 * close on the main looper.
 */
public class ATInterstitial extends ATStubAd {
    private ATInterstitialListener _listener = null;

    public ATInterstitial(Context context, String placementId) {
        super(placementId, "Interstitial");
    }

    public void setAdListener(ATInterstitialListener listener) {
        _listener = listener;
    }

    public void load() {
        loadLater();
    }

    @Override
    protected void onLoaded() {
        _listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        _listener.onInterstitialAdLoadFail(error);
    }

    public void show(Activity activity) {
        final ATAdInfo info = takeForShow();
        post(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    _listener.onInterstitialAdVideoError(new AdError("no ad is loaded"));
                    return;
                }
                _listener.onInterstitialAdShow(info);
                _listener.onInterstitialAdClose(info);
            }
        }, 0);
    }
}
