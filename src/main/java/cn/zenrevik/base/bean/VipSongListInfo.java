package cn.zenrevik.base.bean;

import cn.zenrevik.base.bean.quku.SongListInfo;

/**
 * A song list for VIP members.
 */
public class VipSongListInfo extends SongListInfo {
}
