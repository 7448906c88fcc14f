package com.britevo.wifi;

/**
 * Ids of the data-binding variables, as the data-binding compiler names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int flash = 2;
    public static final int lecture = 3;
}
