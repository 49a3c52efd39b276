/*
 * Declares one method that takes a SpeechFragment to be injected.
 */
package app.voice;

import com.cytatix.operator.biz.main.speech.SpeechFragment;

public interface SpeechFragmentInjector {
    void inject(SpeechFragment fragment);
}
