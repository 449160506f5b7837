// Stand-in for Huawei ads' AdListener: the interstitial's callbacks, empty unless overridden.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {}

    public void onAdFailed(int errorCode) {}
}
