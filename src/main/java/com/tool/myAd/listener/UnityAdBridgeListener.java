package com.tool.myAd.listener;

/**
 * @Description:  桥接接口，unity 层的所有接口全部来源这里
 */

public interface UnityAdBridgeListener {

    // 通知unity 层设备信息
    void HandleNotifyDeviceInfo(String deviceInfo);
    // 打点
    void HandleAdStageEvent(String stage, String adInfo);
    // 渠道打点
    void HandleTenJinAttributionInfo(String attributionInfo);

    // 广告结果
    void HandleAdResult(String adInfo);
}
