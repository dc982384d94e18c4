/*
 * Plays one raw sound at a time through a single static MediaPlayer. Before creating a new player,
 * play stops and releases the current one, and a completion listener releases each player when its
 * sound ends. All three methods are synchronized on the class, so play, stop and the completion
 * callback never change the shared field at the same time.
 */
package com.weldelio.common.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.weldelio.common.App;

/**
 * Plays the app's short sounds (R.raw resources), one at a time: a new sound stops the one
 * playing.
 */
public final class RingtoneHelper {
    private static final String TAG = "RingtoneHelper";
    private static MediaPlayer player;

    private RingtoneHelper() {
    }

    public static synchronized void play(int rawId) {
        Context context = App.getInstance();
        if (context == null) {
            return;
        }
        stop();
        final MediaPlayer mediaPlayer = MediaPlayer.create(context, rawId);
        if (mediaPlayer == null) {
            Logger.e(TAG, "cannot play raw sound " + rawId);
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release(mp);
            }
        });
        player = mediaPlayer;
        mediaPlayer.start();
    }

    /** Stops the sound playing, if any. */
    public static synchronized void stop() {
        if (player != null) {
            MediaPlayer playing = player;
            try {
                // stop throws IllegalStateException in some player states. The exception is
                // logged, and the player is still released below.
                playing.stop();
            } catch (IllegalStateException e) {
                Logger.e(TAG, "stop: " + e.getMessage());
            }
            release(playing);
        }
    }

    private static synchronized void release(MediaPlayer mp) {
        mp.release();
        // The field is cleared only when it still refers to mp, so releasing any other player
        // leaves the current one in place.
        if (player == mp) {
            player = null;
        }
    }
}
