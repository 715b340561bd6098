/* Stand-in for the offerwall SDK's start-up request: names the app, the user and the security token; send()
   makes it the SDK's current session, which offers.OfferLoader then opens the offer wall for
   (stubs/, not the real SDK). */
package requests;

import android.content.Context;
import android.util.Log;

public class AdRequestFactory {

    private static final String TAG = "OfferWall";
    private static AdRequestFactory session;

    private final String appId;
    private String userId;
    private String securityToken;

    private AdRequestFactory(String appId) {
        this.appId = appId;
    }

    public static AdRequestFactory create(String appId, Context context) {
        return new AdRequestFactory(appId);
    }

    public AdRequestFactory setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AdRequestFactory setSource(String securityToken) {
        this.securityToken = securityToken;
        return this;
    }

    public void send() {
        Log.i(TAG, "send: appId=" + appId + " userId=" + userId + " securityToken=" + securityToken);
        session = this;
    }

    /* SDK-internal: the app id of the current session (null before any send), read by offers.OfferLoader. */
    public static String sessionAppId() {
        return session == null ? null : session.appId;
    }

    /* SDK-internal: the user id of the current session, read by offers.OfferLoader. */
    public static String sessionUserId() {
        return session == null ? null : session.userId;
    }
}
