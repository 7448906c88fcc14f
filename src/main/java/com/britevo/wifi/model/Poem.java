/*
 * Holds a poem's text fields, a Column and a nested Audio with the address and length of its
 * recording. The nested Audio is null until set, so callers must check getAudio() before reading
 * its fields.
 */
package com.britevo.wifi.model;

import com.britevo.wifi.view.AudioView;

/**
 * A poem to listen to. audioType is set by the screen that lists it, not by the server.
 */
public class Poem extends BaseBean {
    private String title;
    private String author;
    private String cover;
    private Audio audio;
    private Column column;
    /**
     * transient keeps audioType out of Gson parsing and writing, so it is null right after a poem
     * is parsed and is dropped if the poem is turned back into JSON.
     */
    private transient AudioView.Type audioType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public Column getColumn() {
        return column;
    }

    public void setColumn(Column column) {
        this.column = column;
    }

    public AudioView.Type getAudioType() {
        return audioType;
    }

    public void setAudioType(AudioView.Type audioType) {
        this.audioType = audioType;
    }

    /**
     * Static nested, so Gson can build it on its own from the poem's audio object.
     */
    public static class Audio extends BaseResponse {
        private String audio_url;
        /**
         * duration is an int that reads 0 when unset, which a caller cannot tell apart from a
         * zero-length recording.
         */
        private int duration;

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
