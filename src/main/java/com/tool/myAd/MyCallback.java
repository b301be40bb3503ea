/*
 * Callback interface that hands one finished MyBiddingAdInfo record to its receiver.
 */
package com.tool.myAd;

import com.tool.myAd.myBaseAd.MyBiddingAdInfo;

public interface MyCallback {
    void callback(MyBiddingAdInfo info);
}
