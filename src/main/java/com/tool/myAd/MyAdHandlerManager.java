/*
 * Keeps one reusable handler per configured Max or TopOn entry, and serves each video,
 * interstitial or splash request with the highest-eCPM ready unit across all handlers. init must
 * run first: it fills the two handler lists by position, and every ready check or play call
 * rebuilds the candidate list from them. Ad units report back through adStartCallback, and write
 * AdCloseTimeStamp when a non-splash ad closes; playSplash reads that stamp to hold back a splash.
 */
package com.tool.myAd;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.tool.MyNativeTool;
import com.tool.myAd.myBaseAd.E_MyAdPlatformType;
import com.tool.myAd.myBaseAd.E_MyAdType;
import com.tool.myAd.myBaseAd.MyAdImpressionCallback;
import com.tool.myAd.myBaseAd.MyBiddingAdConfigInfo;
import com.tool.myAd.myBaseAd.MyBiddingAdInfo;
import com.tool.myAd.myBaseAd.MyBiddingBase;
import com.tool.myAd.myBaseAd.MyBiddingBaseAdHandler;
import com.tool.myAd.myMax.MyMaxAdHandler;
import com.tool.myAd.myTopOn.MyTopOnAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * @Description: 广告处理类
 */

public class MyAdHandlerManager {

    private final String TAG="MyAdHandlerManager";

    private Gson _gson=null;

    //max相关信息
    private ArrayList<MyBiddingBaseAdHandler> _maxList=new ArrayList<>();// 如果有多个配置键 则有多个对象
    /**
     * Counts Max entries seen in the current init pass, and is also the list position of the next
     * handler to reuse or create.
     */
    private int _maxIndex=0;

    //topon相关信息
    private ArrayList<MyBiddingBaseAdHandler> _topOnList=new ArrayList<>();// 如果有多个配置键 则有多个对象
    private int _topOnIndex=0;

    /**
     * Created on the first getInstance call and shared afterwards; MyBiddingBase reaches
     * adStartCallback and AdCloseTimeStamp through it.
     */
    private static MyAdHandlerManager _I;

    public static MyAdHandlerManager getInstance() {

        if (_I == null) {
            _I = new MyAdHandlerManager();
        }

        return _I;
    }

    /**
     * Handlers are matched to config entries by order within each platform: with two Max entries,
     * the first reinitialises _maxList[0] and the second _maxList[1], and a handler is created
     * only where the list is shorter. Entries whose platformType is neither Max nor TopOn are
     * skipped. Handlers past the new count stay in the list and are still queried.
     */
    public void init(Activity activity, ArrayList<MyBiddingAdConfigInfo> biddingInfoList, MyAdImpressionCallback  impressionCallback)
    {
        if (_gson==null){
            _gson=new Gson();
        }

        // 每次初始化都重置索引
        _maxIndex=0;
        _topOnIndex=0;

        for(int i=0;i<biddingInfoList.size();i++)
        {
            MyBiddingAdConfigInfo biddingAdConfigInfo=biddingInfoList.get(i);
            if(biddingAdConfigInfo.platformType.equals(E_MyAdPlatformType.Max.name()))
            {
                // 已有对象则复用并重新初始化
                if(_maxList.size() >= (_maxIndex + 1)){

                    _maxList.get(_maxIndex).init(activity,biddingAdConfigInfo);
                }
                else
                {
                    MyMaxAdHandler maxAdHandler=new MyMaxAdHandler();

                    // 增加 回传事件
                    MyBiddingBaseAdHandler.addImpressionListener(impressionCallback);

                    maxAdHandler.init(activity,biddingAdConfigInfo);

                    _maxList.add(maxAdHandler);
                }

                _maxIndex +=1;
            }
            else if(biddingAdConfigInfo.platformType.equals(E_MyAdPlatformType.TopOn.name()))
            {
                // 已有对象则复用并重新初始化
                if(_topOnList.size() >= (_topOnIndex + 1)){

                    _topOnList.get(_topOnIndex).init(activity,biddingAdConfigInfo);
                }
                else
                {
                    MyTopOnAdHandler topOnAdHandler=new MyTopOnAdHandler();

                    // 增加 回传事件
                    MyBiddingBaseAdHandler.addImpressionListener(impressionCallback);

                    topOnAdHandler.init(activity,biddingAdConfigInfo);

                    _topOnList.add(topOnAdHandler);
                }

                _topOnIndex +=1;
            }

        }
    }

    /**
     * Invoked by MyBiddingBase after a play succeeds or fails; nothing is called while it is null.
     */
    public MyCallback adStartCallback=null;
    /**
     * Wall-clock milliseconds of the last non-splash ad close, written by
     * MyBiddingBase.handleClosed.
     */
    public long AdCloseTimeStamp =0;

    public void setAdStartCallback(MyCallback callback){
        adStartCallback = callback;
    }

    /**
     * The lookup asks every unit isReady, which also schedules a reload on units that are not
     * ready.
     */
    public boolean isVideoReady(){
        MyBiddingBase videoBiddingBase=getTargetBiddingBase(E_MyAdType.Video);

        if(videoBiddingBase == null){
            return false;
        }

        return true;
    }

    public void playVideo(String extraDataJsonStr)
    {
        // A video request may be served by a rewarded or an interstitial unit, whichever has the
        // higher eCPM.
        MyBiddingBase videoBiddingBase=getTargetBiddingBase(E_MyAdType.Video);

        if(videoBiddingBase==null)
        {
            // With nothing ready, the failure goes straight to MyNativeTool.adResult rather than
            // to adStartCallback.
            MyBiddingAdInfo info = new MyBiddingAdInfo();
            info.adResult = false;
            info.errMessage = "ad is not ready";
            MyNativeTool.getInstance().adResult(info);
            return;
        }

        // Extra data is set before showAd so the unit's record carries the scene, click position
        // and coin flag.
        videoBiddingBase.setExtraData(extraDataJsonStr);

        videoBiddingBase.showAd();
    }

    public boolean isInterstitialReady(){

        MyBiddingBase interstitialBiddingBase=getTargetBiddingBase(E_MyAdType.Interstitial);

        if(interstitialBiddingBase == null){
            return false;
        }

        return true;
    }

    public void playInterstitial(String extraDataJsonStr)
    {
        MyBiddingBase interstitialBiddingBase=getTargetBiddingBase(E_MyAdType.Interstitial);

        if(interstitialBiddingBase==null)
        {
            MyBiddingAdInfo info = new MyBiddingAdInfo();
            info.adResult = false;
            info.errMessage = "ad is not ready";
            MyNativeTool.getInstance().adResult(info);
            return;
        }

        interstitialBiddingBase.setExtraData(extraDataJsonStr);

        interstitialBiddingBase.showAd();
    }

    public boolean isSplashReady(){

        MyBiddingBase openBiddingBase=getTargetBiddingBase(E_MyAdType.Open);

        if(openBiddingBase == null){
            return false;
        }

        return true;
    }

    public void playSplash(FrameLayout container)
    {
        //判断广告播完闭闭插屏广告后播放
        long offTime=System.currentTimeMillis()- AdCloseTimeStamp;
        // Example: an interstitial closed at 10000 ms and a splash requested at 13000 ms gives
        // offTime 3000, so nothing is shown; a request at 15001 ms proceeds.
        if(offTime<=5000)
        {
            return;
        }

        MyBiddingBase openBiddingBase=getTargetBiddingBase(E_MyAdType.Open);

        if(openBiddingBase==null)
        {
            // Unlike the video and interstitial paths, a missing splash returns without reporting
            // a result.
            return;
        }

        openBiddingBase.setSplashContainer(container);

        openBiddingBase.showAd();
    }

    /**
     * TopOn candidates are added before Max ones, and Collections.sort is stable, so with equal
     * eCPM the Max unit ends last and wins. Example: eCPMs 0.8 and 1.2 sort to [0.8, 1.2] and the
     * 1.2 unit is returned.
     */
    private MyBiddingBase getTargetBiddingBase(E_MyAdType myAdType)
    {
        ArrayList<MyBiddingBase> baseList = new ArrayList<>();

        getBiddingList(myAdType,baseList,_topOnList);
        getBiddingList(myAdType,baseList,_maxList);

        if(baseList.size()==0)
        {
            return null;
        }

        //从小到大排序
        Collections.sort(baseList, new Comparator<MyBiddingBase>() {
            @Override
            public int compare(MyBiddingBase b1,MyBiddingBase b2) {
                return Double.compare(b1.getECPM(),b2.getECPM());
            }
        });

        //获取价格最高的广告
        return baseList.get(baseList.size()-1);
    }

    /**
     * Appends into the caller's list so both platforms' units gather in one place. For Video, each
     * handler contributes both its interstitial and its rewarded unit.
     */
    private void getBiddingList(E_MyAdType myAdType, ArrayList<MyBiddingBase> baseList, ArrayList<MyBiddingBaseAdHandler> adHandlerList)
    {
        for(int i = 0; i< adHandlerList.size(); i++)
        {
            MyBiddingBaseAdHandler adHandler= adHandlerList.get(i);

            if(myAdType.equals(E_MyAdType.Video))
            {
                MyBiddingBase interstitial=adHandler.getInterstitial();
                if (interstitial != null && interstitial.isReady())
                {
                    baseList.add(interstitial);
                }

                MyBiddingBase reward=adHandler.getReward();
                if (reward != null  && reward.isReady())
                {
                    baseList.add(reward);
                }
            }

            if(myAdType.equals(E_MyAdType.Interstitial))
            {
                MyBiddingBase interstitial = adHandler.getInterstitial();
                if (interstitial != null && interstitial.isReady())
                {
                    baseList.add(interstitial);
                }
            }

            if(myAdType.equals(E_MyAdType.Open))
            {
                MyBiddingBase splash=adHandler.getSplash();
                if (splash != null && splash.isReady())
                {
                    baseList.add(splash);
                }
            }
        }
    }
}
