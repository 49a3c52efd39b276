// Stand-in for iFlytek MSC speech (com.iflytek.cloud): a piece of recognized text, in the result
// type the recognizer was set to (json or plain).
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
