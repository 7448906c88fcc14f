// Plain stand-in for the Baidu speech recogniser (a service and the microphone; not rebuilt).
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * One recognition at a time. There is no microphone here: what the speaker "said" is the system
 * property baidu.asr.text (default empty). start() reports onAsrReady and onAsrBegin; the speech
 * ends on stop() or after MAX_SPEECH_MS, then come onAsrEnd, the partial and final result,
 * onAsrFinish and onAsrExit; an empty text gives onAsrFinishError(7, 7001, "no match", ...) instead
 * of the results. With params "outfile" the recording (16 kHz, 16-bit mono PCM silence as long as
 * the speech lasted) is written to that path; with "accept-audio-data" true it is also passed to
 * onAsrAudio.
 */
public class MyRecognizer {
    private static final String TAG = "MyRecognizer";
    private static final long MAX_SPEECH_MS = 3000;
    private static final int ERROR_NO_MATCH = 7;
    private static final int SUB_ERROR_NO_MATCH = 7001;
    private static final int SAMPLE_RATE = 16000;

    private final IRecogListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean listening;
    private boolean released;
    private long startedAt;
    private String outfile;
    private boolean acceptAudio;
    private final Runnable endOfSpeech = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    public MyRecognizer(Context context, IRecogListener listener) {
        this.listener = listener;
    }

    public void start(Map<String, Object> params) {
        if (released) {
            throw new IllegalStateException("recogniser released");
        }
        if (listening) {
            main.removeCallbacks(endOfSpeech);
            listening = false;
        }
        Object out = params == null ? null : params.get("outfile");
        outfile = out == null ? null : out.toString();
        acceptAudio = params != null && Boolean.TRUE.equals(params.get("accept-audio-data"));
        listening = true;
        startedAt = SystemClock.uptimeMillis();
        Log.i(TAG, "start " + params);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!listening) {
                    return;
                }
                listener.onAsrReady();
                listener.onAsrBegin();
            }
        });
        main.postDelayed(endOfSpeech, MAX_SPEECH_MS);
    }

    public void stop() {
        if (listening) {
            main.removeCallbacks(endOfSpeech);
            main.post(endOfSpeech);
        }
    }

    public void release() {
        main.removeCallbacks(endOfSpeech);
        listening = false;
        released = true;
    }

    private void finish() {
        if (!listening) {
            return;
        }
        listening = false;
        long spokeMs = Math.min(MAX_SPEECH_MS, SystemClock.uptimeMillis() - startedAt);
        byte[] audio = new byte[(int) (SAMPLE_RATE * spokeMs / 1000) * 2];
        if (outfile != null) {
            try (FileOutputStream stream = new FileOutputStream(outfile)) {
                stream.write(audio);
            } catch (IOException e) {
                Log.e(TAG, "cannot write " + outfile, e);
            }
        }
        if (acceptAudio) {
            listener.onAsrAudio(audio, 0, audio.length);
        }
        listener.onAsrEnd();
        String text = System.getProperty("baidu.asr.text", "");
        if (text.isEmpty()) {
            listener.onAsrFinishError(ERROR_NO_MATCH, SUB_ERROR_NO_MATCH, "no match",
                    RecogResult.failed(ERROR_NO_MATCH, SUB_ERROR_NO_MATCH, "no match"));
        } else {
            String[] results = {text};
            listener.onAsrPartialResult(results.clone(), RecogResult.partial(results.clone()));
            RecogResult result = RecogResult.finished(results.clone());
            listener.onAsrFinalResult(results.clone(), result);
            listener.onAsrFinish(result);
        }
        listener.onAsrExit();
    }
}
