// Stand-in for the phone's audio output (device), a shadow of Visualizer: while a Visualizer is
// enabled, play(amplitude) hands it one waveform capture of the sound now playing.
// Use with @Config(shadows = Speaker.class).
package standin;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

@Implements(Visualizer.class)
public class Speaker extends ShadowVisualizer {
    private static Speaker listening;

    @Override
    @Implementation
    protected int native_setEnabled(boolean enabled) {
        listening = enabled ? this : null;
        return super.native_setEnabled(enabled);
    }

    @Override
    @Implementation
    protected void native_release() {
        if (listening == this) {
            listening = null;
        }
        super.native_release();
    }

    /** 8-bit unsigned samples swinging amplitude (0..127) around 128. */
    public static void play(int amplitude) {
        if (listening == null) {
            return;
        }
        listening.setSource(new VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                for (int i = 0; i < waveform.length; i++) {
                    waveform[i] = (byte) (128 + (i % 2 == 0 ? amplitude : -amplitude));
                }
                return Visualizer.SUCCESS;
            }
        });
        listening.triggerDataCapture();
    }
}
