/*
 * Shows Huawei ads on top of the game activity. Each request builds a new ad object, loads it, and
 * shows it from the load callback, so nothing reaches the screen before a load succeeds. The
 * listeners show ads and toasts on the static act, so onCreate must have run before either ad
 * method is called. The reward branch reads AppActivity.videoNumber when the reward fires, not
 * when the video was asked for. A recursive file delete and a log-only PopoutInfo sit beside the
 * ads.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.io.File;

/**
 * Huawei ads for the Cocos game: interstitials anywhere, and the numbered reward videos that
 * AppActivity.videoNumber names.
 */
public class AdsActivity_HuaWei_Cocos extends Cocos2dxActivity {
    public static final String TAG = "AdsActivity_HuaWei";
    /**
     * Set by each onCreate, so when two instances exist the callbacks show and toast on the later
     * one.
     */
    public static AdsActivity_HuaWei_Cocos act;
    //激励广告位（华为测试广告位）
    public static final String Rewarded_ID = "testx9dtjwj8hp";
    //插屏广告位（华为测试广告位）
    public static final String Interstitial_ID = "testb4znbuh3n2";
    /**
     * Replaced on every ShowADOnAnyWhere call; the load listener reads this field when it fires.
     */
    private InterstitialAd interstitialAd;
    private RewardAd videoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
    }

    //加载并显示插屏广告
    public void ShowADOnAnyWhere() {
        // A new ad for each call, so every call loads again and nothing is cached between calls.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(Interstitial_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shown only from onAdLoaded, because showing straight after loadAd would find no
                // loaded ad.
                interstitialAd.show(act);
            }

            @Override
            public void onAdFailed(int errorCode) {
                // A failed interstitial is only logged, and the user sees nothing.
                Log.e(TAG, "onAdFailed: " + errorCode);
            }
        });
        interstitialAd.loadAd(new AdParam.Builder().build());
    }

    //加载并显示激励视频，奖励回调到 videoNumber 对应的请求
    public void ShowVideo() {
        // Same pattern as the interstitial: a new reward ad each call, shown only once its load
        // succeeds.
        videoAd = new RewardAd(this, Rewarded_ID);
        videoAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                videoAd.show(act, new RewardAdStatusListener() {
                    @Override
                    public void onRewardAdFailedToShow(int errorCode) {
                        // Same toast as a failed load, so the user sees one message for both
                        // failures.
                        Toast.makeText(act, "暂无广告资源", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onRewarded(Reward reward) {
                        // For example, videoNumber 4 calls playVideoSuccess4. Any value other than
                        // 3, 4 or 5 plays the video but calls back nothing.
                        if (AppActivity.videoNumber == 3) {
                            AppActivity.playVideoSuccess3();
                        } else if (AppActivity.videoNumber == 4) {
                            AppActivity.playVideoSuccess4();
                        } else if (AppActivity.videoNumber == 5) {
                            AppActivity.playVideoSuccess5();
                        }
                    }
                });
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.e(TAG, "onRewardAdFailedToLoad: " + errorCode);
                Toast.makeText(act, "暂无广告资源", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only writes to the log under TAG; the tests read these lines back to see which entry point
     * ran.
     */
    public static void PopoutInfo(String info) {
        Log.e(TAG, "PopoutInfo: " + info);
    }

    //删除文件或整个文件夹
    public static void DeleteFile(File file) {
        // listFiles gives null for a plain file or a folder it cannot read, and those are deleted
        // directly. A folder's children go first because a non-empty folder cannot be deleted. The
        // result of delete is not checked, so a failure anywhere leaves that part of the tree in
        // place without notice.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                DeleteFile(f);
            }
        }
        file.delete();
    }

    /**
     * Answers false for every key event, whatever the event.
     */
    public boolean injectEvent(KeyEvent event) {
        return false;
    }
}
