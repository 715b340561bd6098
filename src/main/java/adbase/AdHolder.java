package adbase;

import android.view.View;

// The views of one banner slot, that an adapter fills with its ad.
public abstract class AdHolder {

    public View view;
    public Object adData;

    public AdHolder(AdViewHolderHost host, View view, boolean testMode) {
        this.view = view;
    }

    public abstract void initView();

    public View findViewById(int id) {
        return view.findViewById(id);
    }

    public void refreshVisibility() {
        view.setVisibility(View.VISIBLE);
    }

    public void recycle() {
        adData = null;
    }
}
