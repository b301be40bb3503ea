/*
 * Ad formats; only Video, Interstitial and Open have units here.
 */
package com.tool.myAd.myBaseAd;

public enum E_MyAdType {
    Video,
    Interstitial,
    Banner,
    Open
}
