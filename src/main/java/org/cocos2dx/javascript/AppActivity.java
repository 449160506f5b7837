/*
 * Runs the Cocos game's Android activity on Huawei services: at creation it silently signs in to
 * Huawei games, starts analytics, looks up the device's region on a background thread, reports a
 * first-launch event and starts a one-minute play-time timer. Script code calls the static entry
 * points such as GameVideo1, ChaPing and SendMessage, which post work to the UI thread or to
 * handler. Results go back to script as strings like onGameCallBack("...") evaluated on the GL
 * thread. Most static methods and callbacks go through mActivity, set in onCreate, so they must
 * not run before onCreate. Counters kept for ad reporting are loaded from SPUtil storage and
 * written back after each change.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import oaidutil.OaidManager;
import oaidutil.SPUtil;

import org.cocos2dx.javascript.protocol.PrivacyPolicyActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends AdsActivity_HuaWei_Cocos {
    //当前请求的视频编号
    public static int videoNumber;
    /*---- 全新通用适配  ----*/
    public static AppActivity mActivity;
    /*以上为通用*/
    private static final AppActivity single=new AppActivity();
    /**
     * Returns the object built with new when the class loads, not the running activity that
     * onCreate stores in mActivity; code that needs the live activity uses mActivity instead.
     */
    public static AppActivity getInstance(){
        return single;
    }
    /**
     * These counters keep their defaults of 1, 1, 1 and 0 only until InitOaidNum replaces them
     * with the stored values.
     */
    public static int NativeClickNum=1;//原生点击次数
    public static int NativeShowNum=1;//原生点击展示次数
    public static int VideoClickNum=1;//激励点击次数
    /**
     * Counts timer ticks, so with the 60-second period it grows by one per minute of play and
     * carries over between launches through the "GameTime" key.
     */
    public static int GameTime=0;//游戏时长
    protected AppActivity mUnityPlayer;



    /**
     * Only createRewardAd uses this slot id; loadRewardAd builds its ad with Rewarded_ID.
     */
    private static final String AD_ID = "testx9dtjwj8hp" ;
    private RewardAd rewardAd;
    //用于接收异步处理线程发送过来的消息
    public static Handler  handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            Log.e("sbsbsbmili", "msg.what = " + message.what);
            // Code 10 sends the reward id "1" to script; the branches below pick the action by
            // code, and an unknown code only produces the log line above.
            if (message.what == 10) {
                //这里要写入 什么物品id 获得数量
                RewardCallBack("1");
            }else if (message.what==99){
                //显示插屏广告
                mActivity.ShowADOnAnyWhere();
                // Code 99 shows the ad without looking at is_Open_Area, while code 111 below shows
                // it only when the region check allowed ads.
                Log.e("=====","99");
            }else if (message.what==110){
                //初始化开启激励广告
                mActivity.loadRewardAd();
            }else if (message.what == 111) {
                Log.e("=====","111");
                if ( mActivity.is_Open_Area){
                    mActivity.ShowADOnAnyWhere();
                }
            }
            else if (message.what==500){
                Intent intent2 = new Intent( mActivity, PrivacyPolicyActivity.class);
                mActivity.startActivity(intent2);
            }else if (message.what==600){
                Log.e(" ","拉起清除缓存对话框");
                AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                alert.setTitle("注销账号")
                        .setMessage("注销账号将清除用户信息、游戏进度并退出游戏，是否继续？")
                        //监听“确定”按钮
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    //处理确定按钮点击事件
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        // Tells script the account is being removed before the
                                        // data directory is deleted and the process ends.
                                        success_back("600");
                                        DeleteFile(new File("data/data/"
                                                + mActivity.getPackageName()));
                                        // Brings the home screen forward so the user lands on the
                                        // launcher when the process exits right after.
                                        Intent intent = new Intent(Intent.ACTION_MAIN);
                                        intent.addCategory(Intent.CATEGORY_HOME);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mActivity.startActivity(intent);
                                        //关闭程序
                                        System.exit(0);
                                    }
                                })
                        //监听“取消”按钮
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    //处理取消按钮点击事件
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.cancel();
                                    }
                                }
                        ).show();
            }else if (message.what==1000){
                // Code 1000 loads a rewarded ad only when the region allows ads; code 110 above
                // loads one with no region check.
                if (DontShowAD()){
                    return;
                }else {
                    mActivity.loadRewardAd();
                }
            }
        }
    };
    //JS 发送消息给 handler
    public static void SendMessage(int what) {
        // Only queues the code; the branch in handleMessage runs later on the handler's thread, so
        // the caller can be on any thread.
        handler.sendEmptyMessage(what);
    }
    //所在地区不弹广告
    public static boolean DontShowAD() {
        // is_Open_Area starts true, so until the background region lookup finishes this reports
        // that ads may be shown.
        return !mActivity.is_Open_Area;
    }

//华为登录需要
    public  AccountAuthService service;
    public  AccountAuthParams authParams;
    public  PlayersClient client;
    public PlayerExtraInfo curPlayerData;

    /**
     * Gate for GameVideo1: cleared before a request and set true again by loadRewardAd's callbacks,
     * a failed load included.
     */
    static Boolean canPlayVideo=true;
    public final int UPD_DEFAULT_VALUE = -10000;
   public  ApkUpgradeInfo apkUpgradeInfo;
    /** The play-time timer that onCreate starts; onDestroy cancels it. */
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calls super first so the engine sets up its views before the SDKs below start.
        super.onCreate(savedInstanceState);
        //一定要在这里设置 mActivity的参数，否则某些回调方法中无法获取到实例
        mActivity = this;
        //社交初始化华为
       HuaWei_and_YouMeng_Init();
        //初始化获取地理位置
        get_Area();
        // OaidManager is set up before the sendAdAction calls that follow in this method and in
        // the timer.
        OaidManager.getInstance().appinit(mActivity.getApplication(),"YOUR_GAME_ID", OaidManager.Channel.HUAWEI);
        //激活回传，只在首次启动时调用一次
        int id = SPUtil.getValue(mActivity, "firsttime", 0);
        // The stored "firsttime" value is 0 only when the key is absent; it becomes 1, so "active"
        // is sent once for each set of stored app data.
        if (id==0){
            id++;
            SPUtil.putValue(mActivity, "firsttime", id);
            Log.e("关键行为上报=============","激活");
            OaidManager.getInstance().sendAdAction("active",mActivity);
        }
        // Loads the stored counters before the timer starts, so a player with GameTime 4 saved
        // resumes at 4 instead of 0.
        InitOaidNum();
        int delay = 1000; // 初次启动前延迟1000毫秒
        int period = 1000 * 60; // 重复执行间隔，1000毫秒*60 = 60S
        timer =new Timer();

        // The task runs on the Timer's own thread, first after 1 s and then every 60 s; with
        // GameTime 4 saved, the first run reports nothing and stores 5, the next reports "time5"
        // and stores 6, so each listed value is reported once while the count only grows.
        timer .schedule(new TimerTask() {
            @Override
            public void run() {
                Log.e("关键行为=============","GameTime = "+GameTime);
                if(GameTime==1 || GameTime==5||GameTime==10||GameTime==15||GameTime==20||GameTime==25||GameTime==30){
                    OaidManager.getInstance().sendAdAction("time"+GameTime,mActivity);
                    Log.e("关键行为上报=============","时长time ="+GameTime);
                }
                GameTime++;
                SPUtil.putValue(mActivity, "GameTime", GameTime);
                Log.e("关键行为上报=============","存储，时长time ="+GameTime);

            }
        }, delay,period);
    }
    //华为游戏服务初始化并静默登录，友盟初始化
    public void HuaWei_and_YouMeng_Init() {
        // Initializes the Huawei app client before the account service is requested.
        JosApps.getJosAppsClient(this).init();
        authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        service = AccountAuthManager.getService(this, authParams);
        // On a successful silent sign-in it asks for the players client and stores the extra
        // player info when that second request also succeeds.
        service.silentSignIn().addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                client = Games.getPlayersClient(mActivity);
                client.getPlayerExtraInfo(null).addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
                    @Override
                    public void onSuccess(PlayerExtraInfo playerExtraInfo) {
                        curPlayerData = playerExtraInfo;
                    }
                });
            }
        });
        // Analytics starts at the end of this method, after the sign-in request has only been
        // started, not after it finishes.
        UMConfigure.init(this, "YOUR_UMENG_KEY", "HUAWEI", UMConfigure.DEVICE_TYPE_PHONE, null);
    }
    /**
     * Keys that were never saved give 1 for the three ad counters and 0 for GameTime.
     */
    public void InitOaidNum(){
        NativeClickNum=SPUtil.getValue(mActivity, "NativeClickNum", 1);
        Log.e("关键行为上报=============","初始化，原生点击次数NativeClickNum="+NativeClickNum);
        NativeShowNum=SPUtil.getValue(mActivity, "NativeShowNum", 1);
        Log.e("关键行为上报=============","初始化，原生点击展示NativeShowNum="+NativeShowNum);
        VideoClickNum=SPUtil.getValue(mActivity, "VideoClickNum", 1);
        Log.e("关键行为上报=============","初始化，激励点击次数VideoClickNum="+VideoClickNum);
        GameTime=SPUtil.getValue(mActivity, "GameTime", 0);
        Log.e("关键行为上报=============","初始化，时长time="+GameTime);
    }
    /**
     * Written by get_Area's background thread and read by the ad checks on other threads; it stays
     * true until the lookup sets it.
     */
    private boolean is_Open_Area = true;
    /**
     * Entries are compared with equals, so "北京" matches only when the service returns exactly "北京"
     * and not "北京市".
     */
    String[] noAdAreas = {"重庆", "广州市", "深圳市", "厦门市", "北京", "上海", "南京市", "东莞市", "杭州市", "西安市", "武汉市", "合肥市", "成都市", "广东省", "江苏省"};
    void get_Area() {

        // The lookup uses the network, which Android does not allow on the main thread, so it runs
        // on a separate thread and onCreate is not held up.
        new Thread(new Runnable() {
            @Override
            public void run() {
                is_Open_Area = isOpenArea();
                Log.e("get_Area", "is_Open_Area: " + is_Open_Area);
            }
        }).start();

    }
    /**
     * Returns false, meaning no ads, when the province or the city exactly equals an entry of
     * noAdAreas. It returns true when the request fails with IOException, when the answer is not
     * JSON or has no data field, or when neither field matches. A missing province or city comes
     * back as null and never matches.
     */
    public boolean isOpenArea() {
        // Both parsing failures and network failures fall through to true, so ads stay enabled
        // whenever the region cannot be worked out.
        try {
            //获取地址
            mActivity.getAddress();
            //获取地址里面 我只获取了自己需要的省份和城市
            String data = getString(mActivity.getAddress(), "data");
            // The data value is itself read as JSON by the next calls: for
            // {"data":{"province":"广东省","city":"佛山市"}} the data text gives province "广东省", which
            // matches a list entry, so the result is false.
            if (data == null) {
                return true;
            }
            String province = getString(data, "province");
            String city = getString(data, "city");
            //日志
            Log.e(TAG, "MoreGame: " + mActivity.getAddress());
            Log.e(TAG, "MoreGame: " + province + "       " + city);
            //判断获取到的地址跟我们不需要的广告的地址是否一样  返回判断值
            for (String s : noAdAreas) {
                if (s.equals(province) || s.equals(city)) {
                    Log.e(TAG, "Native: 不弹广告");
                    return false;
                }
            }
            Log.e(TAG, "Native: 弹广告");
            return true;
        } catch (IOException e) {
            return true;
        } catch (JSONException e) {
            return true;
        }
    }

    // 获取IP
    private String getAddress() throws IOException {
        // The address comes from the "getIp.url" system property when it is set and otherwise from
        // the default given here.
        URL url = new URL(System.getProperty("getIp.url", "https://api.gamestudio.example/getIp"));
        // openConnection does not connect; the request is sent when getInputStream is called
        // below.
        HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
        try {
            InputStream ins = httpConnection.getInputStream();
            InputStreamReader isr = new InputStreamReader(ins, "UTF-8");
            BufferedReader bufr = new BufferedReader(isr);
            StringBuffer buff = new StringBuffer();
            String line = "";
            // readLine drops line breaks, so the body is joined into one string with no
            // separators, which JSON parsing accepts.
            while ((line = bufr.readLine()) != null) {
                buff.append(line);
            }
            bufr.close();
            isr.close();
            ins.close();
            return buff.toString();
        } finally {
            // Disconnects in finally so the connection is released on a read error as well as on
            // success.
            httpConnection.disconnect();
        }
    }

    // 获取省/市  json解析
    public String getString(String jsondata, String keyName) throws JSONException {
        // Throws JSONException when the text is not a JSON object; isOpenArea catches it and
        // treats the region as open.
        JSONObject jsonObject = new JSONObject(jsondata);
        Log.e(TAG, "getString: " + jsonObject);
        // Gives null when the key is absent; a nested object comes back as its JSON text, which
        // lets isOpenArea parse the "data" field again.
        return jsonObject.optString(keyName, null);
    }



    //奖励回调
    public static void RewardCallBack(String gift) {
        // The argument goes between double quotes without escaping, so it must not contain a quote
        // or backslash or the script text will not parse.
        final String jsCallStr = String.format("onGameCallBack(\"%s\");", gift);
        // evalString must run on the GL thread, so the call is posted there and this method
        // returns before the script runs.
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "runOnGLThread: jsCallStr == " + jsCallStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });
    }
  /**
   * Sends any code to the same script callback; the handler uses it with "600" and the reward
   * listener with "110".
   */
  public static void success_back(String msg) {
        final String jsCallStr = String.format("onGameCallBack(\"%s\");", msg);
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("SBSBSB", "runOnGLThread: jsCallStr == " + jsCallStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });
    }
    public void Policy() {
        Log.e(TAG, "YinSi: ");
        Intent intent2 = new Intent(mActivity, PrivacyPolicyActivity.class);
        mActivity.startActivity(intent2);
    }
    /**
     * Reuses an existing rewardAd instead of creating one, and the listener only logs, so this
     * loads an ad without showing it.
     */
    private void createRewardAd() {
        if (rewardAd == null) {
            Log.e("=======","进入: ");
            rewardAd = new RewardAd(this, AD_ID);
        }
        Log.e("============","l11111");
        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.e("============","onRewardAdFailedToLoad: "+errorCode);
            }

            @Override
            public void onRewardedLoaded() {}
        };
        rewardAd.loadAd(new AdParam.Builder().build(), listener);
    }
    /**
     * Always replaces rewardAd with a new instance for Rewarded_ID and shows it as soon as it
     * loads. canPlayVideo is set back to true on close, on failure to show or to load, and on
     * reward.
     */
    private  void loadRewardAd() {

        //实例化  激励广告
        rewardAd = new RewardAd( mActivity, Rewarded_ID);
        //调用load方法加载广告，并设置广告加载结果的回调

        rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                Log.e(TAG, "onRewardedLoaded: " );
               // The ad is shown from the load callback, so each call of loadRewardAd both loads
               // and shows one ad.
               rewardAd.show(mActivity, new RewardAdStatusListener() {
                    public void onRewardAdClosed() {
                        canPlayVideo = true;
                        // The instance is destroyed after closing; the next loadRewardAd creates a
                        // fresh one.
                        rewardAd.destroy();
                    }

                    @Override
                    public void onRewardAdFailedToShow(int errorCode) {
                        canPlayVideo = true;
                        Toast.makeText(mActivity,"暂无广告资源",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onRewardAdOpened() {
                    }

                    @Override
                    public void onRewarded(Reward reward) {
                        //获取到用户的奖励信息
                        success_back("110");
                        canPlayVideo = true;
                        Log.e("关键行为=============","激励点击次数VideoClickNum="+VideoClickNum);
                        // Only the first five rewards are reported: with VideoClickNum at 5 it
                        // sends "vclick5" and stores 6, after which nothing more is sent.
                        if (VideoClickNum == 1 || VideoClickNum == 2 || VideoClickNum == 3 || VideoClickNum == 4 || VideoClickNum == 5) {
                            Log.e("关键行为上报=============","激励vclick" + VideoClickNum);
                            OaidManager.getInstance().sendAdAction("vclick" + VideoClickNum, mActivity);
                        }
                        VideoClickNum++;
                        SPUtil.putValue(mActivity, "VideoClickNum", VideoClickNum);
                        Log.e("关键行为上报=============","存储，激励点击次数VideoClickNum ="+ VideoClickNum);
                    }



                });
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.e(TAG, "onRewardAdFailedToLoad: "+errorCode );
                canPlayVideo = true;
                    Toast.makeText(mActivity,"暂无广告资源",Toast.LENGTH_LONG).show();
            }
        });
    }
    public static void GameVideo1() {
        Log.e(TAG, "PlayVideo: ");
        // A second call while canPlayVideo is false does nothing. The ad work is posted to the UI
        // thread.
        if (canPlayVideo) {
            // The flag is cleared before posting, so a call arriving before the posted work has
            // run is already turned away.
            canPlayVideo = false;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.loadRewardAd();
                }
            });
        }
    }
    /**
     * Unlike the other callbacks, this method is an instance method, yet it goes through mActivity
     * rather than this.
     */
    public  void Video_CallBack() {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("onCallback.success()");
            }
        });
    }

    public static void GameVideo3() {
        Log.e("TAG","视频");
        // videoNumber must be set before posting, because ShowVideo runs later on the UI thread.
        videoNumber = 3;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.ShowVideo();
            }
        });

    }
    /**
     * Same flow as GameVideo3, with videoNumber 4; GameVideo5 below uses 5.
     */
    public static void GameVideo4() {
        Log.e("TAG","视频");
        videoNumber = 4;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.ShowVideo();
            }
        });
    }
    public static void GameVideo5() {
        Log.e("TAG","视频");
        videoNumber = 5;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.ShowVideo();
            }
        });
    }
    public static int isFirst = 0;
    /**
     * Both this method and playVideoUnSuccess reset isFirst to 0 on the GL thread before calling
     * into script.
     */
    public static void playVideoSuccess() {
        AppActivity.PopoutInfo("playVideoSuccess");
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                isFirst=0;
                Cocos2dxJavascriptJavaBridge.evalString("adSuccess.success()");
            }
        });
    }

    public static void playVideoUnSuccess() {
        Log.e("TAG","playVideoUnSuccess: ");
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                isFirst=0;
                Cocos2dxJavascriptJavaBridge.evalString("window.TopOnSDK.getInstance().videoAdSucessCallBack(true);");
            }
        });
    }
    /**
     * Each of the numbered success methods evaluates its matching cc.playVideoSuccessN function on
     * the GL thread and does nothing else.
     */
    public static void playVideoSuccess2() {
        Log.e("TAG","playVideoSccu2: ");
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.playVideoSuccess2()");
            }
        });
    }
    public static void playVideoSuccess3() {
        Log.e("TAG","playVideoSccu3: ");
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.playVideoSuccess3()");
            }
        });
    }
    public static void playVideoSuccess4() {
        Log.e("TAG","playVideoSccu4: ");
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.playVideoSuccess4()");
            }
        });
    }
    public static void playVideoSuccess5() {
        Log.e("TAG","playVideoSccu5: ");
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.playVideoSuccess5()");
            }
        });
    }
    //显示插屏广告
    public static void ChaPing() {
        AppActivity.PopoutInfo("ChaPing");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.ShowADOnAnyWhere();
            }
        });
    }
    //退出游戏
    public static void QuitGame(){
        // finish only schedules the activity's close, and System.exit then ends the process at
        // once, so onDestroy and its timer.cancel are not guaranteed to run.
        mActivity.finish();
        System.exit(0);
    }
    /**
     * The outer runnable, already on the GL thread, posts the script call again, so it runs on a
     * later pass of the GL queue rather than right away.
     */
    public static void BuyLevel(){
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.unLockLevel()");
                    }
                });

            }
        });
        Log.e("showjk", "wantUnlockSkin: ");
    }

    /**
     * Passes msg into the script function the_mili_open_Number, quoted in the same unescaped way
     * as the other callbacks.
     */
    public static void kaiguan(String msg) {
        Log.d("SBSBSB","msg.what == HANDLER_LOGIN_RSP");
        final String jsCallStr = String.format("the_mili_open_Number(\"%s\");", msg);
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e("SBSBSB", "runOnGLThread: jsCallStr == " + jsCallStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });

    }
    /**
     * Sends the fixed code "3" through the same script callback as success_back(String).
     */
    public   static void success_back() {
        final String jsCallStr = "onGameCallBack(\"3\");";
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("SBSBSB", "runOnGLThread: jsCallStr == " + jsCallStr);

                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });
    }

    public void adPushTimer() {

    }

    /**
     * Ignores its argument and only calls PopoutInfo.
     */
    public static void showAD(Activity cocos_layout) {
        PopoutInfo("showAD");
    }
	/**
	 * Does not call super, so pressing back neither closes the activity nor leaves the game.
	 */
	public void onBackPressed(){
	    }
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The view is handed to SDKWrapper before being returned, so the wrapper has it before the
        // engine starts rendering.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
// TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0,16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView);
        return glSurfaceView;
    }

    /**
     * Each lifecycle method forwards to SDKWrapper; some call super first and others forward
     * first, and that order is kept per method.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
        // timer is set in onCreate, so this holds only when onCreate ran to that point; cancelling
        // stops the play-time task from writing after the activity is gone.
        timer.cancel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The wrapper sees the new configuration before the base class handles it.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) { SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState); }

    @Override
    protected void onStart() {
        // Starts the wrapper before the base class's onStart, the reverse of onStop above.
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean injectEvent(KeyEvent event) {
        return false;
    }
}
