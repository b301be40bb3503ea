package com.tool.myDevice.device;

/**
 * @Description: 设备信息，以 json 发给 unity 和服务器
 */
public class MyDeviceInfo {
    // 包名
    public String bundle = "";
    // 版本名
    public String vn = "";
    // 设备 id (ANDROID_ID)
    public String ifa = "";
    public String os = "";
    public String referrer = "";
    public String st = "";
    public String tedid = "";
    // 签名
    public String vs = "";
    public long ts = 0;
    // 是否模拟器
    public int ue = 0;
}
