/*
 * Runs FFmpeg jobs through a shared FFmpeg instance built from OperatorConfig's context, and
 * reports results through two small callback interfaces. loadFfmpeg loads the binary and reports
 * success or failure. runFfmpegCommand executes a given or default compression command and turns
 * the tool's "time=" output into a percentage. A call made while another command is active is
 * reported straight to onFailure.
 */
package com.cytatix.operator.utils;

import app.core.OperatorConfig;

import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.util.Scanner;
import java.util.regex.Pattern;

/**
 * Video compression and manipulation helpers.
 */
public class VideoUtils {

    public interface CompressCallback {
        void onSuccess();

        /**
         * Receives the tool's failure output, or the exception text when a command is already
         * running.
         */
        void onFailure(String e);

        void onProgress(int progress);
    }

    /**
     * duration is the source length in seconds and only drives progress reports; 0 turns them off.
     */
    public static void compressVideo(final String path, final String outputPath, final long duration, CompressCallback callback) {
        runFfmpegCommand(null, path, outputPath, duration, callback);
    }

    public static void runFfmpegCommand(String[] cmd, final String path, String outputPath, final long duration, CompressCallback callback) {
        if (cmd == null) {
            // The default runs four threads, H.264 at CRF 30 with the superfast preset, and AAC
            // audio. -y overwrites an existing output file.
            cmd = new String[]{
                    "-threads", "4",
                    "-i", path,
                    "-c:v", "libx264",
                    "-crf", "30",
                    "-preset", "superfast",
                    "-y",
                    "-acodec", "aac",
                    outputPath
            };
        }
        try {
            FFmpeg.getInstance(OperatorConfig.getInstance().getContext()).execute(cmd, new ExecuteBinaryResponseHandler() {

                @Override
                public void onFailure(String s) {
                    callback.onFailure(s);
                }

                @Override
                public void onProgress(String s) {
                    Pattern p = Pattern.compile("(?<=time=)[\\d:.]*");
                    // Horizon 0 lets the scanner search the whole line for the characters that
                    // follow "time=".
                    String out = new Scanner(s).findWithinHorizon(p, 0);
                    if (out != null) {
                        String[] splied = out.split(":");
                        if (duration != 0) {
                            int hour = Integer.parseInt(splied[0]) * 60 * 60;
                            int minu = Integer.parseInt(splied[1]) * 60;
                            float se = Float.parseFloat(splied[2]);

                            // "time=00:01:30.50" with duration 180 gives (0 + 60 + 30.5) / 180 *
                            // 100 = 50.27, truncated to 50. Values past the duration are capped at
                            // 100.
                            int progress = (int) ((hour + minu + se) / duration * 100);
                            if (progress > 100) {
                                progress = 100;
                            }
                            callback.onProgress(progress);
                        }
                    }
                }

                @Override
                public void onSuccess(String s) {
                    callback.onSuccess();
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // The callback is told first, so the caller hears back even though the command never
            // started.
            callback.onFailure(e.toString());
            Log.e("VideoUtils", "FFmpegCommandAlreadyRunningException", e);
        }
    }

    public interface LoadCallback {
        void onSuccess();

        void onFailure();
    }

    public static void loadFfmpeg(LoadCallback callback) {
        try {
            FFmpeg.getInstance(OperatorConfig.getInstance().getContext())
                    .loadBinary(new LoadBinaryResponseHandler() {
                        @Override
                        public void onFailure() {
                            callback.onFailure();
                        }

                        @Override
                        public void onSuccess() {
                            callback.onSuccess();
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } catch (FFmpegNotSupportedException e) {
            // An unsupported device reports through the same onFailure path.
            callback.onFailure();
            Log.e("VideoUtils", "FFmpegNotSupportedException", e);
        }
    }

}
