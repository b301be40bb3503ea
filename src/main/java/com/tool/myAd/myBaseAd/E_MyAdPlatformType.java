/*
 * Ad platforms; the name of each serves as the platform string.
 */
package com.tool.myAd.myBaseAd;

public enum E_MyAdPlatformType {
    Max,
    TopOn
}
