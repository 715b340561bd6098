/* Stand-in for the Cocos2d-x engine's Cocos2dxActivity (stubs/, not the engine): the activity that hosts
 * the game. There is no GL thread here: runOnGLThread queues the task on the main looper. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    private final Handler glHandler = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
