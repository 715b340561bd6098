/* Stand-in for the IronSource SDK's error type: the code and message of a refused load or a failed show (stubs/, not the real SDK). */
package errors;

public class AdErrorInfo {

    private final int errorCode;
    private final String errorMessage;

    public AdErrorInfo(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + " " + errorMessage;
    }
}
