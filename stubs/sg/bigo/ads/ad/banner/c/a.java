package sg.bigo.ads.ad.banner.c;

/**
 * Stand-in for the Bigo Ads SDK's banner layout listener (no registry serves that SDK): told the
 * banner's measured height and the container's width.
 */
public interface a {
    void a(int measuredHeight, int containerWidth);
}
