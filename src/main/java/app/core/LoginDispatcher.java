package app.core;

import android.app.Activity;

import codec.StringDecoder;
import app.offerwall.IntentOfferwallAdapter;
import app.offerwall.SupersonicOfferwallAdapter;
import app.offerwall.TapjoyOfferwallAdapter;

public class LoginDispatcher {

	private IntentOfferwallAdapter phoneHandler;
	private SupersonicOfferwallAdapter emailHandler;
	private TapjoyOfferwallAdapter guestHandler;

	public LoginDispatcher(Activity ctx) {
		phoneHandler = new IntentOfferwallAdapter(ctx);
		emailHandler = new SupersonicOfferwallAdapter(ctx);
		guestHandler = new TapjoyOfferwallAdapter(ctx);
	}

	// Loads the handler that matches the given key; other keys do nothing.
	public void dispatch(String arg) {
		if (arg.equals(StringDecoder.decode(new byte[]{}, ""))) {
			phoneHandler.onLoad();
		} else if (arg.equals(StringDecoder.decode(new byte[]{}, ""))) {
			emailHandler.onLoad();
		} else if (arg.equals(StringDecoder.decode(new byte[]{}, ""))) {
			guestHandler.onLoad();
		}
	}
}
