/* Stand-in for the Cocos2d-x engine's Cocos2dxJavascriptJavaBridge (stubs/, not the engine): the game would
 * run the script; here it is printed on standard output and logged, so runs and tests read what the app sent. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        System.out.println("evalString: " + script);
        Log.i("Cocos2dx", "evalString: " + script);
    }
}
