// Stand-in for Huawei game service's JosAppsClient: init logs under the tag "HwGames".
package com.huawei.hms.jos;

import android.util.Log;

public class JosAppsClient {
    public void init() {
        // Only logs, whereas HMS initializes its game service here.
        Log.i("HwGames", "JosAppsClient init");
    }
}
