/*
 * Sets the launcher icon's badge number through ShortcutBadger, using the App context.
 */
package com.britevo.wifi.my;

import com.britevo.wifi.App;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyBadger {

    public static void applyCount(int number) {
        ShortcutBadger.applyCount(App.getApp(), number);
    }


}
