package com.tool.myAd.myBaseAd;

/**
 * @Description: 一个平台的广告配置（来自 unity 的 json）
 */
public class MyBiddingAdConfigInfo {
    // E_MyAdPlatformType 的名字: Max / TopOn
    public String platformType = "";
    public String appId = "";
    public String appKey = "";
    // 为空则不创建对应广告
    public String videoId = "";
    public String interstitialId = "";
    public String splashId = "";
}
