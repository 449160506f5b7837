// Part of the stand-in for Huawei's ads SDK (not a class of the real SDK): the ad server behind InterstitialAd
// and RewardAd. It fills every load, answering on the main thread; only a test sets failCode, which makes
// every load fail with that error code.
package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdServer {
    public static int failCode = 0;

    /** Answers a load on the main thread: filled, or failed with failCode. */
    public static void answer(final Runnable filled, final Failed failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Loads fill unless failCode is set; with the HMS SDK a load can also fail when no
                // ad is available.
                if (failCode != 0) {
                    failed.onFailed(failCode);
                } else {
                    filled.run();
                }
            }
        });
    }

    public interface Failed {
        void onFailed(int errorCode);
    }
}
