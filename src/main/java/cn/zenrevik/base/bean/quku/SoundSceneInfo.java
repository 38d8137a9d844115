package cn.zenrevik.base.bean.quku;

/**
 * A relaxing sound scene: title, detail line, landscape and portrait images and whether it is free.
 */
public class SoundSceneInfo {
    public String title;
    public String detail;
    public String imageUrl;
    public String verticalImageUrl;
    public boolean free;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVerticalImageUrl() {
        return verticalImageUrl;
    }

    public boolean isFree() {
        return free;
    }
}
