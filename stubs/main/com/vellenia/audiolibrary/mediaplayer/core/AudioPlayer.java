// Stand-in for the maker's audio library: one MediaPlayer with its status, reporting to the callbacks.
package com.vellenia.audiolibrary.mediaplayer.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vellenia.audiolibrary.mediaplayer.events.AudioCallbackHelper;
import com.vellenia.audiolibrary.mediaplayer.model.Music;

import java.io.IOException;
import java.util.List;

public class AudioPlayer implements MediaPlayer.OnPreparedListener {

    public enum Status {IDLE, INIT, START, PAUSE}

    private final List<AudioCallbackHelper> mCallbacks;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private Status mStatus = Status.IDLE;

    public AudioPlayer(List<AudioCallbackHelper> callbacks) {
        mCallbacks = callbacks;
    }

    public Status getStatus() {
        return mStatus;
    }

    /** Loads the song and starts it once prepared; onCompletion is called at its end. */
    public void play(Context context, Music music, MediaPlayer.OnCompletionListener onCompletion) {
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(onCompletion);
        try {
            mPlayer.setDataSource(context, music.getUri());
        } catch (IOException e) {
            Log.e("AudioPlayer", "play: " + e);
            release();
            return;
        }
        mStatus = Status.INIT;
        mPlayer.prepareAsync();
        for (AudioCallbackHelper cb : mCallbacks) cb.audioLoaded(music);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        start();
    }

    public void resume() {
        if (mStatus == Status.PAUSE) {
            start();
        }
    }

    private void start() {
        mPlayer.start();
        mStatus = Status.START;
        for (AudioCallbackHelper cb : mCallbacks) cb.audioStart();
        mTick.run();
    }

    public void pause() {
        if (mStatus == Status.START) {
            mPlayer.pause();
            mStatus = Status.PAUSE;
            for (AudioCallbackHelper cb : mCallbacks) cb.audioPause();
        }
    }

    public void seekTo(int ms) {
        if (mStatus == Status.START || mStatus == Status.PAUSE) {
            mPlayer.seekTo(ms);
        }
    }

    public void release() {
        mHandler.removeCallbacks(mTick);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mStatus = Status.IDLE;
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(this);
            if (mStatus != Status.START) {
                return;
            }
            for (AudioCallbackHelper cb : mCallbacks) {
                cb.audioProgress(mStatus, mPlayer.getCurrentPosition(), mPlayer.getDuration());
            }
            mHandler.postDelayed(this, 500);
        }
    };
}
