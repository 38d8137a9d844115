package cn.zenrevik.base.bean.vinylquku;

/**
 * A vinyl album; a free one is marked by an icon before its title.
 */
public class VinylAlbumInfo {
    public String title;
    public String imageUrl;
    public boolean free;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isFree() {
        return free;
    }
}
