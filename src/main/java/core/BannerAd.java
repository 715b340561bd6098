package core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zensatec.prizes.master.R;

import adbase.AdViewHolderHost;
import app.ads.BannerAdInitializer;

// A banner on the game's root view, at the bottom or in the centre.
public class BannerAd {

    public enum Position {
        BOTTOM, CENTER
    }

    private final RelativeLayout root;
    private final View bannerView;
    private final Position position;
    private final AdViewHolderHost host;

    public BannerAd(Activity activity, RelativeLayout root, Position position) {
        this.root = root;
        this.position = position;
        this.bannerView = LayoutInflater.from(activity).inflate(R.layout.banner_ad, root, false);
        this.host = new AdViewHolderHost(position == Position.BOTTOM ? BannerAdInitializer.bottomBannerKey : BannerAdInitializer.centerBannerKey);
    }

    // Shows the banner and loads an ad into it; a shown banner stays as it is.
    public void onResume() {
        if (isActive()) {
            return;
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bannerView.getLayoutParams());
        if (position == Position.BOTTOM) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        root.addView(bannerView, lp);
        host.load(bannerView);
    }

    // Hides the banner and frees its ad.
    public void onDestroy() {
        host.recycle();
        root.removeView(bannerView);
    }

    public boolean isActive() {
        return bannerView.getParent() != null;
    }
}
