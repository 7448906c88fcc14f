package com.britevo.wifi.my;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.britevo.wifi.event.MediaUpdateEvent;
import com.britevo.wifi.model.Poem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One shared player driven by static methods. poem is the current item and poemList is the play
 * queue.
 */
public class MyMediaPlayer extends MediaPlayer {
    static List<Poem> poemList = new ArrayList<>();
    private static MyMediaPlayer instance = new MyMediaPlayer();
    private static Poem poem = new Poem();
    private static OnPreparedListener preparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Playback starts as soon as async preparation finishes. isLoading is cleared here
            // (and by stop1).
            isLoading = false;
            play();
        }
    };
    public static boolean isLoading;
    private static OnCompletionListener completionListener = new OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Finishing a poem moves to the next one, wrapping from the last back to the first.
            if (!poemList.isEmpty()) foward();
            update();
        }
    };

    public static MyMediaPlayer getInstance() {
        return instance;
    }

    public static void setPoemList(List<Poem> poems) {
        poemList = poems;
    }

    public static List<Poem> getPoemList() {
        return poemList;
    }

    public static void setPoem(Poem p) {
        // Selecting an equal poem again is ignored, so it does not restart. This relies on
        // Poem.equals. A poem without audio is ignored too.
        if (poem.equals(p) || p.getAudio() == null) {
            return;
        }
        poem = p;
        init();
    }

    public static Poem getPoem() {

        return poem;
    }

    private static void init() {
        try {
            getInstance().reset();
            getInstance().setDataSource(poem.getAudio().getAudio_url());
            getInstance().prepareAsync();
            getInstance().setOnPreparedListener(preparedListener);
            getInstance().setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so the completion listener is not
                    // called and playback does not auto-advance.
                    return true;
                }
            });
            getInstance().setOnCompletionListener(completionListener);
            isLoading = true;
            update();
        } catch (IOException e) {
            poem = new Poem();
            isLoading = false;
            e.printStackTrace();
        }

    }

    public static void play() {
        // While preparing, the prepared listener starts playback itself.
        if (!isLoading) getInstance().start();
        update();
    }

    public static void pause1() {
        getInstance().pause();
        update();
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    /**
     * Tells the float bar and the player sheet (MediaUpdateEvent) that the state changed, and
     * keeps telling them once a second while a poem is loaded, so their positions follow and a
     * sheet opened meanwhile (even while paused) shows the poem.
     */
    private static void update() {
        EventBus.getDefault().post(new MediaUpdateEvent());
        handler.removeCallbacks(ticker);
        if (poem.getAudio() != null) handler.postDelayed(ticker, 1000);
    }


    public static boolean isPlaying1() {
        return getInstance().isPlaying();
    }

    public static void stop1() {
        // A fresh Poem replaces the current one, so a later setPoem of the same poem is not
        // skipped and reloads it.
        poem = new Poem();
        isLoading = false;
        getInstance().stop();
        // No MediaUpdateEvent here: the close button that stops also posts CloseMediaEvent, and
        // LectureRoomDetailActivity stops on every MediaUpdateEvent while its video plays.
        handler.removeCallbacks(ticker);
    }

    public static void back() {
        // Steps back with wraparound: with size 5 and the current poem at index 0, (0-1+5)%5 = 4.
        // An empty list leaves the poem as it is.
        if (poemList.isEmpty()) return;
        int i = (poemList.indexOf(getPoem()) - 1 + poemList.size()) % poemList.size();
        setPoem(poemList.get(i));
    }

    public static void foward() {
        // A poem not in the list gives indexOf -1, so this goes to index 0. With size 5, index 4
        // wraps to 0. An empty list leaves the poem as it is.
        if (poemList.isEmpty()) return;
        int i = (poemList.indexOf(getPoem()) + 1) % poemList.size();
        setPoem(poemList.get(i));
    }


    public static void playAll() {
        // With an empty list (a column not loaded yet) it does nothing.
        if (poemList.isEmpty()) return;
        setPoem(poemList.get(0));
        play();
    }

    public static void clearList() {
        // This clears the very list that was passed to setPoemList.
        getPoemList().clear();
    }
}
