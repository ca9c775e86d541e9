// Stand-in for the maker's audio library: reads the microphone (AudioRecord) and reports its volume in dB.
package com.vellenia.audiolibrary.mediaplayer;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.util.Arrays;

public class SoundRecordThread extends Thread {

    public interface SoundRecordCallback {
        void callbackBytes(short[] bytes);

        /** 10 * log10(mean square) of one read of 16-bit samples. */
        void callback(double volme);
    }

    private static final int SAMPLE_RATE = 44100;
    private final Handler mHandler;
    private final SoundRecordCallback mCallback;
    private volatile boolean isRecording = true;

    /** The callbacks run on handler's thread. */
    public SoundRecordThread(Context context, Handler handler, SoundRecordCallback callback) {
        mHandler = handler;
        mCallback = callback;
    }

    @Override
    public void run() {
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        record.startRecording();
        short[] buffer = new short[size / 2];
        while (isRecording) {
            int n = record.read(buffer, 0, buffer.length);
            if (n <= 0) {
                break;
            }
            long sum = 0;
            for (int i = 0; i < n; i++) {
                sum += buffer[i] * buffer[i];
            }
            final double volume = 10 * Math.log10(sum / (double) n);
            final short[] data = Arrays.copyOf(buffer, n);
            mHandler.post(() -> {
                mCallback.callbackBytes(data);
                mCallback.callback(volume);
            });
        }
        record.stop();
        record.release();
    }

    public void stopRecord() {
        isRecording = false;
    }
}
