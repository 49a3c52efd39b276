// Stand-in for FFmpegAndroid (com.github.hiteshsondhi88.libffmpeg): callbacks of loading the
// ffmpeg binary; callers override the ones they need.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
    public void onFailure() {
    }

    public void onSuccess() {
    }

    public void onFinish() {
    }
}
