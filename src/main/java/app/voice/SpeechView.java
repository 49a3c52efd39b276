/*
 * Extends BaseView with a single method that receives recognized text to display.
 */
package app.voice;

import com.cytatix.operator.base.BaseView;

public interface SpeechView extends BaseView {
    void showRecognizedText(String text);
}
