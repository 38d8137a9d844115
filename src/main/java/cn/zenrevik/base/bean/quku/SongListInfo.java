package cn.zenrevik.base.bean.quku;

/**
 * A song list of the catalogue; coverUrl, when set, is shown in place of the default imageUrl.
 */
public class SongListInfo extends QukuItem {
    public String coverUrl;

    public String getCoverUrl() {
        return coverUrl;
    }
}
