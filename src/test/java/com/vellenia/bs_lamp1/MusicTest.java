/*
 * Drives the music tab of a connected lamp's control screen and checks what the user sees and
 * which frames reach the lamp. Every test first calls open, which fills the phone's song library,
 * installs the microphone, grants the given permissions, opens the control screen and taps the
 * music tab. After that, play advances the main looper so playback time passes. The lamp keeps
 * every frame it receives, and rhythms picks out the rhythm frames in arrival order.
 * Base.mMusicList is static, so open clears it before each test.
 */
package com.vellenia.bs_lamp1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellenia.audiolibrary.mediaplayer.SoundRecordThread;
import com.vellenia.audiolibrary.mediaplayer.utils.TimeUtils;
import com.vellenia.bs_lamp1.entity.Base;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.ui.fragment.MusicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import standin.Lamp;
import standin.Microphone;
import standin.MusicLibrary;
import standin.Speaker;

/** Music page: the phone's songs, playback, playback rhythm, microphone pick-up, refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Speaker.class)
public class MusicTest {
    /**
     * The same address goes to the advertised lamp and to startMain, so the control screen
     * connects to that lamp.
     */
    private static final String MAC = "C0:00:00:00:00:01";
    /**
     * These are all the permissions the music page asks for. Calling open() with none leaves the
     * requests pending, so the refusal test can answer them.
     */
    private static final String[] GRANTED = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO};
    private Lamp lamp;
    private ControlActivity control;
    private View page;

    /**
     * Two songs on the phone, the given permissions granted, the control screen of a connected lamp
     * open; once its songs are read, the user picks the music tab.
     */
    private void open(String... granted) {
        // The static list would still hold songs read in an earlier test, and the count of two
        // below would then fail.
        Base.mMusicList.clear();
        // Durations are in milliseconds: 185000 is shown as 03:05 and 160000 as 02:40.
        MusicLibrary.add("One.mp3", "Ann", 185000);
        MusicLibrary.add("Two.mp3", "Ben", 160000);
        // From here on, the recorder hears whatever the tests put in Microphone.level.
        Microphone.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        lamp = new Lamp("BSC01C", MAC).advertise();
        control = Fixture.openControl(Fixture.startMain(MAC));
        page = Fixture.page(control, MusicFragment.class);
        // With nothing granted, the songs are not read before
        // refusedStorageAndAudioShowTheirToasts answers the request, so waiting for two rows is
        // skipped.
        if (granted.length > 0) {
            Fixture.waitFor(() -> ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        }
        // The id rv names both the control screen's tab strip and the page's song list. Row 7 of
        // the strip on control is the music tab, while song() looks up rv on page.
        Fixture.row(control, R.id.rv, 7).performClick();
        Fixture.idle();
    }

    /**
     * This runs every main-looper task due within the given time. The seek bar and rhythm frames
     * only move as this clock moves.
     */
    private static void play(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private View song(int position) {
        return Fixture.row(page, R.id.rv, position);
    }

    /**
     * Only frames starting with DDFC are kept. Other frames, such as page switches, are dropped.
     */
    private List<String> rhythms() {
        return lamp.frames().stream().filter(f -> f.startsWith("DDFC")).collect(Collectors.toList());
    }

    @Test
    public void listsThePhonesSongs() {
        open(GRANTED);
        // The lamp got page number 9 when the music tab opened.
        assertEquals(9, lamp.page());
        assertEquals("One Ann 03:05", Fixture.text(song(0), R.id.tv_music_name, R.id.tv_music_singer, R.id.tv_music_total_time));
        assertEquals("Two Ben 02:40", Fixture.text(song(1), R.id.tv_music_name, R.id.tv_music_singer, R.id.tv_music_total_time));
    }

    @Test
    public void playsPausesSeeksAndSkips() {
        open(GRANTED);
        song(1).performClick();
        play(Duration.ofSeconds(2));
        // The playing row's name takes music_text_color.
        assertEquals(control.getColor(R.color.music_text_color),
                ((TextView) song(1).findViewById(R.id.tv_music_name)).getCurrentTextColor());
        // The header joins name and singer with a hyphen, while the list row shows them apart.
        assertEquals("Two-Ben 02:40", Fixture.text(page, R.id.tv_sing, R.id.tv_total_time));
        SeekBar bar = page.findViewById(R.id.sb_music_time);
        // Progress is in milliseconds, and the current-time label is formatTime of it.
        int at = bar.getProgress();
        assertTrue(at > 0);
        assertEquals(TimeUtils.formatTime(at), Fixture.text(page, R.id.tv_current_time));
        // The first tap pauses playback. Three more seconds must leave the progress exactly where
        // it was, and the second tap resumes it.
        page.findViewById(R.id.iv_player_or_pause).performClick();
        play(Duration.ofSeconds(3));
        assertFalse(page.findViewById(R.id.iv_player_or_pause).isSelected());
        assertEquals(at, bar.getProgress());
        page.findViewById(R.id.iv_player_or_pause).performClick();
        play(Duration.ofSeconds(2));
        assertTrue(bar.getProgress() > at);
        // A drag is replayed through the bar's own listener: start, move to 60000 ms, stop. One
        // second later the progress must be between 60 s and 65 s.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(60000);
        drag.onStopTrackingTouch(bar);
        play(Duration.ofSeconds(1));
        assertTrue(bar.getProgress() > 60000 && bar.getProgress() < 65000);
        // Next from the second and last song wraps to the first. Up then goes back to song two and
        // restarts it near zero.
        page.findViewById(R.id.iv_next).performClick();
        play(Duration.ofSeconds(1));
        assertEquals("One-Ann 03:05", Fixture.text(page, R.id.tv_sing, R.id.tv_total_time));
        page.findViewById(R.id.iv_up).performClick();
        play(Duration.ofSeconds(1));
        assertEquals("Two-Ben", Fixture.text(page, R.id.tv_sing));
        assertTrue(bar.getProgress() < 5000);
    }

    /** Rhythm rule: a rise is sent as it is; a fall or a flat level decays by a growing gain, down to 0. */
    @Test
    public void playbackLevelSendsRhythmUntilPaused() {
        open(GRANTED);
        song(1).performClick();
        Fixture.idle();
        // The rising levels 64 and 128 give 0x32 (50) and 0x64 (100), i.e. level*100/128. The two
        // 51s after a fall give 0x13 and then 0x0E, and 0 gives 0x00.
        int[] levels = {64, 51, 51, 128, 0};
        for (int level : levels) {
            Speaker.play(level);
        }
        Fixture.idle();
        assertEquals(List.of("DDFC0132FF", "DDFC0113FF", "DDFC010EFF", "DDFC0164FF", "DDFC0100FF"), rhythms());
        page.findViewById(R.id.iv_player_or_pause).performClick();
        // A level is still played after the pause, but no frame may follow it.
        Speaker.play(64);
        play(Duration.ofSeconds(1));
        assertEquals(5 * 2, rhythms().size()); // each frame is sent twice; nothing after the pause
    }

    @Test
    public void pickUpTurnsMicrophoneLevelIntoRhythm() {
        open(GRANTED);
        // replace_ll switches the page to microphone pick-up.
        page.findViewById(R.id.replace_ll).performClick();
        // Level 3000 must drive the lamp's rhythm to 100, and level 0 back to 0.
        Microphone.level = 3000;
        page.findViewById(R.id.pickup_play).performClick();
        Fixture.waitFor(() -> lamp.rhythm() == 100);
        Microphone.level = 0;
        Fixture.waitFor(() -> lamp.rhythm() == 0);
        // Row 6 of the tab strip leaves the music tab. Within 600 ms the pick-up button must show
        // stopped.
        Fixture.row(control, R.id.rv, 6).performClick();
        play(Duration.ofMillis(600));
        assertFalse(page.findViewById(R.id.pickup_play).isSelected());
        // the recorder ends its last read (heard at level 0) before the room gets loud
        Fixture.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof SoundRecordThread));
        // The room turns loud only after the recorder thread has gone. Any further frame would
        // show pick-up still running, so the zero frame must stay last.
        Microphone.level = 3000;
        Fixture.idle();
        List<String> sent = rhythms();
        assertEquals("DDFC0100FF", sent.get(sent.size() - 1));
        assertEquals(0, lamp.rhythm());
    }

    @Test
    public void refusedStorageAndAudioShowTheirToasts() {
        // With nothing granted, refusing the storage request gives the allow_storage toast.
        // Pick-up then asks for audio, and refusing that gives allow_audio and leaves the button
        // unselected.
        open();
        Fixture.refuse(control);
        assertEquals(control.getString(R.string.allow_storage), ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.replace_ll).performClick();
        page.findViewById(R.id.pickup_play).performClick();
        Fixture.refuse(control);
        assertEquals(control.getString(R.string.allow_audio), ShadowToast.getTextOfLatestToast());
        assertFalse(page.findViewById(R.id.pickup_play).isSelected());
    }
}
