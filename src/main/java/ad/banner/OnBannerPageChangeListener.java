package ad.banner;

/**
 * Told the index of each new page a banner settles on.
 */
public interface OnBannerPageChangeListener {
    void onPageChanged(int index);
}
