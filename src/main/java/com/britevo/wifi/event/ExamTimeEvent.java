/*
 * Wraps one int, second, which is set at construction and read back through getSecond.
 */
package com.britevo.wifi.event;

public class ExamTimeEvent {
    int second;

    public ExamTimeEvent(int second) {
        this.second = second;
    }

    public int getSecond() {
        return second;
    }
}
