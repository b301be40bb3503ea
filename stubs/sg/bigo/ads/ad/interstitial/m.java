package sg.bigo.ads.ad.interstitial;

import android.app.Activity;

/**
 * Stand-in for the Bigo Ads SDK's interstitial screen (no registry serves that SDK): I is the
 * activity; g(layout) makes the content z and the countdown view B.
 */
public abstract class m {
    public final Activity I;
    public n z = null;
    public CountdownView B = null;

    protected m(Activity activity) {
        I = activity;
    }

    public abstract int R();

    public abstract boolean O();

    public void g(int layout) {
        z = new n();
        B = new CountdownView(I);
    }
}
