package cn.zenrevik.base.bean.quku;

/**
 * What every catalogue entry shown as a row has: id, name and image.
 */
public abstract class QukuItem {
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
