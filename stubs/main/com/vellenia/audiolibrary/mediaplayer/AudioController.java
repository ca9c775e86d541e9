// Stand-in for the maker's audio library: the phone's music (MediaStore.Audio), a play queue and its player.
package com.vellenia.audiolibrary.mediaplayer;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.vellenia.audiolibrary.mediaplayer.core.AudioPlayer;
import com.vellenia.audiolibrary.mediaplayer.events.AudioCallbackHelper;
import com.vellenia.audiolibrary.mediaplayer.model.Music;

import java.util.ArrayList;
import java.util.List;

public class AudioController {

    private static AudioController sInstance;
    private final Context mContext;
    private final List<AudioCallbackHelper> mCallbacks = new ArrayList<>();
    private final AudioPlayer mPlayer = new AudioPlayer(mCallbacks);
    private final ArrayList<Music> mQueue = new ArrayList<>();
    private int mPlayIndex;

    private AudioController(Context context) {
        mContext = context.getApplicationContext();
    }

    /** One controller per application. */
    public static synchronized AudioController getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new AudioController(context);
        }
        return sInstance;
    }

    /** Reads the music rows of MediaStore.Audio (call it off the main thread). */
    public ArrayList<Music> loadMusic() {
        ArrayList<Music> list = new ArrayList<>();
        try (Cursor c = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Audio.Media.IS_MUSIC + "=?", new String[]{"1"}, MediaStore.Audio.Media.TITLE)) {
            while (c != null && c.moveToNext()) {
                list.add(new Music(c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)),
                        c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)),
                        c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)),
                        c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)),
                        c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))));
            }
        }
        return list;
    }

    public void setQueue(ArrayList<Music> queue, int index) {
        mQueue.clear();
        mQueue.addAll(queue);
        mPlayIndex = index;
    }

    public ArrayList<Music> getQueue() {
        return mQueue;
    }

    public int getPlayIndex() {
        return mPlayIndex;
    }

    /** Plays the song at index. */
    public void setPlayIndex(int index) {
        mPlayIndex = index;
        play();
    }

    /** Plays the current song from its start; at its end the next one follows. */
    public void play() {
        mPlayer.play(mContext, mQueue.get(mPlayIndex), mp -> next());
    }

    public void next() {
        setPlayIndex((mPlayIndex + 1) % mQueue.size());
    }

    public void previous() {
        setPlayIndex((mPlayIndex - 1 + mQueue.size()) % mQueue.size());
    }

    public void pause() {
        mPlayer.pause();
    }

    public void resume() {
        mPlayer.resume();
    }

    public void seekTo(int ms) {
        mPlayer.seekTo(ms);
    }

    public boolean isStartState() {
        return mPlayer.getStatus() == AudioPlayer.Status.START;
    }

    public boolean isPauseState() {
        return mPlayer.getStatus() == AudioPlayer.Status.PAUSE;
    }

    public boolean isIdleState() {
        return mPlayer.getStatus() == AudioPlayer.Status.IDLE;
    }

    public void addAudioCallback(AudioCallbackHelper callback) {
        mCallbacks.add(callback);
    }

    public void removeAudioCallback(AudioCallbackHelper callback) {
        mCallbacks.remove(callback);
    }

    /** Frees the MediaPlayer; the queue stays and play() starts again. */
    public void release() {
        mPlayer.release();
    }
}
