// Stand-in for Huawei game service's PlayerExtraInfo: nothing reads its fields here.
package com.huawei.hms.jos.games.player;

public class PlayerExtraInfo {
}
