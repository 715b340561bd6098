package interstitial;

import android.content.Context;

public abstract class AdProviderFactory {
    // The interstitial provider of a network id, or null for a network it does not know.
    public abstract AdProvider create(Context context, int network, String unitKey);
}
