/*
 * Wraps a SecureSharedPreferences built on PIC_AppController.instance, which must therefore be set
 * before first use. Writes go through apply, which saves in the background. Reads return "", 0 or
 * false when a key is missing.
 */
package com.app.picbucks.Utils;

import com.app.picbucks.Controller.PIC_AppController;
import com.github.rtoshiro.secure.SecureSharedPreferences;

public class PIC_SharedPrefs {

    public final SecureSharedPreferences prefs;


    public PIC_SharedPrefs() {
        prefs = new SecureSharedPreferences(PIC_AppController.instance);
    }

    public static PIC_SharedPrefs getInstance() {
        // Builds a new wrapper on every call; nothing is cached.
        return new PIC_SharedPrefs();
    }

    public final void putString(String key, String value) {
        SecureSharedPreferences.Editor editor = prefs.new Editor();
        editor.putString(key, value);
        editor.apply();
    }

    public final void putInt(String key, Integer value) {
        SecureSharedPreferences.Editor editor = prefs.new Editor();
        editor.putInt(key, value);
        editor.apply();
    }

    public final void putBoolean(String key, Boolean value) {
        SecureSharedPreferences.Editor editor = prefs.new Editor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final String getString(String key) {
        return prefs.getString(key, "");
    }


    public final int getInt(String key) {

        Integer value = prefs.b(Integer.class, key, true);
        if (value == null) {
            Integer oldValue = prefs.b(Integer.class, key, false);
            if(oldValue != null) {
                // Value was only found by the second lookup: store it again and remove the old entry
                prefs.new Editor(0).putInt(key, oldValue).apply();
                prefs.e.edit().remove(key).commit();
            }
            value = oldValue;
        }

        // When neither lookup finds the key the result is 0, so a stored 0 and a missing key look
        // the same.
        return value != null ? value.intValue() : 0;
    }

    public final Boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    // Falls back to the fake earning points when no earned points are stored

    public final String getEarnedPoints() {
        // Returns "0" when neither key is stored.
        return prefs.getString("EarnedPoints", prefs.getString("fakeEarningPoint", "0"));
    }



}
