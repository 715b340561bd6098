/*
 * Base for the offerwall adapters. It keeps the host activity and a single loading dialog that
 * subclasses open before showing an offerwall and dismiss from their callbacks. onLoad is an empty
 * hook that subclasses call through super.
 */
package app.offerwall;

import android.app.Activity;
import android.app.Dialog;

import app.share.UiUtils;

public abstract class OfferwallBase {

    public Activity activity;
    private Dialog mDialog;

    public OfferwallBase(Activity activity) {
        this.activity = activity;
    }

    public void onLoad() {

    }

    public void openDialog() {
        // Each call replaces the stored dialog, so only the latest one can be dismissed.
        mDialog = createDialog();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            try {
                // Any exception from dismiss is swallowed. mDialog is never cleared, so later
                // calls dismiss the same dialog again.
                mDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    private Dialog createDialog() {
        return UiUtils.createLoadingDialog(activity);
    }
}
