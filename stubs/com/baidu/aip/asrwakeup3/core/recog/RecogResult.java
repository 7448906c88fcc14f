// Plain stand-in for the Baidu speech recogniser (a service and the microphone; not rebuilt).
package com.baidu.aip.asrwakeup3.core.recog;

import java.util.Arrays;

/** One recogniser outcome: the recognised sentences (best first) or an error. */
public class RecogResult {
    public static final int ERROR_NONE = 0;

    private final String[] resultsRecognition;
    private final boolean finalResult;
    private final int error;
    private final int subError;
    private final String desc;

    private RecogResult(String[] resultsRecognition, boolean finalResult, int error, int subError, String desc) {
        this.resultsRecognition = resultsRecognition;
        this.finalResult = finalResult;
        this.error = error;
        this.subError = subError;
        this.desc = desc;
    }

    static RecogResult partial(String[] results) {
        return new RecogResult(results, false, ERROR_NONE, 0, "success");
    }

    static RecogResult finished(String[] results) {
        return new RecogResult(results, true, ERROR_NONE, 0, "success");
    }

    static RecogResult failed(int error, int subError, String desc) {
        return new RecogResult(new String[0], true, error, subError, desc);
    }

    public String[] getResultsRecognition() {
        return resultsRecognition.clone();
    }

    public boolean isFinalResult() {
        return finalResult;
    }

    public boolean hasError() {
        return error != ERROR_NONE;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "RecogResult{results=" + Arrays.toString(resultsRecognition) + ", final=" + finalResult
                + ", error=" + error + ", subError=" + subError + ", desc='" + desc + "'}";
    }
}
