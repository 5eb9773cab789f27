/*
 * Drives MusicActivity with Robolectric's ShadowMediaPlayer. Before each test, the six track files
 * are registered with media info so the shadow player can play them. A create listener records
 * every MediaPlayer made, and a fresh activity is set up; leave destroys it. The tests cover
 * download and toggling, a failed download, the gate on the fourth track, and the sleep timer with
 * its preset, off and custom rows.
 */
package com.yc.healthcare;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.dialog.CommonDialog;
import com.yc.basis.utils.File10Util;
import com.yc.healthcare.dialog.LoginDialog;
import com.yc.healthcare.ui.MusicActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** 音乐冥想: downloads, playing, the VIP tracks and the sleep timer. */
public class MusicTest extends AppTest {

    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<MusicActivity> controller;
    private MusicActivity music;

    @Before
    public void openMusic() {
        // A device has the decoder for the file; Robolectric's MediaPlayer is told of it.
        for (int i = 1; i <= 6; i++) {
            // 86,400,000 ms is one day, well past the 11 minutes the timer test advances the
            // clock.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File10Util.getFilePath("sleepVideo", "yp_" + i + ".mp3")),
                    new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(MusicActivity.class).setup();
        music = controller.get();
    }

    @After
    public void leave() {
        controller.destroy();
    }

    private void tap(int track) {
        ((RecyclerView) music.findViewById(R.id.rlv_music)).findViewHolderForAdapterPosition(track)
                .itemView.findViewById(R.id.ll_two_son).performClick();
    }

    private String text(int id) {
        return ((TextView) music.findViewById(id)).getText().toString();
    }

    private boolean playing() {
        // Only the last created player is checked; the result is false before any player exists.
        return !players.isEmpty() && players.get(players.size() - 1).isPlaying();
    }

    /**
     * Opens TimingDialog through the timer text and taps the given row. The looper is idled after
     * each step, so the dialog is laid out and the choice has run.
     */
    private void pick(int item) {
        music.findViewById(R.id.tv_music_time).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView rlv = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_timing);
        rlv.findViewHolderForAdapterPosition(item).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aTrackDownloadsOncePlaysAndStopsOnASecondTap() throws Exception {
        tap(0);
        await(this::playing);
        assertTrue(new File(File10Util.getFilePath("sleepVideo", "yp_1.mp3")).exists());
        assertEquals("雨声", text(R.id.tv_music_name));
        tap(0);
        assertFalse(playing());
        assertEquals("未播放", text(R.id.tv_music_name));

        // With the server failing, a fresh screen still plays track 0, because the file downloaded
        // above is already on disk.
        ContentServer.down(true);
        leave();
        openMusic();
        tap(0);
        await(this::playing);
    }

    @Test
    public void aFailedDownloadRemovesTheLoadingViewAndPlaysNothing() throws Exception {
        ContentServer.down(true);
        tap(1);
        ViewGroup content = music.findViewById(android.R.id.content);
        // The loading view is the newest child of the content frame, added by the tap.
        View loading = content.getChildAt(content.getChildCount() - 1);
        assertTrue(loading instanceof ProgressBar && loading.getVisibility() == View.VISIBLE);
        await(() -> loading.getVisibility() == View.GONE);
        // No player is created when the download fails.
        assertTrue(players.isEmpty());
    }

    @Test
    public void theFourthTrackAsksToLogInThenForVip() {
        // Track 3 is gated: a logged-out user gets a LoginDialog and a logged-in non-VIP user gets
        // a CommonDialog, and nothing plays in either case.
        tap(3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        login(false);
        tap(3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(players.isEmpty());
    }

    @Test
    public void noneCancelsTheTimerWhichElseStopsTheMusicAndCustomTimeCounts() throws Exception {
        tap(0);
        await(this::playing);
        pick(1);
        assertEquals("00:10:00", text(R.id.tv_music_time));
        // Row 0 cancels the ten-minute countdown, so eleven simulated minutes later the music
        // still plays.
        pick(0);
        assertEquals("定时", text(R.id.tv_music_time));
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertTrue(playing());

        pick(1);
        // A fresh ten-minute timer runs out: onFinish stops the music and resets the bar, and the
        // play button then resumes the remembered track.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertFalse(playing());
        assertEquals("未播放", text(R.id.tv_music_name));
        music.findViewById(R.id.tv_music_play).performClick();
        assertTrue(playing());

        // Row 4 lies past the preset table and opens the custom dialog. 1 hour 30 minutes shows as
        // 01:30:00 after the first tick.
        pick(4);
        Dialog custom = ShadowDialog.getLatestDialog();
        ((NumberPicker) custom.findViewById(R.id.wp_time_1)).setValue(1);
        ((NumberPicker) custom.findViewById(R.id.wp_time_2)).setValue(30);
        custom.findViewById(R.id.tv_dialog_ok).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("01:30:00", text(R.id.tv_music_time));
    }
}
