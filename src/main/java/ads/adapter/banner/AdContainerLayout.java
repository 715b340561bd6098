/*
 * FrameLayout subtype that BannerHolder casts its unified ad container view to.
 */
package ads.adapter.banner;

import android.widget.FrameLayout;

public class AdContainerLayout extends FrameLayout {

    protected AdContainerLayout() {
        super(null);
    }
}
