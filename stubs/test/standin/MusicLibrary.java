// Stand-in for the phone's music library (device): songs as music rows of the media provider
// (MediaStore.Audio, with name, artist, album and length) that MediaPlayer plays for their length.
package standin;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.Map;

public final class MusicLibrary {
    private static final Map<DataSource, Integer> lengths = new HashMap<>();

    private MusicLibrary() {
    }

    /** Adds the file (e.g. "One.mp3") by artist, ms long. */
    public static void add(String file, String artist, int ms) {
        ContentValues v = new ContentValues();
        v.put(Media.DISPLAY_NAME, file);
        v.put(Media.TITLE, file.substring(0, file.lastIndexOf('.')));
        v.put(Media.ARTIST, artist);
        v.put(Media.ALBUM, "Stand-in");
        v.put(Media.DURATION, ms);
        v.put(Media.IS_MUSIC, 1);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, v);
        lengths.put(DataSource.toDataSource(uri.toString()), ms);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(lengths.get(source), 0));
    }
}
