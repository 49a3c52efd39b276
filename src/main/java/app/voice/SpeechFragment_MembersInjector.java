/*
 * Provides one static helper that stores a given VoiceSearchPresenter in a SpeechFragment's
 * speechPresenter field; the abstract class adds nothing else.
 */
package app.voice;

import com.cytatix.operator.biz.main.speech.SpeechFragment;

import dagger.MembersInjector;

public abstract class SpeechFragment_MembersInjector implements MembersInjector<SpeechFragment> {

    public static void injectPresenter(SpeechFragment instance, VoiceSearchPresenter voiceSearchPresenter) {
        instance.speechPresenter = voiceSearchPresenter;
    }

}
