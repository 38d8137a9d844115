/*
 * Immutable holder of one banner page's width, height, outer margin and spacing between pages, all
 * fixed at construction.
 */
package config;

/**
 * Banner page geometry in pixels.
 */
public class AdConfig {
    private final int pageWidth;
    private final int pageHeight;
    private final int pageMargin;
    private final int pageSpacing;

    /**
     * No argument is checked, so zero or negative sizes are kept as given.
     */
    public AdConfig(int pageWidth, int pageHeight, int pageMargin, int pageSpacing) {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.pageMargin = pageMargin;
        this.pageSpacing = pageSpacing;
    }

    public int getPageWidth() {
        return pageWidth;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    public int getPageMargin() {
        return pageMargin;
    }

    public int getPageSpacing() {
        return pageSpacing;
    }
}
