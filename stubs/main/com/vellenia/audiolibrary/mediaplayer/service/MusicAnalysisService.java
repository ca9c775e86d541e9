// Stand-in for the maker's audio library: a Visualizer on an audio session turns the playing sound into a level.
package com.vellenia.audiolibrary.mediaplayer.service;

import android.app.Service;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.os.Binder;
import android.os.IBinder;

public class MusicAnalysisService extends Service {

    public interface OnWaveFormDataCaptureListener {
        /** Loudness of one waveform capture, 0..128. */
        void onMusicWaveFormDataCapture(float musicRhythm);
    }

    private final AnalysisBinder mBinder = new AnalysisBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mBinder.stopAnalysis();
        super.onDestroy();
    }

    public static class AnalysisBinder extends Binder {
        private OnWaveFormDataCaptureListener mListener;
        private Visualizer mVisualizer;

        public void setOnWaveFormDataCaptureListener(OnWaveFormDataCaptureListener listener) {
            mListener = listener;
        }

        /** audioSession 0 is the output mix; waveform/fft choose what is captured. */
        public void startAnalysis(int audioSession, boolean waveform, boolean fft) {
            stopAnalysis();
            mVisualizer = new Visualizer(audioSession);
            mVisualizer.setCaptureSize(1024); // the platform's largest
            mVisualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer visualizer, byte[] data, int samplingRate) {
                    // 8-bit unsigned samples around 128: the level is their RMS distance from 128
                    double sum = 0;
                    for (byte b : data) {
                        int d = (b & 0xFF) - 128;
                        sum += d * d;
                    }
                    if (mListener != null && data.length > 0) {
                        mListener.onMusicWaveFormDataCapture((float) Math.sqrt(sum / data.length));
                    }
                }

                @Override
                public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
                }
            }, Visualizer.getMaxCaptureRate(), waveform, fft);
            mVisualizer.setEnabled(true);
        }

        public void stopAnalysis() {
            if (mVisualizer != null) {
                mVisualizer.release();
                mVisualizer = null;
            }
        }
    }
}
