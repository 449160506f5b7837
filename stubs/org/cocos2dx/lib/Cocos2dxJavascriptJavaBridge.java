// Stand-in for the Cocos2d-x JS engine's bridge: there is no JS engine here, so each script is logged under
// the tag "evalString", which shows what the JS game would receive.
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Always returns 0, executing nothing.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        Log.i("evalString", value);
        return 0;
    }
}
