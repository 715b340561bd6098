/* Stand-in for the offerwall SDK's offer wall requester: for the current session (see
   requests.AdRequestFactory) it answers with an Intent that opens the offer wall, on the main looper
   (stubs/, not the real SDK). */
package offers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import requests.AdRequestFactory;

public class OfferLoader {

    private static final String TAG = "OfferWall";
    private static final String ACTION_SHOW = "offers.action.SHOW_OFFER_WALL";

    private final OfferLoadListener listener;

    private OfferLoader(OfferLoadListener listener) {
        this.listener = listener;
    }

    public static OfferLoader create(OfferLoadListener listener) {
        return new OfferLoader(listener);
    }

    public void start(Context context) {
        Log.i(TAG, "start");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String appId = AdRequestFactory.sessionAppId();
                if (appId == null || appId.isEmpty()) {
                    OfferError error = new OfferError(appId == null ? "no session: send a request first" : "empty app id");
                    Log.i(TAG, "onError: " + error.getDescription());
                    listener.onError(error);
                    return;
                }
                Intent intent = new Intent(ACTION_SHOW);
                intent.putExtra("app_id", appId);
                intent.putExtra("user_id", AdRequestFactory.sessionUserId());
                Log.i(TAG, "onIntent: " + intent + " appId=" + appId + " userId=" + AdRequestFactory.sessionUserId());
                listener.onIntent(intent);
            }
        });
    }
}
