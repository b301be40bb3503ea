/*
 * Static holder for the single shared reward request object.
 */
package com.tool.myRP;

import com.tool.myRP.rpRequest.MyRewardRequestData;

public class MyRPData {
    // 奖励请求数据（共用，每次请求前 clear）
    public static MyRewardRequestData rewardRequestData = new MyRewardRequestData();
}
