/*
 * Meditation music screen. The grid's six entries are built from the parallel NAMES and ICONS
 * arrays and handed to MusicAdapter, whose static index holds the playing track (-1 for none).
 * upDate reads that index to refresh the bottom bar and keeps it in last, so the play button can
 * resume it. Two dialogs feed startTimer: TimingDialog passes a row position that is mapped
 * through MINUTES, and rows past that table open CustomizeTimeDialog, which passes hours and
 * minutes. onDestroy cancels the countdown and calls MusicAdapter.release, since the static index
 * outlives the screen.
 */
package com.yc.healthcare.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.healthcare.R;
import com.yc.healthcare.adapter.MusicAdapter;
import com.yc.healthcare.dialog.CustomizeTimeDialog;
import com.yc.healthcare.dialog.TimingDialog;
import com.yc.healthcare.entity.TimingEntity;
import com.yc.healthcare.entity.TypeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Meditation music: a grid of tracks, a bottom bar with the playing track, pause / resume, and a
 * sleep timer that stops the music when it runs out.
 */
public class MusicActivity extends BasisBaseActivity {

    private static final String[] NAMES = {"雨声", "海浪", "森林", "溪流", "篝火", "风铃"};
    private static final int[] ICONS = {R.color.music_1, R.color.music_2, R.color.music_3,
            R.color.music_4, R.color.music_5, R.color.music_6};
    /**
     * TimingDialog row positions: row 0 turns the timer off, and rows 1 to 3 give 10, 30 and 60
     * minutes.
     */
    private static final int[] MINUTES = {0, 10, 30, 60};

    private final List<TypeEntity> mData = new ArrayList<>();
    private MusicAdapter adapter;
    private TextView tvName, tvPlay, tvTime;
    private TimingDialog timingDialog;
    private CustomizeTimeDialog customizeTimeDialog;
    private CountDownTimer timer;
    /** The track that played last, which the play button resumes. */
    private int last = -1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_music);
        setTitleText("音乐冥想");
        tvName = findViewById(R.id.tv_music_name);
        tvPlay = findViewById(R.id.tv_music_play);
        tvTime = findViewById(R.id.tv_music_time);
        tvPlay.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        for (int i = 0; i < NAMES.length; i++) {
            mData.add(new TypeEntity(NAMES[i], i + 1, ICONS[i], 0));
        }
        RecyclerView rlv = findViewById(R.id.rlv_music);
        rlv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MusicAdapter(this, mData);
        rlv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        timingDialog = new TimingDialog(this);
        timingDialog.setBaseDialogListener(o -> {
            int position = (int) o;
            if (position < MINUTES.length) {
                startTimer(MINUTES[position]);
            } else {
                customizeTimeDialog.myShow("自定义时间");
            }
        });
        customizeTimeDialog = new CustomizeTimeDialog(this);
        customizeTimeDialog.setBaseDialogListener(o -> {
            int[] time = (int[]) o;
            // Hours and minutes become minutes: 1 h 30 min gives 1 * 60 + 30 = 90, which shows as
            // 01:30:00 on the first tick.
            startTimer(time[0] * 60 + time[1]);
        });
        upDate();
    }

    @Override
    public void baseClick(View v) {
        switch (v.getId()) {
            case R.id.tv_music_play:
                // While a track plays, the button pauses through adapter.delete. When none plays,
                // it restarts the remembered track by writing last back into the shared static
                // index. Before any track has played, both are -1 and the tap only refreshes the
                // bar.
                if (MusicAdapter.index != -1) {
                    adapter.delete();
                } else if (last != -1) {
                    MusicAdapter.index = last;
                    adapter.startAll();
                    adapter.notifyDataSetChanged();
                }
                upDate();
                break;
            case R.id.tv_music_time:
                timingDialog.myShow();
                break;
        }
    }

    /** Shows which track plays. */
    public void upDate() {
        int index = MusicAdapter.index;
        if (index != -1) {
            last = index;
        }
        tvName.setText(index == -1 ? "未播放" : mData.get(index).name);
        tvPlay.setText(index == -1 ? "播放" : "暂停");
    }

    /** Counts the minutes down and then stops the music; 0 cancels the countdown. */
    private void startTimer(int minutes) {
        if (timer != null) {
            timer.cancel();
        }
        tvTime.setText("定时");
        if (minutes == 0) {
            return;
        }
        // The millisecond product is computed in long; minutes * 60_000 in int would overflow past
        // about 35,791 minutes.
        timer = new CountDownTimer(minutes * 60_000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds, so 599,400 ms left gives 600 s,
                // shown as 00:10:00 rather than 00:09:59.
                long s = (millisUntilFinished + 999) / 1000;
                TimingEntity t = new TimingEntity();
                t.hour = (int) (s / 3600);
                t.minute = (int) (s % 3600 / 60);
                t.second = (int) (s % 60);
                tvTime.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", t.hour, t.minute, t.second));
            }

            @Override
            public void onFinish() {
                tvTime.setText("定时");
                adapter.delete();
                upDate();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        MusicAdapter.release();
    }
}
