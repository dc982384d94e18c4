/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which can't be had: only the
 * members the app calls. The stand-in reports what it would say instead of making sound: each
 * text it is asked to speak is logged (tag "iFlytek") and kept in a list (spokenTexts()).
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Text to speech. startSpeaking reports the text and, on the main thread, tells the listener that
 * speaking began and, at once, that it completed; while paused the completion waits for resume.
 */
public class SpeechSynthesizer {
    static final String LOG_TAG = "iFlytek";
    private static final List<String> SPOKEN = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private SynthesizerListener listener;
    /** Counts the texts started, so a stopped or replaced text's callbacks are dropped. */
    private int generation;
    private boolean paused;
    private boolean destroyed;

    private SpeechSynthesizer() {
    }

    /** A new synthesizer; the init listener hears ErrorCode.SUCCESS on the main thread. */
    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener initListener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    /** Sets a parameter; PARAMS with null clears them all. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Reports the text it would say; ErrorCode.SUCCESS, or 20999 once destroyed. */
    public int startSpeaking(final String text, final SynthesizerListener listener) {
        if (destroyed) {
            return 20999;
        }
        final int run = ++generation;
        synchronized (SPOKEN) {
            SPOKEN.add(text);
        }
        Log.i(LOG_TAG, "would say (" + parameters.get(SpeechConstant.VOICE_NAME) + "): " + text);
        this.listener = listener;
        this.paused = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (run != generation) {
                    return;
                }
                if (listener != null) {
                    listener.onSpeakBegin();
                    listener.onBufferProgress(100, 0, text.length(), null);
                    listener.onSpeakProgress(100, 0, text.length());
                }
                complete();
            }
        });
        return ErrorCode.SUCCESS;
    }

    private void complete() {
        if (paused || listener == null) {
            return;
        }
        SynthesizerListener done = listener;
        listener = null;
        done.onCompleted(null);
    }

    /** Stops speaking; the listener hears nothing more. */
    public void stopSpeaking() {
        generation++;
        listener = null;
        paused = false;
    }

    public void pauseSpeaking() {
        if (listener != null && !paused) {
            paused = true;
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (listener != null && paused) {
            paused = false;
            listener.onSpeakResumed();
            final int run = generation;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (run == generation) {
                        complete();
                    }
                }
            });
        }
    }

    public boolean destroy() {
        stopSpeaking();
        destroyed = true;
        return true;
    }

    /** The texts spoken so far, oldest first (what a listener would have heard). */
    public static List<String> spokenTexts() {
        synchronized (SPOKEN) {
            return Collections.unmodifiableList(new ArrayList<>(SPOKEN));
        }
    }

    /** Forgets the texts spoken so far. */
    public static void clearSpokenTexts() {
        synchronized (SPOKEN) {
            SPOKEN.clear();
        }
    }
}
