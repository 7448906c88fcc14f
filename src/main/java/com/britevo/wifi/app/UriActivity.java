package com.britevo.wifi.app;

import android.net.Uri;
import android.os.Bundle;

import com.britevo.wifi.app.practice.practice.record.Record2Activity;
import com.britevo.wifi.base.BaseActivity;


public class UriActivity extends BaseActivity {
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Finishes right after dispatching, so this activity only routes the link and never stays
        // in the back stack.
        finish();
    }

    private void init() {
        uri = getIntent().getData();

        // Only a first path segment of "report" opens a screen; any other segment, or none, just
        // closes this activity.
        if (uri == null || uri.getPathSegments().isEmpty()) {
            return;
        }
        switch (uri.getPathSegments().get(0)) {
            case "report":
                this.startActivity(Record2Activity.class, getId());
                break;
        }
    }

    String getId() {
        // Null when the link has no "id" query parameter.
        return uri.getQueryParameter("id");
    }
}
