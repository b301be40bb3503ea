package sg.bigo.ads.ad.interstitial;

/**
 * Stand-in for the Bigo Ads SDK's popup banner content (no registry serves that SDK): u.o is the
 * banner layout listener, x() the countdown in seconds.
 */
public class n {
    public static class Listeners {
        public sg.bigo.ads.ad.banner.c.a o = null;
    }

    public final Listeners u = new Listeners();

    public int x() {
        return 5;
    }
}
