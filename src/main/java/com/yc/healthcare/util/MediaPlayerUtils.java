package com.yc.healthcare.util;

import android.media.MediaPlayer;

import com.yc.basis.utils.MyLog;

import java.io.IOException;

/**
 * Plays one local file at a time, looping, on the platform MediaPlayer.
 */
public class MediaPlayerUtils {

    private MediaPlayer player;

    public void initUrl(String path) {
        close();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (IOException e) {
            MyLog.e("播放失败  " + path);
            close();
        }
    }

    /** Resumes the track that was set; nothing when none was. */
    public void play() {
        if (player != null) player.start();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void close() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
