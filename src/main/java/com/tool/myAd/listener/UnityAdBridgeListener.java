package com.tool.myAd.listener;

/**
 * @Description:  桥接接口，unity 层的所有接口全部来源这里
 */

public interface UnityAdBridgeListener {

    // 通知unity 层设备信息
    void HandleNotifyDeviceInfo(String s);
    // 打点
    void HandleAdStageEvent(String s, String s1);
    // 渠道打点
    void HandleTenJinAttributionInfo(String s);

    // 广告结果
    void HandleAdResult(String s);
}
