/*
 * Fills a card from one Event and opens that event on tap. onFinishInflate inflates view_event
 * into this view and looks up its children; setEvent then writes the event into them and keeps it
 * for the click.
 */
package com.britevo.wifi.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.britevo.wifi.R;
import com.britevo.wifi.app.event.EventActivity;
import com.britevo.wifi.model.Event;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyImageView;

/**
 * One event as a card: cover, name, start time, online/offline tag and the number of
 * participants. Tapping it opens the event (EventActivity with the Event under "data").
 */
public class EventView extends MyFrameLayout implements View.OnClickListener {

    /**
     * All set in onFinishInflate; null before it.
     */
    private MyImageView imageCover;
    private TextView textName;
    private TextView textTime;
    private ImageView imageLocation;
    private TextView textNum;
    private Event event;

    public EventView(Context context) {
        super(context);
    }

    public EventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated into this view itself, so findViewById below searches its own
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_event, this);
        imageCover = (MyImageView) findViewById(R.id.image_cover);
        textName = (TextView) findViewById(R.id.text_name);
        textTime = (TextView) findViewById(R.id.text_time);
        imageLocation = (ImageView) findViewById(R.id.image_location);
        textNum = (TextView) findViewById(R.id.text_num);
        setOnClickListener(this);
    }

    public Event getEvent() {
        return event;
    }

    /**
     * Needs onFinishInflate to have run and a non-null event, since every field is dereferenced.
     */
    public void setEvent(Event event) {
        this.event = event;
        imageCover.setImage(event.getCover());
        textName.setText(event.getName());
        textTime.setText(event.getTime());
        // The icon shows only when a location type exists; its image then comes from that type's
        // getLocationRes.
        imageLocation.setVisibility(event.getLocation_type() == null ? GONE : VISIBLE);
        if (event.getLocation_type() != null) {
            imageLocation.setImageResource(event.getLocation_type().getLocationRes());
        }
        // The count is joined with "人参加", so a count of 12 shows as "12人参加".
        textNum.setText(event.getParticipant_num() + "人参加");
    }

    @Override
    public void onClick(View v) {
        // A tap before setEvent does nothing.
        if (event != null) {
            // The extra key "data" is what the opened screen has to read the event from.
            getContext().startActivity(new Intent(getContext(), EventActivity.class).putExtra("data", event));
        }
    }
}
