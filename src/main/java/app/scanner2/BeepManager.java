/*
 * Plays a short beep from RawRes.zxing_beep at one tenth volume and can also vibrate for 200 ms.
 * Each beep uses a new MediaPlayer that releases itself when playback completes or fails, so
 * beepAndVibrate simply discards it. The application context kept at construction serves both the
 * resource lookup and the vibrator lookup.
 */
package app.scanner2;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;

public final class BeepManager {
    private static final String TAG = "";
    /**
     * Beeping starts on and vibrating starts off.
     */
    private boolean beepEnabled = true;
    private final Context appContext;
    private boolean vibrateEnabled = false;

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion
     * and the player is released only once.
     */
    private static boolean onBeepError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.w(TAG, "Failed to beep " + what + ", " + extra);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        return true;
    }

    private static void release(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }

    /**
     * Routes the activity's volume keys to the music stream and stores only the application
     * context, not the Activity.
     */
    public BeepManager(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.appContext = activity.getApplicationContext();
    }

    /**
     * Listeners are attached before playback starts. The descriptor is closed in finally once
     * setDataSource has read it, and prepare runs synchronously. Returns the started player, or
     * null after releasing it on IOException. The returned player frees itself, so a caller must
     * not release it again.
     */
    public MediaPlayer createBeepPlayer() {
        final MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mediaPlayer2) {
                BeepManager.release(mediaPlayer2);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public final boolean onError(MediaPlayer mediaPlayer2, int what, int extra) {
                return BeepManager.onBeepError(mediaPlayer2, what, extra);
            }
        });
        try {
            AssetFileDescriptor openRawResourceFd = this.appContext.getResources().openRawResourceFd(RawRes.zxing_beep);
            try {
                mediaPlayer.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(), openRawResourceFd.getLength());
            } finally {
                openRawResourceFd.close();
            }
            // Sets both left and right channels to 0.1 of full volume.
            mediaPlayer.setVolume(0.1f, 0.1f);
            mediaPlayer.prepare();
            mediaPlayer.start();
            return mediaPlayer;
        } catch (IOException e) {
            Log.w(TAG, e);
            mediaPlayer.reset();
            mediaPlayer.release();
            return null;
        }
    }

    /**
     * Synchronized, so concurrent calls run one at a time; the player from createBeepPlayer is not
     * kept.
     */
    public synchronized void beepAndVibrate() {
        if (this.beepEnabled) {
            createBeepPlayer();
        }
        if (this.vibrateEnabled) {
            Vibrator vibrator = (Vibrator) this.appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200L);
            }
        }
    }

    public void setBeepEnabled(boolean enabled) {
        this.beepEnabled = enabled;
    }
}
