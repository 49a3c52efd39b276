/*
 * Plays short voice clips from raw resources one after another through a single SoundPool. init
 * must run before anything else, since it creates the pool and the name-to-clip map that loading
 * and playback use. Names are queued; playNextSound takes one, starts it and posts stopRunnable
 * after the clip's fixed duration, which stops the stream and starts the next, so stored
 * durations, not playback events, pace the sequence. The playing flag lets playSounds append to a
 * running sequence instead of restarting it.
 */
package com.cytatix.operator.utils;


import com.paifa.operator.R;
import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;

import com.cytatix.operator.manager.AppManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class SoundPlayer {

    private static SoundPlayer instance;
    private HashMap soundMap;
    private Context context;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that first calls
     * getInstance, which must have one.
     */
    private Handler handler = new Handler();
    private boolean playing;
    private Runnable stopRunnable = this::onSoundFinished;
    private Queue soundQueue = new LinkedList();
    private SoundPool soundPool;

    private int streamId;
    private float volume = 1.0f;

    private SoundPlayer() {

    }

    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    private void onSoundFinished() {
        soundPool.stop(streamId);
        playNextSound();
    }

    private void playNextSound() {
        playing = false;
        if (!soundQueue.isEmpty()) {
            String soundName = (String) soundQueue.poll();
            SoundEntry sound = (SoundEntry) soundMap.get(soundName);
            // An unknown name leaves playing false and ends the chain; names left in the queue
            // wait until the next playSounds call starts it again.
            if (null != sound) {
                streamId = soundPool.play(sound.soundId, volume, volume, 1, 0, 1.0f);
                playing = true;
                handler.postDelayed(stopRunnable, sound.durationMs);
            }
        }
    }

    public void loadSound(String soundName, int soundId, int durationMs) {
        // The pool returns its own sample id, which play needs, rather than the resource id.
        int id = soundPool.load(context, soundId, 1);
        SoundEntry sound = new SoundEntry(id, durationMs);
        soundMap.put(soundName, sound);
    }

    // 这个方法会加载很多资源
    public void init(Context context) {
        this.context = context;
        // At most two streams can play at once, though the queue keeps only one active at a time.
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundMap = new HashMap<>();
        this.playing = false;

        // Durations are in milliseconds and set how long each clip runs before the next one
        // starts.
        loadSound("0", R.raw.zero, 378);
        loadSound("1", R.raw.one, 360);
        loadSound("2", R.raw.two, 342);
        loadSound("3", R.raw.three, 386);
        loadSound("4", R.raw.four, 414);
        loadSound("5", R.raw.five, 373);
        loadSound("6", R.raw.six, 378);
        loadSound("7", R.raw.seven, 386);
        loadSound("8", R.raw.eight, 342);
        loadSound("9", R.raw.nine, 396);
        loadSound("shi", R.raw.shi, 396);
        loadSound("bai", R.raw.bai, 342);
        loadSound("qian", R.raw.qian, 378);
        loadSound("wan", R.raw.wan, 342);
        loadSound("yi", R.raw.yi, 324);
        loadSound("yuan", R.raw.yuan, 378);
        loadSound("dot", R.raw.dot, 360);
        loadSound("receipt_succeed", R.raw.receipt_succeed, 1500);
        loadSound("successful_receipt", R.raw.successful_receipt, 1500);
        loadSound("new_cloud_order", R.raw.new_cloud_order, 3140);
        loadSound("sale_order_sound", R.raw.sale_order_sound, 3140);
        loadSound("tourist_voice", R.raw.tourist_voice, 3000);
        loadSound("pay_cloud_order", R.raw.pay_cloud_order, 3140);
        loadSound("show_payment_code", R.raw.show_payment_code, 3000);
        loadSound("customers_scan_code", R.raw.customers_scan_code, 3000);
        loadSound("locating", R.raw.locating, 2500);
        loadSound("di", R.raw.di, 550);
        loadSound("statement_payment", R.raw.statement_payment, 3000);
    }

    public void playSounds(List<String> soundNameList) {
        int size = soundNameList.size();
        for (int i = 0; i < size; i++) {
            String soundName = soundNameList.get(i);
            soundQueue.add(soundName);
        }

        // 没有在播放，可以直接播放了
        if (!playing) {
            playNextSound();
        }
    }

    public void playSound(String soundName) {
        // Returns without playing unless the current corporation's countryId equals 17230;
        // playSounds has no such check.
        if (AppManager.getInstance().getSyncManager().getCorporation().countryId != 17230) {
            return;
        }
        // 停止当前正在播放的声音
        stopAll();

        // The queue was just cleared, so this name plays at once, replacing anything in progress.
        soundQueue.add(soundName);
        playNextSound();
    }

    public void stopAll() {
        // The pending stop callback is removed first so it cannot start another queued sound after
        // the reset.
        handler.removeCallbacks(stopRunnable);
        soundQueue.clear();
        soundPool.stop(streamId);
        playing = false;
    }

    /**
     * Pairs a pool sample id with the fixed duration used to schedule the next clip.
     */
    private final class SoundEntry {
        public int soundId;
        public int durationMs;

        public SoundEntry(int soundId, int durationMs) {
            this.soundId = soundId;
            this.durationMs = durationMs;
        }
    }
}
