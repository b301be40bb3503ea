/*
 * Reward request fields sent to the server; the constructor and clear set every string to empty
 * and every number to zero.
 */
package com.tool.myRP.rpRequest;

/**
 * @Description: 奖励请求，加密后发给服务器
 */
public class MyRewardRequestData {
    public float ecpm;
    public String atid;
    public String auid;
    public String adNetwork;
    public String adFormat;
    public String adPlatform;
    public String userSrc;
    public String lastC;
    public String scene;
    public String tatid;
    // 播放开始、结束时间与时长（毫秒）
    public long pbTs;
    public long peTs;
    /**
     * Expected to equal peTs minus pbTs, as the bridge test checks.
     */
    public long pDur;

    public MyRewardRequestData() {
        clear();
    }

    /**
     * Resetting in place keeps the shared static reference in MyRPData pointing at the same
     * object.
     */
    public void clear() {
        ecpm = 0;
        atid = "";
        auid = "";
        adNetwork = "";
        adFormat = "";
        adPlatform = "";
        userSrc = "";
        lastC = "";
        scene = "";
        tatid = "";
        pbTs = 0;
        peTs = 0;
        pDur = 0;
    }
}
