package sg.bigo.ads.common.utils;

import android.content.Context;

/**
 * Stand-in for the Bigo Ads SDK's size helper (no registry serves that SDK).
 */
public class e {
    // dp -> px
    public static int a(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
