// Stand-in for the Cocos2d-x template's SDKWrapper: the game registers no SDK with it, so it logs each call
// it is handed under the tag "SDKWrapper".
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

/**
 * Every lifecycle method here only writes a log line and forwards nothing, whereas the template's
 * wrapper passes each call on to its loaded SDK objects.
 */
public class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();

    public static SDKWrapper getInstance() { return instance; }

    public void setGLSurfaceView(GLSurfaceView view) { Log.i("SDKWrapper", "setGLSurfaceView"); }
    public void onResume() { Log.i("SDKWrapper", "onResume"); }
    public void onPause() { Log.i("SDKWrapper", "onPause"); }
    public void onDestroy() { Log.i("SDKWrapper", "onDestroy"); }
    public void onNewIntent(Intent intent) { Log.i("SDKWrapper", "onNewIntent"); }
    public void onRestart() { Log.i("SDKWrapper", "onRestart"); }
    public void onStop() { Log.i("SDKWrapper", "onStop"); }
    public void onConfigurationChanged(Configuration newConfig) { Log.i("SDKWrapper", "onConfigurationChanged"); }
    public void onRestoreInstanceState(Bundle savedInstanceState) { Log.i("SDKWrapper", "onRestoreInstanceState"); }
    public void onSaveInstanceState(Bundle outState) { Log.i("SDKWrapper", "onSaveInstanceState"); }
    public void onStart() { Log.i("SDKWrapper", "onStart"); }
}
