/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.britevo.wifi.event;

public class CloseMediaEvent {
    public CloseMediaEvent() {
    }
}
