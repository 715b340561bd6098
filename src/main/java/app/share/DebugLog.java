/*
 * Static wrappers over android.util.Log that write only while DEBUG is true. v(msg) uses TAG,
 * while d(msg) and e(msg) pass an empty tag; verbose and error just forward to v and e.
 */
package app.share;

import android.util.Log;

import codec.StringDecoder;

public class DebugLog {
	/**
	 * A static boolean with no initializer, so it starts false.
	 */
	private static boolean DEBUG;
	
	private static String TAG = StringDecoder.decode(new byte[]{}, "");

	public static void v(String msg) {
		if (DEBUG) {
			Log.v(TAG, msg);
		}
	}

	public static void v(String tag, String msg) {
		if (DEBUG) {
			Log.v(tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void d(String msg) {
		if (DEBUG) {
			Log.d("", msg);
		}
	}

	public static void e(String msg) {
		if (DEBUG) {
			Log.e("", msg);
		}
	}

	public static void e(String tag, String msg) {
		if (DEBUG) {
			Log.e(tag, msg);
		}
	}

	public static void verbose(String msg) {
		v(msg);
	}

	public static void verbose(String tag, String msg) {
		v(tag, msg);
	}

	public static void error(String msg) {
		e(msg);
	}

	public static void error(String tag, String msg) {
		e(tag, msg);
	}

}
