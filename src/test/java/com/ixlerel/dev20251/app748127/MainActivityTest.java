/*
 * Checks the main list's contents and what a tap starts, and that ConfigHelper.getActivityIndex
 * equals a screen's position in that list.
 */
package com.ixlerel.dev20251.app748127;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsEveryScreenAndStartsTheTappedOne() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = (ListView) main.findViewById(R.id.main_list);
        // The list has 39 entries, and position 36 holds the Website_1589901463_6f9ca5d429
        // screen's title.
        assertEquals(39, list.getAdapter().getCount());
        assertEquals(main.getString(R.string.Website_1589901463_6f9ca5d429_activity_title), list.getAdapter().getItem(36));
        assertEquals("Video Channels", main.getTitle().toString());

        list.performItemClick(list, 0, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        // The short class name starts with a dot, and substring(1) drops it before comparing with
        // the configured class name.
        assertEquals(main.getResources().getStringArray(R.array.main_screen_classes)[0],
                started.getComponent().getShortClassName().substring(1));
    }

    @Test
    public void activityIndexIsThePlaceInTheList() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The main screen itself is not in the list, so it gets -1.
        assertEquals(-1, ConfigHelper.getActivityIndex(main));
        assertEquals(36, ConfigHelper.getActivityIndex(Robolectric.setupActivity(Website_1589901463_6f9ca5d429.class)));
    }
}
