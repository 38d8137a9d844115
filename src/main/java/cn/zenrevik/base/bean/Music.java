package cn.zenrevik.base.bean;

/**
 * A track; vipType 0 is free to all.
 */
public class Music {
    public long rid;
    public String name;
    public String artist;
    public String imageUrl;
    public String source;
    public int vipType;

    public int getVipType() {
        return vipType;
    }
}
