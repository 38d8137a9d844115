package cn.zenrevik.bean;

/**
 * A book of the catalogue: id, names, description, chapter count and the source paths of a play.
 */
public class BookBean {
    public long mBookId;
    public String mTitle;
    public String mName;
    public String desc;
    public String mImgUrl;
    public int mCount;
    public String psrc;
    public String lsrc;
}
