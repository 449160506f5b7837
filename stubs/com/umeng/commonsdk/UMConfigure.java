// Stand-in for Umeng's UMConfigure: init logs under the tag "UMConfigure".
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        // Only logs; the Umeng SDK starts its analytics here.
        Log.i("UMConfigure", "init " + appkey + " " + channel);
    }
}
