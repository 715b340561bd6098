/*
 * Static argument checks: checkTrue throws AssertionError when its condition is false, and
 * checkNotNull throws IllegalArgumentException on null or else returns its argument.
 */
package app.net;

class Preconditions {

	public static void checkTrue(boolean exp, String errorMessage) {
		if (!exp) throw new AssertionError(errorMessage);
	}

	public static <T> T checkNotNull(T ref, String errorMessage) {
		if (ref == null) {
			throw new IllegalArgumentException(String.format("%s should not be null!", errorMessage));
		}
		return ref;
	}

}
