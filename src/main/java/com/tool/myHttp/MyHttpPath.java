/*
 * Server base address, settable at runtime, and the reward impression path.
 */
package com.tool.myHttp;

public class MyHttpPath {
    // 服务器地址，由接入方设置
    public static String Path_Base = "https://YOUR_REWARD_SERVER";

    public static final String Path_Reward_Imp = "/reward/imp";
}
