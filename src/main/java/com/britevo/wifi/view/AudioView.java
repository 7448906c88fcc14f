package com.britevo.wifi.view;

import android.content.Context;
import android.util.AttributeSet;

import com.britevo.wifi.model.Poem;

/**
 * A poem row of a column or of search results (root of item_audio_column): title, a subtitle and
 * the length; tapping it plays the poem. A column row shows the author, a search row the column
 * the poem belongs to.
 */
public class AudioView extends AudioPlayView {

    /**
     * Where the row is listed; set on the poem by the listing screen.
     */
    public enum Type {
        COLUMN, SEARCH
    }

    public AudioView(Context context) {
        super(context);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPoem(Poem poem) {
        super.setPoem(poem);
        CharSequence subtitle = poem.getAudioType() == Type.SEARCH && poem.getColumn() != null
                ? poem.getColumn().getTitle() : poem.getAuthor();
        textSubtitle.setText(subtitle);
        textSubtitle.setVisibility(subtitle == null || subtitle.length() == 0 ? GONE : VISIBLE);
    }
}
