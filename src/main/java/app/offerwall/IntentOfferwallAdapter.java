/*
 * Opens an offerwall through an Intent. onLoad first sends a request built from the offerwall app
 * id, the user id and the security token. It then starts an OfferLoader, whose listener launches
 * the Intent it returns, or logs the error. Either way it dismisses the base class loading dialog,
 * which this adapter itself never opens.
 */
package app.offerwall;

import android.app.Activity;
import android.content.Intent;

import offers.OfferError;
import offers.OfferLoadListener;
import offers.OfferLoader;
import app.ads.AdKeys;
import dv.AppSettings;
import codec.StringDecoder;
import logging.Log2;
import requests.AdRequestFactory;

public class IntentOfferwallAdapter extends OfferwallBase {

    public IntentOfferwallAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        AdRequestFactory
                .create(AdKeys.offerwallAppId, activity)
                .setUserId(AppSettings.userId)
                .setSource(AdKeys.offerwallSecurityToken)
                .send();
        OfferLoader.create(new OfferLoadListener() {
            @Override
            public void onIntent(Intent intent) {
                // The offer Activity is started before the dialog is dismissed.
                activity.startActivity(intent);
                dismissDialog();
                Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onError(OfferError error) {
                dismissDialog();
                // The loader's error description is appended to the log text.
                Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getDescription());
            }
        }).start(activity);
    }
}
