package sg.bigo.ads;

/**
 * Stand-in for the Bigo Ads SDK's resource ids (no registry serves that SDK).
 */
public final class R {
    public static final class layout {
        public static final int bigo_ad_activity_popup_banner = 0x7f0b0001;
    }
}
