/*
 * A Cocos2d-x activity that replaces its content with an empty RelativeLayout, exposed through
 * getRootView, and publishes itself in INSTANCE. It passes its lifecycle events, activity results
 * and back presses on to MainModule.
 */
package com.zensatec.prizes.master;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.zensatec.prizes.master.own.protocol.CocosEventBridge;

import org.cocos2dx.lib.Cocos2dxActivity;

import app.core.MainModule;

public class MainActivity extends Cocos2dxActivity {

    public static MainActivity INSTANCE;
    private RelativeLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = new RelativeLayout(this);
        setContentView(rootView);
        INSTANCE = this;
        // MainModule starts after INSTANCE is set, so the code it runs can already read INSTANCE.
        MainModule.getInstance().start(this, new CocosEventBridge());
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainModule.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainModule.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        // MainModule is torn down before super.onDestroy, while the activity is still whole.
        MainModule.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainModule.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so only MainModule's callback decides what Back does.
        MainModule.callback.onBackPressed();
    }
}
