package ads.adapter.interstitial;

import android.content.Context;
import android.text.TextUtils;

import manager.InterstitialManager;

import listener.InterstitialListener;

import aderror.AdErrorInfo;

import decoder.StringDecoder;

import logging.Log2;

import app.ads.AdSdkInitializer;

import provider.AdProvider;

import java.util.Map;

public class InterstitialAdapter extends AdProvider {

    /**
     * LOG TAG
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public InterstitialAdapter(Context context, String adUnit){
        super(context, adUnit);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    protected boolean show() {
        if(InterstitialManager.isReady()) {
            InterstitialManager.showAd(adUnitId);
            return true;
        }

        // show failed, reset loading status and restart
        InterstitialManager.reset();
        requestAd();

        return false;
    }

    @Override
    protected Map<String, String> getExtraParams() {
        return AdSdkInitializer.adLabels;
    }

    @Override
    protected boolean isAdAvailable() {
        return InterstitialManager.isReady();
    }

    @Override
    public void loadAd(){
        if(isAdAvailable()){
            notifyAdLoaded();
            return ;
        }
        super.loadAd();
        if(TextUtils.isEmpty(adUnitId)){
            return ;
        }

        // setup listener
        InterstitialManager.addListener(new InterstitialListener() {
            @Override
            public void onLoaded() {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                InterstitialAdapter.this.notifyAdLoaded();
            }

            @Override
            public void onLoadFailed(AdErrorInfo errorinfo) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                InterstitialAdapter.this.notifyAdFailed();
            }

            @Override
            public void onOpened() {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                InterstitialAdapter.this.notifyAdOpened();
            }

            @Override
            public void onClosed() {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                InterstitialAdapter.this.notifyAdClosed();
                InterstitialManager.reset();
                InterstitialAdapter.this.requestAd();
            }

            @Override
            public void onShowFailed(AdErrorInfo errorinfo) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                InterstitialAdapter.this.notifyAdFailed();
            }

            @Override
            public void onInterstitialAdClicked() {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                InterstitialAdapter.this.notifyAdClicked();
            }

            @Override
            public void onImpression(){
            }
        });

        // try reload
        InterstitialManager.reset();
        requestAd();
    }

    @Override
    protected void clearData() {
    }

    private InterstitialListener callback = new InterstitialListener() {
        @Override
        public void onLoaded() {
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            InterstitialAdapter.this.notifyAdLoaded();

        }

        @Override
        public void onLoadFailed(AdErrorInfo errorinfo) {
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            InterstitialAdapter.this.notifyAdFailed();
        }

        @Override
        public void onOpened() {
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            InterstitialAdapter.this.notifyAdOpened();
        }

        @Override
        public void onClosed() {
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            InterstitialAdapter.this.notifyAdClosed();
            InterstitialManager.reset();
            InterstitialAdapter.this.requestAd();
        }

        @Override
        public void onShowFailed(AdErrorInfo errorinfo) {
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            InterstitialAdapter.this.notifyAdFailed();
        }

        @Override
        public void onInterstitialAdClicked() {
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            InterstitialAdapter.this.notifyAdClicked();
        }

        @Override
        public void onImpression(){
        }
    };

}
