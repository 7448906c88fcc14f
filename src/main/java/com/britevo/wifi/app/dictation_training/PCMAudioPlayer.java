package com.britevo.wifi.app.dictation_training;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.britevo.wifi.my.MyLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plays the raw recording the recogniser writes (16 kHz, 16-bit, mono PCM) through an AudioTrack,
 * on a worker thread. One player for the app; a new start stops the one before.
 */
public class PCMAudioPlayer {
    private static final int SAMPLE_RATE = 16000;
    private static final PCMAudioPlayer instance = new PCMAudioPlayer();

    /**
     * The worker that may play; a worker that is no longer this one stops writing.
     */
    private volatile Thread thread;

    public static PCMAudioPlayer getInstance() {
        return instance;
    }

    public synchronized void startPlay(final String path) {
        stopPlay();
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                play(path);
            }
        });
        thread.start();
    }

    public synchronized void stopPlay() {
        thread = null;
    }

    private void play(String path) {
        int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE * 2 / 10;
        }
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        if (track.getState() != AudioTrack.STATE_INITIALIZED) {
            track.release();
            return;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            track.play();
            byte[] buffer = new byte[bufferSize];
            int read;
            // Writes the file through in chunks until it ends or stopPlay is called.
            while (thread == Thread.currentThread() && (read = in.read(buffer)) > 0) {
                track.write(buffer, 0, read);
            }
        } catch (IOException e) {
            MyLog.e("PCM playback failed: " + e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            track.stop();
            track.release();
        }
    }
}
