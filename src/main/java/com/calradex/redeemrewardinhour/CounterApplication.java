/*
 * Keeps named integer counters in memory for the whole process, filling them from the private
 * "counters" preferences file when the application is created and writing them back only when
 * saveCounters is called.
 */
package com.calradex.redeemrewardinhour;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class CounterApplication extends Application {

    private static final String PREFS_COUNTERS = "counters";
    /**
     * Public and mutable, so activities and tests read and change the same map directly.
     */
    public final Map<String, Integer> counters = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast assumes every stored value was written with putInt; any other type in this file
        // throws ClassCastException at startup.
        for (Map.Entry<String, ?> entry : getSharedPreferences(PREFS_COUNTERS, MODE_PRIVATE).getAll().entrySet())
            counters.put(entry.getKey(), (Integer) entry.getValue());
    }

    public void saveCounters() {
        SharedPreferences.Editor editor = getSharedPreferences(PREFS_COUNTERS, MODE_PRIVATE).edit();
        for (Map.Entry<String, Integer> entry : counters.entrySet())
            editor.putInt(entry.getKey(), entry.getValue());
        // apply writes in the background. Keys removed from the map stay in the file, since only
        // puts are issued.
        editor.apply();
    }
}
