/*
 * Holds a passage's title, text and audio_url as plain strings; nothing here loads or checks the
 * audio address, so a player using audio_url must handle a null or empty value.
 */
package com.britevo.wifi.model;

/**
 * A passage to listen to and read aloud.
 */
public class ListeningReadingTraining extends BaseBean {
    private String title;
    private String text;
    private String audio_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }
}
