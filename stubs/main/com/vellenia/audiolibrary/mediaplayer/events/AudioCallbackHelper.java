// Stand-in for the maker's audio library: player events, called on the main thread; override what you need.
package com.vellenia.audiolibrary.mediaplayer.events;

import com.vellenia.audiolibrary.mediaplayer.core.AudioPlayer;
import com.vellenia.audiolibrary.mediaplayer.model.Music;

public abstract class AudioCallbackHelper {

    /** A song was set on the player and is being prepared. */
    public void audioLoaded(Music music) {
    }

    public void audioStart() {
    }

    public void audioPause() {
    }

    /** Every 500 ms while playing: position and length in ms. */
    public void audioProgress(AudioPlayer.Status status, int progress, int total) {
    }
}
