// Plain stand-in for the Baidu speech recogniser (a service and the microphone; not rebuilt).
package com.baidu.speech;

/** The recogniser's event channel; only its type is used by this app. */
public interface EventManager {
}
