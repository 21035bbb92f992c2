package com.garrino.game.web.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's stored settings, kept in the app's SharedPreferences so they last across restarts.
 */
public class Prefs {

    private static final String FILE = "prefs";
    private static final String OPEN_SPLASH = "OpenSplash";

    private SharedPreferences preferences;

    public Prefs(Context context) {
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** "false" until a value is stored. */
    public String getOpenSplash() {
        return preferences.getString(OPEN_SPLASH, "false");
    }

    public void setOpenSplash(String value) {
        preferences.edit().putString(OPEN_SPLASH, value).apply();
    }
}
