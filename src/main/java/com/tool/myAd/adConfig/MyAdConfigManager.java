/*
 * Singleton holding the ad configuration parsed from a JSON string: a per-platform config list, an
 * optional TopOn source filter and one bid factor per ad type. init parses into a throwaway
 * instance and copies its fields over, keeping the list non-null, and GetBidFactor then picks a
 * factor by ad type.
 */
package com.tool.myAd.adConfig;

import com.google.gson.Gson;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;

import java.util.ArrayList;

/**
 * @Description: 广告配置，由 unity 的 json 读入
 */
public class MyAdConfigManager {

    /**
     * Created lazily by getInstance on first use.
     */
    private static MyAdConfigManager _I = null;

    public static MyAdConfigManager getInstance() {
        if (_I == null) {
            _I = new MyAdConfigManager();
        }
        return _I;
    }

    // 每个平台一个配置
    public ArrayList<MyBiddingAdConfigInfo> biddingConfigInfoList = new ArrayList<>();
    // TopOn 广告源过滤，为空则不过滤
    public String[] topOnAdSourceIds = null;
    // 竞价系数，缺省为 1
    public double videoBidFactor = 1;
    public double interstitialBidFactor = 1;

    public void init(String json) {
        // Gson builds the new instance through the implicit no-argument constructor, so a key
        // absent from the JSON leaves that field at its initializer value.
        MyAdConfigManager config = new Gson().fromJson(json, MyAdConfigManager.class);

        biddingConfigInfoList = config.biddingConfigInfoList != null ? config.biddingConfigInfoList : new ArrayList<MyBiddingAdConfigInfo>();
        topOnAdSourceIds = config.topOnAdSourceIds;
        videoBidFactor = config.videoBidFactor;
        interstitialBidFactor = config.interstitialBidFactor;
    }

    /**
     * Example: after init("{\"videoBidFactor\":1.5}"), Video gives 1.5, Interstitial gives its
     * default 1, and Banner or Open fall through to the fixed 1.
     */
    public double GetBidFactor(E_MyAdType adType) {
        if (adType.equals(E_MyAdType.Video)) {
            return videoBidFactor;
        }
        if (adType.equals(E_MyAdType.Interstitial)) {
            return interstitialBidFactor;
        }
        return 1;
    }
}
