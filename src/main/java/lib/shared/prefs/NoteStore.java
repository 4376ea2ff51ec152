package lib.shared.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store in the app's preferences; the screens keep their notes here as "note_" + nopol.
 */
public class NoteStore {

    private final SharedPreferences prefs;

    public NoteStore(Context context) {
        prefs = context.getSharedPreferences("notes", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
