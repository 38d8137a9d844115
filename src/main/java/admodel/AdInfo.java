package admodel;

/**
 * One ad: its picture, the page its click opens and the content cached once it was shown.
 */
public class AdInfo {
    public String pic;
    public String skipUrl;
    public String content;
}
