/*
 * Finds a screen's index by matching its simple class name against the string array resource that
 * MainActivity also uses to start its entries.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;

/** Reads a screen's place in the main screen's list. */
public final class ConfigHelper {

    private ConfigHelper() {
    }

    /** The screen's position in the main screen's list, -1 for a class not in it. */
    public static int getActivityIndex(Activity activity) {
        String[] classes = activity.getResources().getStringArray(R.array.main_screen_classes);
        String name = activity.getClass().getSimpleName();
        for (int i = 0; i < classes.length; i++) {
            // The first match wins, so a name listed twice gives its lower index; a class whose
            // simple name is not listed gives -1.
            if (classes[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
