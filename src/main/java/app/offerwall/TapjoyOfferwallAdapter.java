/*
 * Shows a Tapjoy offerwall placement. The constructor sets the user id and connects asynchronously
 * with the application and a table of connect flags, one of which carries the user id; the connect
 * result is only logged. onLoad works only once Tapjoy reports a connection: it refreshes the user
 * id, opens the loading dialog and requests a placement. The placement listener shows content on
 * success and dismisses the dialog on failure, show or dismiss. After a dismiss it registers an
 * earned-currency listener and queries the balance, and both handlers are empty.
 */
package app.offerwall;

import android.app.Activity;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import dv.AppSettings;
import codec.StringDecoder;
import logging.Log2;

public class TapjoyOfferwallAdapter extends OfferwallBase {

    private static final String TAG;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    public TapjoyOfferwallAdapter(Activity activity) {
        super(activity);

        // Hashtable rejects null values, so a null AppSettings.userId throws NullPointerException
        // at the put below.
        Hashtable<String, Object> connectFlags = new Hashtable<>();
        connectFlags.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        connectFlags.put(StringDecoder.decode(new byte[]{}, ""), AppSettings.userId);
        Tapjoy.setUserID(AppSettings.userId);
        // Connecting is asynchronous. A call to onLoad before it succeeds finds isConnected false
        // and does nothing.
        Tapjoy.connect(activity.getApplication(), StringDecoder.decode(new byte[]{}, ""), connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onConnectFailure() {
                Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }
        });

    }

    @Override
    public void onLoad() {
        super.onLoad();
        // When not connected, no dialog opens, nothing is shown and no retry is scheduled.
        if (Tapjoy.isConnected()) {
            Tapjoy.setUserID(AppSettings.userId);
            openDialog();
            requestPlacement();
        }
    }

    private void requestPlacement() {
        // Each load builds a new placement and listener, held only in this local variable.
        TJPlacement videoPlacement = Tapjoy.getPlacement(StringDecoder.decode(new byte[]{}, ""), new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement tjPlacement) {
                // Display is asked for as soon as the request succeeds. The dialog stays open
                // until onContentShow or onContentDismiss.
                tjPlacement.showContent();
                Log2.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                // A failed request only closes the dialog and logs; nothing is reported to the
                // caller.
                dismissDialog();
                Log2.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

            }

            @Override
            public void onContentReady(TJPlacement tjPlacement) {
                // Only logged, because showContent was already called in onRequestSuccess.
                Log2.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onContentShow(TJPlacement tjPlacement) {
                dismissDialog();
                Log2.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onContentDismiss(TJPlacement tjPlacement) {
                dismissDialog();
                Log2.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // A new earned-currency listener is registered on every dismissal. Its handler is
                // empty, so earned amounts are discarded.
                Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {

                    @Override
                    public void onEarnedCurrency(String currencyName, int amount) {

                    }
                });
                // The balance is queried after each dismissal, but both the response and the
                // failure are ignored.
                Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {

                    @Override
                    public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
                    }

                    @Override
                    public void onGetCurrencyBalanceResponseFailure(String error) {
                    }
                });
            }

            @Override
            public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) {
                // Purchase requests from the placement are only logged.
                Log2.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {
                // Reward requests are only logged; no item or quantity is granted here.
                Log2.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }
        });
        // Starts the asynchronous request; its results arrive in the listener above.
        videoPlacement.requestContent();
    }

}
