/*
 * Checks, on a Robolectric Activity, what g(R()) leaves in b's fields and the margins that a(top,
 * width) gives B.
 */
package sg.bigo.ads.ad.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sg.bigo.ads.common.utils.e;

@RunWith(RobolectricTestRunner.class)
public class bTest {

    @Test
    public void linksItselfAndPlacesTheCountdownTopRight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        b banner = new b(activity);
        banner.g(banner.R());
        assertSame(banner, banner.z.u.o);
        assertFalse(banner.B.showCloseButtonInCountdown);
        assertFalse(banner.B.takeoverTickEvent);
        assertEquals(banner.z.x(), banner.B.countdownSeconds);

        // B is measured at exactly 300 by 300 px, so the margin arithmetic below uses a known
        // width.
        int size = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        banner.B.measure(size, size);
        int dp10 = e.a(activity, 10);
        // With top 50 and width 1080, B sits dp10 below the top and dp10 in from the right edge:
        // its left margin is 1080 − 300 − dp10, and its start margin is the same.
        banner.a(50, 1080);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.B.getLayoutParams();
        assertEquals(50 + dp10, params.topMargin);
        assertEquals(1080 - 300 - dp10, params.leftMargin);
        assertEquals(1080 - 300 - dp10, params.getMarginStart());
        // With width 200, the same formula gives 200 − 300 − dp10, which is below zero; both
        // margins are expected to be 0 instead.
        banner.a(50, 200);
        params = (RelativeLayout.LayoutParams) banner.B.getLayoutParams();
        assertEquals(0, params.leftMargin);
        assertEquals(0, params.getMarginStart());
    }
}
