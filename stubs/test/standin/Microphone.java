// Stand-in for the phone's microphone (device): every AudioRecord reads 16-bit samples of the set
// level (a square wave; 0 is silence), taking as long as that much sound takes.
package standin;

import org.robolectric.shadows.ShadowAudioRecord;

public final class Microphone {
    /** Amplitude of the sound around the phone, 0..32767. */
    public static volatile int level;

    private Microphone() {
    }

    public static void install() {
        level = 0;
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size * 1000L / record.getSampleRate());
                } catch (InterruptedException ignored) {
                }
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) (i % 2 == 0 ? level : -level);
                }
                return size;
            }
        });
    }
}
