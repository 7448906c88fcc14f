/*
 * Plain holder for a reply with a reason string, an integer status and a String-to-String map
 * named word_pinyin. The getters return the stored references, so a caller changing the map
 * changes this object's map.
 */
package com.britevo.wifi.model;

import java.util.Map;

public class WPinyin {

    private String _reason;
    private int _status;
    private Map<String, String> word_pinyin;

    public String get_reason() {
        return _reason;
    }

    public void set_reason(String _reason) {
        this._reason = _reason;
    }

    public int get_status() {
        return _status;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public Map<String, String> getWord_pinyin() {
        return word_pinyin;
    }

    public void setWord_pinyin(Map<String, String> word_pinyin) {
        this.word_pinyin = word_pinyin;
    }
}
