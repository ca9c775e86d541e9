// Stand-in for the maker's audio library: time text.
package com.vellenia.audiolibrary.mediaplayer.utils;

import java.util.Locale;

public class TimeUtils {

    /** ms -> "mm:ss" */
    public static String formatTime(int ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
