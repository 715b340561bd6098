package interstitial;

import android.content.Context;

import java.util.Map;

import app.share.DebugLog;

// One network's interstitial for one ad unit key; its events go to the store.
public abstract class AdProvider {

    protected Context mContext;
    protected String adUnitId;
    protected boolean loaded;
    protected boolean disabled;
    private final String unitKey;

    public AdProvider(Context context, String unitKey) {
        this.mContext = context;
        this.unitKey = unitKey;
        this.adUnitId = getIdMap().get(unitKey);
    }

    protected abstract void clearData();

    protected abstract Map<String, String> getIdMap();

    public abstract String getName();

    protected abstract boolean isReady();

    // Shows the loaded ad; false when there was none to show.
    protected abstract boolean show();

    // Whether to ask the network's own ad: only once it told us it loaded.
    protected boolean shouldCheckAd() {
        return loaded;
    }

    public void loadAd() {
        loaded = false;
    }

    public void recycle() {
        disabled = true;
        loaded = false;
        clearData();
    }

    public String getUnitId() {
        return adUnitId;
    }

    public String getFormat() {
        return "interstitial";
    }

    protected void notifyLoadStarted() {
        InterstitialStore.onRequested(this);
    }

    protected void notifyLoaded() {
        loaded = true;
        InterstitialStore.onLoaded(this);
    }

    protected void notifyLoadFailed() {
        loaded = false;
        InterstitialStore.onFailed(this, unitKey);
    }

    protected void notifyOpened() {
        InterstitialStore.onOpened(this);
    }

    protected void notifyClosed() {
        loaded = false;
        InterstitialStore.onClosed(this);
    }

    protected void notifyClicked() {
        DebugLog.v(getName(), unitKey);
    }
}
