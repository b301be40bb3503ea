/*
 * Shows a plain coloured view instead of an ad and dismisses it after a fixed 5 s; onAdLoaded
 * always reports no timeout, unlike the TopOn SDK's served splash.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStubAd;
import com.anythink.core.api.AdError;

/**
 * Stand-in for the TopOn SDK's splash (no registry serves that SDK): a show puts a plain
 * placeholder view into the container; a tap on it is a click; it is dismissed after 5 s.
 */
public class ATSplashAd extends ATStubAd {
    private final ATSplashAdListener _listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        super(placementId, "Splash");
        _listener = listener;
    }

    public void loadAd() {
        loadLater();
    }

    @Override
    protected void onLoaded() {
        _listener.onAdLoaded(false);
    }

    @Override
    protected void onLoadFailed(AdError error) {
        _listener.onNoAdError(error);
    }

    public void show(Activity activity, final ViewGroup container) {
        final ATAdInfo info = takeForShow();
        if (info == null || container == null) {
            return;
        }
        final View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.rgb(40, 60, 120));
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _listener.onAdClick(info);
            }
        });
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _listener.onAdShow(info);
        post(new Runnable() {
            @Override
            public void run() {
                container.removeView(placeholder);
                _listener.onAdDismiss(info);
            }
        }, 5000);
    }
}
