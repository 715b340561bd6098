/*
 * Base for one network's banner. The constructor looks up the network's unit id for the key in
 * getIdMap, and loadBanner stores the host's listener, which notifyLoaded, notifyLoadFailed and
 * notifyClicked then report through. recycle clears that listener, so any notification after
 * recycle is silently dropped.
 */
package adbase;

import android.content.Context;

import java.util.Map;

// One network's banner for one ad unit key; it tells its host the load's outcome and clicks.
public abstract class BaseAdapter {

    protected Context mContext;
    protected String adUnitId;
    protected String adSizeName = "";
    private AdLoadListener loadListener;

    public BaseAdapter(Context context, String unitKey) {
        this.mContext = context;
        // Runs from the constructor, before subclass fields are initialised, so getIdMap must not
        // depend on them; a key missing from the map leaves adUnitId null.
        this.adUnitId = getIdMap().get(unitKey);
    }

    public abstract String getName();

    protected abstract Map<String, String> getIdMap();

    public abstract void setupHolder(AdHolder holder);

    public void bindHolder(AdHolder holder) {
        // By default the holder's data is this adapter itself.
        holder.adData = this;
    }

    public void loadBanner(AdLoadListener listener) {
        loadListener = listener;
    }

    protected void notifyLoaded() {
        if (loadListener != null) {
            loadListener.onAdLoaded(this);
        }
    }

    protected void notifyLoadFailed(int errorCode, String message) {
        if (loadListener != null) {
            loadListener.onAdFailed(this, errorCode, message);
        }
    }

    protected void notifyClicked(Object data) {
        if (loadListener != null) {
            loadListener.onAdClicked(this, data);
        }
    }

    public void recycle() {
        loadListener = null;
    }

    public String getFormat() {
        return "banner";
    }

    public String getUnitId() {
        return adUnitId;
    }
}
