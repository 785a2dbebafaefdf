// Stand-in for rtoshiro's SecureSharedPreferences (not served), with the members the app calls, the
// minified ones (b, e) under their minified names: values are kept unencrypted in the platform
// SharedPreferences file "SecureSharedPreferences".
package com.github.rtoshiro.secure;

import android.content.Context;
import android.content.SharedPreferences;

public class SecureSharedPreferences {
    public final SharedPreferences e;

    public SecureSharedPreferences(Context context) {
        e = context.getSharedPreferences("SecureSharedPreferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return e.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return e.getString(key, defValue);
    }

    /**
     * Typed lookup: the value stored under key, or null when there is none of that type. Every value
     * is kept in one plain form here, so the flag (encrypted or plain entry in the real library)
     * changes nothing.
     */
    public <T> T b(Class<T> type, String key, boolean encrypted) {
        Object value = e.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public class Editor {
        private final SharedPreferences.Editor editor = e.edit();

        public Editor() {
        }

        // the real library's editor mode; values are kept in one plain form here
        public Editor(int mode) {
        }

        public Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public Editor putInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
