package sg.bigo.ads.ad.interstitial;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Bigo Ads SDK's countdown view (no registry serves that SDK): a plain view that
 * keeps its settings.
 */
public class CountdownView extends View {
    public boolean showCloseButtonInCountdown = true;
    public boolean takeoverTickEvent = true;
    public int countdownSeconds = 0;

    public CountdownView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setShowCloseButtonInCountdown(boolean show) {
        showCloseButtonInCountdown = show;
    }

    public void setTakeoverTickEvent(boolean takeover) {
        takeoverTickEvent = takeover;
    }

    public void a(int seconds, Runnable onEnd) {
        countdownSeconds = seconds;
    }
}
