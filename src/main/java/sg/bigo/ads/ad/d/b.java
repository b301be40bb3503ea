/*
 * A popup-banner screen built on the interstitial base m, with its own layout resource, and O()
 * returns true. In g, after the base class applies the layout, it registers itself on z's inner u
 * object and sets up B through its setters and B.a. Through the sg.bigo.ads.ad.banner.c.a callback
 * a(int, int), it places B below a measured height, offset from the container's right side.
 */
package sg.bigo.ads.ad.d;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.interstitial.m;
import sg.bigo.ads.ad.interstitial.n;

public class b extends m implements sg.bigo.ads.ad.banner.c.a {

    protected b(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public final int R() {
        return R.layout.bigo_ad_activity_popup_banner;
    }

    @Override
    public final boolean O() {
        return true;
    }

    @Override
    public final void g(@LayoutRes int layout) {
        super.g(layout);
        if (z != null) {
            ((n)z).u.o = this;
            // B is set up only when it exists: both setters get false, then B.a gets z.x().
            if (B != null) {
                B.setShowCloseButtonInCountdown(false);
                B.setTakeoverTickEvent(false);
                B.a(z.x(), null);
            }
        }
    }

    @Override
    public final void a(int measuredHeight, int containerWidth) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.topMargin = measuredHeight + sg.bigo.ads.common.utils.e.a(I, 10);
        // The left offset is container width minus B's width minus the same gap, clamped at 0;
        // e.g. 1080 - 300 - 30 = 750, while a B wider than the space gets 0.
        layoutParams.leftMargin = Math.max(
                containerWidth - B.getMeasuredWidth() - sg.bigo.ads.common.utils.e.a(I, 10),
                0
        );
        // The start margin gets the same value, so B ends up in the same place whichever margin
        // the layout direction uses.
        layoutParams.setMarginStart(Math.max(
                containerWidth - B.getMeasuredWidth() - sg.bigo.ads.common.utils.e.a(I, 10),
                0
        ));
        B.setLayoutParams(layoutParams);
    }
}
