/*
 * Drives the ironSource/Supersonic offerwall through InterstitialManager. The constructor
 * configures the manager, turns off client-side callbacks, sets the user id, initialises the
 * offerwall ad type and registers this object as the listener, so every callback arrives here.
 * onLoad shows the offerwall only when it is already available, and opens the loading dialog
 * first. Each callback dismisses that dialog, except onOfferwallAvailable(false) and the credit
 * callbacks' bookkeeping.
 */
package app.offerwall;

import android.app.Activity;

import com.ironsource.adapters.supersonicads.SupersonicConfig;

import adsdk.InterstitialManager;

import callbacks.OfferwallListener;

import errors.AdErrorInfo;

import dv.AppSettings;

import codec.StringDecoder;

import logging.Log2;

public class SupersonicOfferwallAdapter extends OfferwallBase implements OfferwallListener {

    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    public SupersonicOfferwallAdapter(Activity activity) {
        super(activity);
        InterstitialManager.configure(activity, true);
        SupersonicConfig.getConfigObj().setClientSideCallbacks(false);
        // The user id is set here before init and again in onLoad, so a later change to
        // AppSettings.userId is picked up.
        InterstitialManager.setUserId(AppSettings.userId);
        InterstitialManager.init(activity, StringDecoder.decode(new byte[]{}, ""), InterstitialManager.AdType.OFFERWALL);
        // Registered last, after init, with this adapter as the single offerwall listener.
        InterstitialManager.setOfferwallListener(this);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        InterstitialManager.setUserId(AppSettings.userId);
        // When the offerwall is not available, no dialog is opened, nothing is shown and nothing
        // is reported.
        if (InterstitialManager.isOfferwallAvailable()) {
            openDialog();
            InterstitialManager.showOfferwall();
        }
    }

    @Override
    public void onOfferwallAvailable(boolean available) {
        if (available) {
            // An unavailable report leaves any open dialog as it is.
            dismissDialog();
        }
    }

    @Override
    public void onOfferwallOpened() {
        dismissDialog();
    }

    @Override
    public void onOfferwallShowFailed(AdErrorInfo adErrorInfo) {
        //close dialog...
        dismissDialog();
        // The SDK error message is appended to the log text.
        Log2.v(TAG, StringDecoder.decode(new byte[]{}, "") + adErrorInfo.getErrorMessage());
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        dismissDialog();
        // Returns true for every credit event without reading credits or totalCredits.
        return true;
    }

    @Override
    public void onGetOfferwallCreditsFailed(AdErrorInfo adErrorInfo) {
        Log2.v(TAG, StringDecoder.decode(new byte[]{}, "") + adErrorInfo.getErrorMessage());
        dismissDialog();
    }

    @Override
    public void onOfferwallClosed() {
        dismissDialog();
    }
}
