package com.zensatec.prizes.master;

import android.os.Looper;

import com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

import dv.AppSettings;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The app started in Robolectric as the launcher starts it; what the game and the stand-ins are told is read from the log. */
public abstract class GameHost {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() {
        AppSettings.gameReady = false; // as at a process start: the game is not up yet
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Runs what the main looper has due, delayed tasks included (the host's clock moves on). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** The game says it is up: from then on the app's callbacks reach it. */
    protected static void gameReady() {
        CocosNativeCallAndroid.master_directorInitSuccess_master();
        idle();
    }

    /** The scripts the app sent the game, in order. */
    protected static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (String line : logs("Cocos2dx")) {
            scripts.add(line.substring("evalString: ".length()));
        }
        return scripts;
    }

    /** The messages a stand-in logged under its tag, in order. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
