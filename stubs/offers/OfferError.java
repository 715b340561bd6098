/* Stand-in for the offerwall SDK's request error (stubs/, not the real SDK). */
package offers;

public class OfferError {

    private final String description;

    OfferError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
