// Stand-in for Huawei ads' InterstitialAd: loads from AdServer and, when shown, logs the slot under the tag
// "HwAds" as the ad being on screen.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adId;
    private AdListener listener = new AdListener();

    public InterstitialAd(Context context) {}

    public void setAdId(String adId) { this.adId = adId; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdParam adParam) {
        AdServer.answer(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
            }
        }, new AdServer.Failed() {
            @Override
            public void onFailed(int errorCode) {
                listener.onAdFailed(errorCode);
            }
        });
    }

    public void show(Activity activity) {
        // Only logs; the HMS ad appears full-screen and reports opened and closed to its listener.
        Log.i("HwAds", "interstitial shown: " + adId);
    }
}
