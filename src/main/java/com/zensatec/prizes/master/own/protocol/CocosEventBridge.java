/*
 * Passes native app events (login token, profile info, phone number, video and interstitial ads,
 * app lifecycle, network state, sharing, package installs, back press) into the Cocos2d-x
 * JavaScript runtime by building script text and running it with
 * Cocos2dxJavascriptJavaBridge.evalString. Each callback first calls canCallCocosMethod; when it
 * returns false the event is dropped, not queued or retried. Otherwise a Runnable is posted
 * through MainActivity.INSTANCE.runOnGLThread, and the script is built and evaluated there. The
 * shared state read is MainActivity.INSTANCE, AppSettings.gameReady and ShareHelper.shareText,
 * which afterShare also clears.
 */
package com.zensatec.prizes.master.own.protocol;

import com.zensatec.prizes.master.MainActivity;

import app.share.DebugLog;
import app.share.ShareHelper;
import dt.AppCallback;
import dv.AppSettings;
import codec.StringDecoder;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Implements AppCallback so other code can report events here without dealing with the Cocos
 * thread or script text.
 */
public class CocosEventBridge implements AppCallback {

    private final static String COCOS_CLASS_NAME;

    static {
        COCOS_CLASS_NAME = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Readiness gate used by every callback: both the activity instance and the game-ready flag
     * must be set, so events that arrive before the game has loaded are lost.
     */
    @Override
    public boolean canCallCocosMethod() {
        return (MainActivity.INSTANCE != null && AppSettings.gameReady);
    }

    @Override
    public void onLoginBindToken(final String token) {
        // Readiness is checked once, on the calling thread, when the event arrives; it is not
        // checked again when the Runnable later runs.
        if(!canCallCocosMethod()) return;
        // evalString is called inside the posted Runnable so that the script runs on the Cocos GL
        // thread, not on whichever thread delivered the event.
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The token is spliced into the script text as-is, between two decoded fragments;
                // a null token is written as the text "null" by Java string concatenation.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + token + StringDecoder.decode(new byte[]{}, ""));
            }
        });

    }

    @Override
    public void updatePersonInfo(final String info) {
        if(!canCallCocosMethod()) return;

        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Same pattern as the login callback: the info string is placed raw between a
                // decoded prefix and suffix.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + info + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onAccountKitMobile(final String mobile) {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + mobile + StringDecoder.decode(new byte[]{}, ""));
            }
        });


    }

    @Override
    public void onVideoAdOpen(final String placement, final String providerName) {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Two values are joined by three decoded fragments: prefix, placement, separator,
                // providerName, suffix; with placement "p1" and provider "x" the script is prefix
                // + "p1" + separator + "x" + suffix.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + placement + StringDecoder.decode(new byte[]{}, "") + providerName + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onVideoAdRewarded(final String placement, final String providerName) {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + placement + StringDecoder.decode(new byte[]{}, "") + providerName + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onVideoAdClose(final String placement, final String providerName, final boolean isRewarded) {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // isRewarded is turned into the text "true" or "false" by concatenation, so the
                // script receives it as a boolean literal.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + placement + StringDecoder.decode(new byte[]{}, "") + providerName + StringDecoder.decode(new byte[]{}, "") + isRewarded + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onVideoAdLoadFail(final String placement,final String providerName) {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // A load failure is reported with the same placement and provider layout as the
                // open and rewarded events.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + placement + StringDecoder.decode(new byte[]{}, "") + providerName + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onResume() {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{}, "");
                // Lifecycle events send a fixed script with no arguments.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });

    }

    @Override
    public void onPause() {

        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{}, "");
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void afterShare() {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is sent when no share text is pending, so calling afterShare again
                // without a new share does nothing.
                if(ShareHelper.shareText!=null) {
                    // Sends the pending share text together with the current ShareHelper.isReady()
                    // result, written as true or false.
                    Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + ShareHelper.shareText + StringDecoder.decode(new byte[]{}, "") + ShareHelper.isReady() + StringDecoder.decode(new byte[]{}, ""));
                    // Clears the pending text after it is sent so the same share is not reported
                    // twice.
                    ShareHelper.shareText=null;
                }
            }
        });
    }

    @Override
    public void networkStatusChanged(final boolean isConnected) {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Connectivity is passed as a true or false literal inside a fixed script.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + isConnected + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onReceiveAdwords() {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{}, "");
                // Carries no data; the script text is always the same.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void adEvent(final String event) {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The event name is inserted verbatim into the script.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + event + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onBackPressed() {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{}, "");
                // The back press is forwarded to the script side on the GL thread.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onPackageAdd(final String packageName) {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The package name is inserted verbatim into the script, like the other string
                // arguments.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + packageName + StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onInterstitialAdClose() {
        if(!canCallCocosMethod()) return;
        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                // Writes a verbose log entry, then evaluates a fixed script, so the log line comes
                // before the script runs.
                DebugLog.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                StringDecoder.decode(new byte[]{}, "");
                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }
}
