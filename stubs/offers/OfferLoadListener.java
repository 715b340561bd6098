/* Stand-in for the offerwall SDK's request callback: the Intent that opens the offer wall, or the error
   (stubs/, not the real SDK). */
package offers;

import android.content.Intent;

public interface OfferLoadListener {

    void onIntent(Intent intent);

    void onError(OfferError error);
}
