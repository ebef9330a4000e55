// Stand-in for the iFlytek cloud speech synthesizer: the cloud service can't be reached here, so
// nothing is played; startSpeaking keeps the text and reports begin and completion at once.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {

    private static volatile String lastSpokenText;

    private SpeechSynthesizer() {
    }

    /** Returns a fresh synthesizer each call and answers onInit(0). */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return synthesizer;
    }

    /** The text of the latest startSpeaking call on any synthesizer, or null if none. */
    public static String getLastSpokenText() {
        return lastSpokenText;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        lastSpokenText = text;
        if (listener != null) {
            listener.onSpeakBegin();
            listener.onCompleted(null);
        }
        return 0;
    }

    public void stopSpeaking() {
    }

    public void destroy() {
    }
}
