// Stand-in for the PowerPreference library: string preferences kept in one default SharedPreferences file.
package com.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class PowerPreference {
    private static final String DEFAULT_FILE = "power_preference_default";

    private static Context appContext;

    private PowerPreference() {
    }

    // Called once by the app's Application before any preference is read.
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static PreferenceFile getDefaultFile() {
        return new PreferenceFile(appContext.getSharedPreferences(DEFAULT_FILE, Context.MODE_PRIVATE));
    }

    // One preferences file.
    public static final class PreferenceFile {
        private final SharedPreferences prefs;

        private PreferenceFile(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getString(String key) {
            return prefs.getString(key, "");
        }

        public void setString(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
