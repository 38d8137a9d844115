package cn.zenrevik.base.bean.vinylquku;

import cn.zenrevik.base.bean.Music;

/**
 * A track of a vinyl album: the Music, its file size in bytes and its duration in seconds, as text.
 */
public class VinylMusicInfo {
    public Music music;
    public String fileSize;
    public String duration;

    public Music getMusic() {
        return music;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getDuration() {
        return duration;
    }
}
