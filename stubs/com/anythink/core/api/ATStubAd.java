package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the TopOn SDK stand-in (no registry serves that SDK), shared by its three ads: a load
 * answers later on the main looper, loaded for a non-empty placement id, else failed; each show
 * takes the loaded ad and gets a new show id.
 */
public abstract class ATStubAd {
    private static int _showCount = 0;

    protected final String _placementId;
    private final String _format;
    private boolean _isLoaded = false;

    protected ATStubAd(String placementId, String format) {
        _placementId = placementId == null ? "" : placementId;
        _format = format;
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    protected void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    protected void loadLater() {
        post(new Runnable() {
            @Override
            public void run() {
                _isLoaded = !_placementId.isEmpty();
                if (_isLoaded) {
                    onLoaded();
                } else {
                    onLoadFailed(new AdError("placement id is empty"));
                }
            }
        }, 0);
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(_isLoaded ? new ATAdInfo(_placementId, _format, "") : null);
    }

    /** The info of the ad now shown, or null when none was loaded. */
    protected ATAdInfo takeForShow() {
        if (!_isLoaded) {
            return null;
        }
        _isLoaded = false;
        _showCount += 1;
        return new ATAdInfo(_placementId, _format, _placementId + "-show-" + _showCount);
    }
}
