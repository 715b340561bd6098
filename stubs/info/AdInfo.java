/* Stand-in for the IronSource SDK's ad info: names the placement a rewarded video was shown for (stubs/, not the real SDK). */
package info;

public class AdInfo {

    private final String placement;

    public AdInfo(String placement) {
        this.placement = placement;
    }

    @Override
    public String toString() {
        return "placement " + placement;
    }
}
