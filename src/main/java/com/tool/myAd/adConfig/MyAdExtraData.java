/*
 * Extra fields passed in when an ad is played; every string starts empty.
 */
package com.tool.myAd.adConfig;

/**
 * @Description: unity 播放广告时传入的额外数据
 */
public class MyAdExtraData {
    public String clickPos = "";
    public String scene = "";
    public String accessToken = "";
    public boolean isCoin = false;
}
