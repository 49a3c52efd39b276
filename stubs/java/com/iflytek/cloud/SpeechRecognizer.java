// Stand-in for iFlytek MSC speech (com.iflytek.cloud): a dictation recognizer. It keeps its
// parameters, but no speech engine is present here: its init listener hears
// ERROR_ENGINE_INIT_FAIL on the main thread, and listening can't start.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    /** Null, as with the real SDK, when SpeechUtility.createUtility has not run. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (Setting.isShowLog()) {
            Log.d("SpeechRecognizer", "speech engine not present");
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ErrorCode.ERROR_ENGINE_INIT_FAIL));
        }
        return recognizer;
    }

    /** A null value removes the parameter; PARAMS with null clears them all. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener listener) {
        return ErrorCode.ERROR_ENGINE_INIT_FAIL;
    }

    /** Nothing is listening, so there is nothing to stop. */
    public void stopListening() {
    }

    /** No session runs, so there is nothing to cancel. */
    public void cancel() {
    }

    public boolean destroy() {
        parameters.clear();
        return true;
    }
}
