/*
 * Flat record of one ad's load, show, reward and error state, serialized to JSON; the constructor
 * and clear keep every string non-null.
 */
package com.tool.myAd.myBaseAd;

/**
 * @Description: 广告信息，以 json 发给 unity
 */
public class MyBiddingAdInfo {
    public String adType;
    public String platform;
    public String adSource;
    public String adUnitId;
    public String placementId;
    public String networkType;
    public String adFormat;
    public String errMessage;
    public String rewardInfo;
    public String clickPos;
    public String scene;
    public String accessToken;
    public String atid;
    public String tatid;
    public String st;
    public double revenue;
    public boolean isCoin;
    public boolean adResult;
    public boolean rewardResult;
    public long adBeginTS;
    public long adCloseTS;

    public MyBiddingAdInfo() {
        clear();
    }

    /**
     * Resets every field to an empty string, zero or false, so a reset record serializes through
     * Gson with all keys present rather than dropping null fields.
     */
    public void clear() {
        adType = "";
        platform = "";
        adSource = "";
        adUnitId = "";
        placementId = "";
        networkType = "";
        adFormat = "";
        errMessage = "";
        rewardInfo = "";
        clickPos = "";
        scene = "";
        accessToken = "";
        atid = "";
        tatid = "";
        st = "";
        revenue = 0;
        isCoin = false;
        adResult = false;
        rewardResult = false;
        adBeginTS = 0;
        adCloseTS = 0;
    }
}
