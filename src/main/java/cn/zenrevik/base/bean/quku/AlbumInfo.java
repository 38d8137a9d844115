package cn.zenrevik.base.bean.quku;

/**
 * An album of the catalogue; coverUrl, when set, is shown in place of imageUrl.
 */
public class AlbumInfo extends QukuItem {
    public String coverUrl;

    public String getCoverUrl() {
        return coverUrl;
    }
}
