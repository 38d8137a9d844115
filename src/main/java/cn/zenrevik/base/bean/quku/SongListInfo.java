package cn.zenrevik.base.bean.quku;

/**
 * A song list of the catalogue; coverUrl, when set, is shown in place of the default imageUrl.
 */
public class SongListInfo {
    public long id;
    public String name;
    public String imageUrl;
    public String coverUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
