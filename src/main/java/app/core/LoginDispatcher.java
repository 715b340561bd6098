/*
 * Builds three offerwall adapters for one Activity and, on each dispatch, loads the one whose
 * decoded key matches the placement string.
 */
package app.core;

import android.app.Activity;

import codec.StringDecoder;
import app.offerwall.IntentOfferwallAdapter;
import app.offerwall.SupersonicOfferwallAdapter;
import app.offerwall.TapjoyOfferwallAdapter;

public class LoginDispatcher {

	private IntentOfferwallAdapter intentOfferwall;
	private SupersonicOfferwallAdapter supersonicOfferwall;
	private TapjoyOfferwallAdapter tapjoyOfferwall;

	public LoginDispatcher(Activity activity) {
		intentOfferwall = new IntentOfferwallAdapter(activity);
		supersonicOfferwall = new SupersonicOfferwallAdapter(activity);
		tapjoyOfferwall = new TapjoyOfferwallAdapter(activity);
	}

	// Loads the offerwall that matches the given placement; other placements do nothing.
	public void dispatch(String placement) {
		// Branches are tested in order, so if two decoded keys were equal, only the first adapter
		// would load. A null placement throws NullPointerException, because equals is called on
		// it.
		if (placement.equals(StringDecoder.decode(new byte[]{}, ""))) {
			intentOfferwall.onLoad();
		} else if (placement.equals(StringDecoder.decode(new byte[]{}, ""))) {
			supersonicOfferwall.onLoad();
		} else if (placement.equals(StringDecoder.decode(new byte[]{}, ""))) {
			tapjoyOfferwall.onLoad();
		}
	}
}
