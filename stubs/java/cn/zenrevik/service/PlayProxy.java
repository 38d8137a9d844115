package cn.zenrevik.service;

import java.util.List;

import cn.zenrevik.base.bean.Music;
import cn.zenrevik.bean.BookBean;
import cn.zenrevik.bean.ChapterBean;
import event.EventCenter;
import event.EventType;
import playstate.PlayStateListener;

/**
 * Stand-in for the playback engine, which lies outside this app: it plays nothing, but keeps what
 * is current (a book chapter, or a track of a list or radio) and the status, and tells the
 * PLAY_STATE listeners of each status change.
 */
public class PlayProxy {

    public enum Status {
        STOP, BUFFERING, PLAYING, PAUSE, COMPLETE
    }

    public static final int TYPE_MUSIC = 1;
    public static final int TYPE_RADIO = 2;
    public static final int TYPE_BOOK = 4;

    private static final PlayProxy instance = new PlayProxy();

    private Status status = Status.STOP;
    private int type;
    private long listId;
    private Music music;
    private BookBean book;
    private ChapterBean chapter;

    public static PlayProxy getInstance() {
        return instance;
    }

    /** Plays chapters.get(index) of the book. */
    public void playChapter(BookBean book, List<ChapterBean> chapters, int index) {
        this.type = TYPE_BOOK;
        this.listId = book.mBookId;
        this.book = book;
        this.chapter = chapters.get(index);
        this.music = null;
        setStatus(Status.PLAYING);
    }

    /** Plays a track of the list (type TYPE_MUSIC) or radio (TYPE_RADIO) with id listId. */
    public void playMusic(int type, long listId, Music music) {
        this.type = type;
        this.listId = listId;
        this.music = music;
        this.book = null;
        this.chapter = null;
        setStatus(Status.PLAYING);
    }

    public void setStatus(Status status) {
        this.status = status;
        EventCenter.getInstance().notifyObservers(EventType.PLAY_STATE, new EventCenter.Caller<PlayStateListener>() {
            @Override
            public void call() {
                switch (status) {
                    case PLAYING:
                        ob.onPlayStart();
                        break;
                    case PAUSE:
                        ob.onPlayPause();
                        break;
                    case STOP:
                        ob.onPlayStop();
                        break;
                    case COMPLETE:
                        ob.onPlayComplete();
                        break;
                    default:
                        ob.onBufferingChanged(false);
                        break;
                }
            }
        });
    }

    public Status getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getListId() {
        return listId;
    }

    public Music getMusic() {
        return music;
    }

    public BookBean getBook() {
        return book;
    }

    public ChapterBean getChapter() {
        return chapter;
    }
}
