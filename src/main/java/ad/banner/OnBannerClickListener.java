package ad.banner;

/**
 * Told the position of a clicked banner page.
 */
public interface OnBannerClickListener {
    void onItemClick(int position);
}
