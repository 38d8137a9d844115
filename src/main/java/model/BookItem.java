package model;

/**
 * A book as a catalogue list shows it; count is the number of books in the whole list.
 */
public class BookItem {
    private long id;
    private String title;
    private String image;
    private int type;
    private int count;

    public BookItem(long id, String title, String image, int type, int count) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.type = type;
        this.count = count;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /** 1 is a chapter book; other types are music. */
    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
