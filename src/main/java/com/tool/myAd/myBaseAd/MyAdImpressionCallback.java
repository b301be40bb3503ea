/*
 * Listener told of each ad impression with its platform and raw SDK object.
 */
package com.tool.myAd.myBaseAd;

public interface MyAdImpressionCallback {
    void onImpression(E_MyAdPlatformType type, Object adObject);
}
