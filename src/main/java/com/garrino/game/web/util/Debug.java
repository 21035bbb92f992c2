package com.garrino.game.web.util;

import android.util.Log;

/**
 * Writes the ad helpers' messages to Android's log under one tag.
 */
public class Debug {

    private static final String TAG = "Debug";

    public static void print(String message) {
        Log.d(TAG, message);
    }
}
