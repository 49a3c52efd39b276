package app.voice;

import com.cytatix.operator.base.BasePresenter;
import com.iflytek.cloud.RecognizerResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns each dictation result of SpeechFragment into text for its view. A result in the
 * recognizer's json type lists words as {"ws":[{"cw":[{"w":"..."}]}]}; the first candidate of each
 * word is kept.
 */
public class VoiceSearchPresenter extends BasePresenter<SpeechView> {

    public void onResult(RecognizerResult result) {
        if (view == null || result == null) {
            return;
        }
        view.showRecognizedText(parseText(result.getResultString()));
    }

    private static String parseText(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                if (candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).getString("w"));
                }
            }
        } catch (JSONException e) {
            // a plain-type result is the text itself
            return json;
        }
        return text.toString();
    }
}
