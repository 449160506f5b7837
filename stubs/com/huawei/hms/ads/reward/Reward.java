// Stand-in for Huawei ads' Reward: what the user earned; nothing reads it here.
package com.huawei.hms.ads.reward;

public interface Reward {
}
