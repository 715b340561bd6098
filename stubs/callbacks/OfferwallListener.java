/* Stand-in for the IronSource SDK's offerwall listener (stubs/, not the real SDK). */
package callbacks;

import errors.AdErrorInfo;

public interface OfferwallListener {

    void onOfferwallAvailable(boolean available);

    void onOfferwallOpened();

    void onOfferwallShowFailed(AdErrorInfo adErrorInfo);

    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOfferwallCreditsFailed(AdErrorInfo adErrorInfo);

    void onOfferwallClosed();
}
