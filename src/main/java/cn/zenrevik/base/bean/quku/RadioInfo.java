package cn.zenrevik.base.bean.quku;

/**
 * A radio station of the catalogue.
 */
public class RadioInfo {
    public long id;
    public String name;
    public String imageUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
