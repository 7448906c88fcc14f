/*
 * Feeds BaseListActivity its data by returning the API service's parameterless getFlash
 * observable.
 */
package com.britevo.wifi.app.audio;

import com.britevo.wifi.api.API;
import com.britevo.wifi.base.BaseListActivity;

import rx.Observable;


public class FlashActivity extends BaseListActivity {

    @Override
    protected Observable getData() {
        return API.getService().getFlash();
    }
}
