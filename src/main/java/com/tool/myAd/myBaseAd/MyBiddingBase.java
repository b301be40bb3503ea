/*
 * Holds the shared state and lifecycle of one ad unit on TopOn or Max: its config, a
 * MyBiddingAdInfo record filled from SDK callbacks and reported, and a timed retry loop for
 * loading. init must run first, since it sets the config, Gson and the record that the other
 * methods read. Loading goes through handleLoadAd, which schedules loadAd after a growing delay
 * and holds a lock until the load success or fail handler releases it. The show, close, reward and
 * paid handlers update the record and report through MyNativeTool and the manager's
 * adStartCallback, and a close queues the next load.
 */
package com.tool.myAd.myBaseAd;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.google.gson.Gson;
import com.tool.MyNativeTool;
import com.tool.myAd.MyAdHandlerManager;
import com.tool.myAd.adConfig.MyAdConfigManager;
import com.tool.myAd.adConfig.MyAdExtraData;

import java.util.Arrays;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description:  广告基类
 */

abstract  public class MyBiddingBase {

    protected  String TAG="MyBiddingBase";

    // 广告信息
    protected MyBiddingAdInfo _adInfo = null;
    // 广告表配置信息
    protected MyBiddingAdConfigInfo _configInfo =null;
    // unity 主页面
    protected Activity _activity=null;
    // 广告类型
    protected E_MyAdType _adType=E_MyAdType.Video;
    // 是否启用
    protected boolean _isEnable =false;

    // json strings 转化 具体类型数据
    protected Gson _gson =null;

    //--------------------------------reload 机制介绍----------------------------------------

    // 是否在reload 中（关键的状态锁）
    protected boolean _loadState =false;
    // 已重试加载的次数
    protected int _reloadTimes=0;
    // 每次重试加载的间隔（毫秒）
    protected  int[] _reloadIntervalArr = new int[]{10,5000,5000,10000,10000,20000,30*1000};

    protected boolean isReady =false;
    protected  FrameLayout _splashContainer=null;
    public void setSplashContainer(FrameLayout frameLayout){
        _splashContainer=frameLayout;
    }

    /**
     * Asking for readiness doubles as a load trigger: a unit that is not ready schedules a load,
     * and the call returns the current flag without waiting.
     */
    public boolean isReady(){
        if(!isReady){
            handleLoadAd();
        }
        return isReady;
    }

    /**
     * A repeated init keeps the same info record but clears it and stamps the ad type again.
     */
    public void init(Activity activity, MyBiddingAdConfigInfo configInfo){

        if(_gson==null){
            _gson=new Gson();
        }

        _activity=activity;

        _configInfo=configInfo;

        if(_adInfo==null){
            _adInfo=new MyBiddingAdInfo();
        }
        _adInfo.clear();
        _adInfo.adType=_adType.name();
    }

    /**
     * For TopOn it returns early when no ad source ids are configured; otherwise it registers
     * those ids as the filter list for the placement of a non-splash unit. A Banner unit gets an
     * empty key here, since only Video and Interstitial pick one.
     */
    protected void loadAd(){

        _adInfo.clear();

        if(_configInfo.platformType.equals(E_MyAdPlatformType.TopOn.name()))
        {
            if(MyAdConfigManager.getInstance().topOnAdSourceIds == null)
            {
                return;
            }

            if(!_adType.equals(E_MyAdType.Open))
            {
                String dictKey="";
                if(_adType.equals(E_MyAdType.Video)){
                    dictKey= _configInfo.videoId;
                }

                if(_adType.equals(E_MyAdType.Interstitial)){
                    dictKey= _configInfo.interstitialId;
                }

                ATSDK.setFilterAdSourceIdList(dictKey,Arrays.asList(MyAdConfigManager.getInstance().topOnAdSourceIds));
            }
        }
    }

    public void showAd()
    {
        // adResult starts false for each showing; handleReward or handlePlaySuccess sets it to
        // true.
        _adInfo.adResult=false;

        _adInfo.adBeginTS=new Date().getTime();
        // The close time equals the begin time until handleAdClose writes the real close time.
        _adInfo.adCloseTS=new Date().getTime();
    }

    protected void handleLoadSuccess(){
        // A success resets the backoff, so the next load starts at 10 ms again; a failure only
        // unlocks, so the next attempt waits the next interval.
        _reloadTimes=0;
        _loadState =false;
    }

    protected void handleLoadFail(){
        _loadState =false;
    }

    protected void handlePlayShow(){
        MyNativeTool.getInstance().adStageEvent(E_MyAdStageType.show, _adInfo);
    }

    protected void handlePlayEnd(){
    }

    protected void handlePlaySuccess()
    {
        if (MyAdHandlerManager.getInstance().adStartCallback != null) {
            _adInfo.adResult = true;
            MyAdHandlerManager.getInstance().adStartCallback.callback(_adInfo);
        }
    }

    protected void handlePlayFail(){
        if (MyAdHandlerManager.getInstance().adStartCallback != null) {
            _adInfo.adResult = false;
            MyAdHandlerManager.getInstance().adStartCallback.callback(_adInfo);
        }

        // After a failure is reported, a new load is scheduled.
        handleLoadAd();
    }

    protected void handleClick(){
        MyNativeTool.getInstance().adStageEvent(E_MyAdStageType.click, _adInfo);
    }

    protected void handleRewarded(){
    }

    protected  void handleReward(){
        // For Video units, this flag decides whether handleAdClose reports success or failure.
        _adInfo.adResult=true;
    }

    protected void handleClosed(){

        // Splash closes are left out, so playSplash's five-second hold is triggered only by other
        // ad types.
        if(_adType!= E_MyAdType.Open)
        {
            MyAdHandlerManager.getInstance().AdCloseTimeStamp=System.currentTimeMillis();
        }
    }

    /**
     * The ad closed: stamps the close, reports the result (a video only succeeds when rewarded),
     * then loads the next one.
     */
    protected void handleAdClose(){
        _adInfo.adCloseTS=new Date().getTime();
        handleClosed();
        if(_adType!=E_MyAdType.Video || _adInfo.adResult)
        {
            handlePlaySuccess();
        }
        else
        {
            handlePlayFail();
        }
        handleLoadAd();
    }

    protected void handleLoadAd(){

        // A Max unit that is already ready schedules no load; a TopOn unit goes on to the lock
        // check even when ready.
        if(_configInfo.platformType.equals(E_MyAdPlatformType.Max.name()))
        {
            //max 不需要重复load 应该就去到广告提供商那里看是否ready
            if(isReady)
            {
                return;
            }
        }

        // _loadState stays true from scheduling until handleLoadSuccess or handleLoadFail runs, so
        // repeated isReady calls schedule at most one timer.
        if(_loadState)
        {
            return;
        }

        int time=_reloadIntervalArr[_reloadIntervalArr.length-1];

        _loadState =true;

        // Worked delays: the first call waits 10 ms, then 5000, 5000, 10000, 10000 and 20000, and
        // from the seventh call on 30000, because _reloadTimes is clamped to 6 once it reaches 7.
        if(_reloadTimes<_reloadIntervalArr.length)
        {
            time=_reloadIntervalArr[_reloadTimes];

            // 注意数组越界问题
            _reloadTimes+=1;
            if(_reloadTimes>=_reloadIntervalArr.length)
            {
                _reloadTimes=_reloadIntervalArr.length-1;
            }
        }

        // java.util.Timer runs loadAd on its own background thread after the delay, not on the UI
        // thread; the timer is cancelled in its one run, so the thread ends.
        final Timer timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                loadAd();
            }
        },time);
    }

    protected void handlePaid(Object adObject)
    {
        // _adInfo.platform must hold an E_MyAdPlatformType constant name, or Enum.valueOf throws;
        // the static impressionCallback is registered in MyAdHandlerManager.init.
        MyBiddingBaseAdHandler.impressionCallback.onImpression(Enum.valueOf(E_MyAdPlatformType.class, _adInfo.platform),adObject);
    }

    /**
     * Example: revenue 0.02 with a bid factor of 1.5 gives 0.03. Splash and banner units use
     * revenue unscaled, and 0 is returned before init creates the record.
     */
    public double getECPM()
    {
        if(_adInfo==null)
        {
            return 0;
        }

        if (_adType.equals(E_MyAdType.Video))
        {
            double bidFactor=MyAdConfigManager.getInstance().GetBidFactor(E_MyAdType.Video);
            return bidFactor*_adInfo.revenue;
        }

        if (_adType.equals(E_MyAdType.Interstitial)){
            double bidFactor=MyAdConfigManager.getInstance().GetBidFactor(E_MyAdType.Interstitial);
            return bidFactor*_adInfo.revenue;
        }

        return _adInfo.revenue;
    }

    protected void setAdInfo(ATAdInfo adInfo){

        if(adInfo==null){
            return;
        }

        _adInfo.adType=_adType.name();

        // Revenue is overwritten only by a positive eCPM, so a zero from the SDK keeps the last
        // known value.
        if(adInfo.getEcpm()>0){
            _adInfo.revenue=adInfo.getEcpm();
        }

        setAdFormat(adInfo.getFormat());

        if(!_configInfo.platformType.isEmpty()){
            _adInfo.adSource= _configInfo.platformType;
        }

        if(!adInfo.getPlacementId().isEmpty()){
            _adInfo.adUnitId= adInfo.getPlacementId();
        }

        if(!adInfo.getAdNetworkType().isEmpty()){
            _adInfo.networkType= adInfo.getNetworkName();
        }
        if(!adInfo.getPlacementId().isEmpty()){
            _adInfo.placementId= adInfo.getPlacementId();
        }

        if(_adInfo.platform.equals(E_MyAdPlatformType.TopOn.toString()))
        {
            if(adInfo.getShowId()!=null && !adInfo.getShowId().isEmpty()){
                _adInfo.tatid=adInfo.getShowId();
            }
        }
    }

    // 按广告类型设置上报的广告格式
    private void setAdFormat(String format){

        // Video, Interstitial and Open map to fixed labels, with the interstitial label chosen by
        // isCoin from setExtraData; Banner keeps the SDK format. An empty SDK format leaves
        // adFormat unchanged.
        String adType="";

        if( _adInfo.adType.equals(E_MyAdType.Video.toString()))
        {
            adType="REWARDED";
        }

        if( _adInfo.adType.equals(E_MyAdType.Interstitial.toString()))
        {
            if( _adInfo.isCoin)
            {
                adType="INTER";
            }
            else
            {
                adType="Interstitial";
            }
        }

        if( _adInfo.adType.equals(E_MyAdType.Banner.toString()))
        {
            adType=format;
        }

        if( _adInfo.adType.equals(E_MyAdType.Open.toString()))
        {
            adType="SPLASH";
        }

        if(!format.isEmpty()){
            _adInfo.adFormat=adType;
        }
    }

    // topOn 错误
    protected void setAdErrorInfo(AdError adError)
    {
        // An empty description leaves any earlier message in place.
        if (!adError.getDesc().isEmpty())
        {
            _adInfo.errMessage = adError .getDesc();
        }
    }


    protected void setAdInfo(MaxAd  adInfo){

        if(adInfo==null){
            return;
        }

        _adInfo.adType=_adType.name();

        if(adInfo.getRevenue()>0){
            _adInfo.revenue=adInfo.getRevenue();
        }

        // Max supplies its format as a label string, which goes through the same mapping.
        setAdFormat(adInfo.getFormat().getLabel());

        if(!_configInfo.platformType.isEmpty()){
            _adInfo.adSource= _configInfo.platformType;
        }

        // The Max ad unit id fills both the ad unit and the placement fields.
        if(adInfo.getAdUnitId()!=null && !adInfo.getAdUnitId().isEmpty()){
            _adInfo.adUnitId= adInfo.getAdUnitId();
            _adInfo.placementId= adInfo.getAdUnitId();
        }

        if(adInfo.getNetworkName()!=null && !adInfo.getNetworkName().isEmpty()){
            _adInfo.networkType= adInfo.getNetworkName();
        }
    }

    // Max 错误
    protected  void setAdErrorInfo(MaxError error)
    {
        if (error.getMessage() != null && !error.getMessage().isEmpty())
        {
            _adInfo.errMessage = error .getMessage();
        }

    }

    public void setExtraData(String extraDataJsonStr)
    {
        // The string must be a JSON object matching MyAdExtraData, and init must have run to
        // create _gson and _adInfo. The copied fields last until the record is next cleared by
        // loadAd or init.
        MyAdExtraData adExtraData=_gson.fromJson(extraDataJsonStr, MyAdExtraData.class);

        _adInfo.clickPos=adExtraData.clickPos;
        _adInfo.scene=adExtraData.scene;
        _adInfo.accessToken=adExtraData.accessToken;
        _adInfo.isCoin=adExtraData.isCoin;
    }

    public String getAdInfo()
    {
        if(_adInfo==null)
        {
            return "";
        }

        // Returns an empty string before init, otherwise the record serialised to JSON.
        return _gson.toJson(_adInfo);
    }
}
