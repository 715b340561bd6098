/*
 * Base for one network's rewarded video. The constructor takes the unit id from getPlacementId,
 * and each notify method updates loaded and loading before passing the event to listener. listener
 * is package-private and is not assigned in this class, so it has to be set before any notify runs
 * or that call throws a NullPointerException.
 */
package mediation;

import android.app.Activity;

import dv.AppSettings;

// One network's rewarded video for one ad unit key; its events go to the listener that loads it.
public abstract class BaseAdapter {

    protected Activity context;
    public String unitKey;
    public String adUnitId;
    public String sessionAdUnitId;
    public String networkName;
    public boolean loaded;
    public boolean loading;
    BaseAdapterListener listener;

    public BaseAdapter(Activity activity, String unitKey) {
        this.context = activity;
        this.unitKey = unitKey;
        // Called from the constructor after unitKey is set but before subclass fields are
        // initialised, so getPlacementId may use unitKey but not the subclass's own fields.
        this.adUnitId = getPlacementId();
        // Starts equal to adUnitId; placementId returns this value, not adUnitId.
        this.sessionAdUnitId = adUnitId;
    }

    public abstract String getName();

    public abstract String getPlacementId();

    public abstract void showAd();

    public abstract boolean isAdLoaded();

    public void setTag(String tag) {
        // networkName is filled only here; VideoAd reports it to the game, so it is null until a
        // tag is set.
        networkName = tag;
    }

    public String placementId() {
        return sessionAdUnitId;
    }

    public String adFormat() {
        return "rewarded_video";
    }

    // Video ads load while the network is up (MainModule's network receiver keeps the flag).
    public boolean canLoad() {
        return AppSettings.networkAvailable;
    }

    /**
     * Marks a request as in flight; notifyLoaded or notifyError clears loading again.
     */
    public void loadAd() {
        loaded = false;
        loading = true;
    }

    protected void onLoadStarted() {
        listener.onAdRequested(this);
    }

    protected void notifyLoaded() {
        loaded = true;
        loading = false;
        listener.onAdReady(this);
    }

    protected void notifyError(int errorCode, String message) {
        loaded = false;
        loading = false;
        listener.onAdFailed(this, errorCode, message);
    }

    protected void notifyImpression() {
        listener.onAdShown(this);
    }

    protected void notifyClicked() {
        listener.onAdClicked(this);
    }

    protected void notifyCompleted() {
        listener.onAdRewarded(this);
    }

    protected void notifyClosed() {
        // Only loaded is cleared on close; loading keeps its value.
        loaded = false;
        listener.onAdClosed(this);
    }
}
