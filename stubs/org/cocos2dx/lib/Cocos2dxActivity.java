// Stand-in for the Cocos2d-x engine's Cocos2dxActivity: shows the view that onCreateView() makes and runs
// GL-thread work at once, as there is no renderer here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * GL work runs inline here; the engine queues it.
 */
public abstract class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
