package com.zensatec.prizes.master.game.rename;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.MainModule;

public class MasterPackageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // the network receiver's broadcast matches this filter too, and carries no package
        if (intent.getData() != null) {
            MainModule.callback.onPackageAdd(intent.getData().getSchemeSpecificPart());
        }
    }
}
