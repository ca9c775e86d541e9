// Stand-in for the maker's audio library: one song of the phone's MediaStore.Audio.
package com.vellenia.audiolibrary.mediaplayer.model;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

public class Music {
    private final long id;
    private String name;
    private final String author;
    private final String album;
    private final int duration;

    public Music(long id, String name, String author, String album, int duration) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.album = album;
        this.duration = duration;
    }

    public Uri getUri() {
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public String getAlbum() {
        return album;
    }

    /** 时长, ms */
    public int getDuration() {
        return duration;
    }
}
