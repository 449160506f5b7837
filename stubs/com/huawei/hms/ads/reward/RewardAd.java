// Stand-in for Huawei ads' RewardAd: loads from AdServer; shown once loaded, it logs the slot under the tag
// "HwAds" and plays to its end (opened, rewarded, closed); shown unloaded, it fails to show.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdServer;

public class RewardAd {
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        AdServer.answer(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onRewardedLoaded();
            }
        }, new AdServer.Failed() {
            @Override
            public void onFailed(int errorCode) {
                listener.onRewardAdFailedToLoad(errorCode);
            }
        });
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            listener.onRewardAdFailedToShow(-1);
            return;
        }
        loaded = false;
        Log.i("HwAds", "reward ad shown: " + adId);
        // All three callbacks arrive inside show, one after another; with HMS they come later, as
        // the user watches and closes the video.
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward() {});
        listener.onRewardAdClosed();
    }

    public void destroy() {
        loaded = false;
    }
}
