// Stand-in for Huawei ads' RewardAdLoadListener.
package com.huawei.hms.ads.reward;

public class RewardAdLoadListener {
    public void onRewardAdFailedToLoad(int errorCode) {}

    public void onRewardedLoaded() {}
}
