/*
 * Drives the YouTube feed screens under Robolectric and checks what they show and send. Rows go
 * straight into the feed content provider, a screen is built and its main looper idled, and the
 * test then reads the grid's text or the intents and broadcasts that went out. The helpers share
 * no state. The runner gives each test a fresh application, so provider rows and started intents
 * begin empty. Service intents queue up in the application shadow and are taken one at a time, so
 * a test that checks a later intent must first take the earlier ones.
 */
package com.ixlerel.dev20251.app748127;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.YouTubeApiServer;

@RunWith(RobolectricTestRunner.class)
public class YouTubeActivityBaseTest {

    /**
     * Puts one feed row for a channel through the content resolver, so a screen reads it as it
     * would a row the service stored. The description is built from the title: title "With all"
     * gives "About With all", which the grid test checks.
     */
    private static void insert(long channel, String videoId, String title) {
        ContentValues values = new ContentValues();
        values.put("channel_id", channel);
        values.put("video_id", videoId);
        values.put("title", title);
        values.put("description", "About " + title);
        // A fixed publication time, so the grid's formatted date is the same string on every run.
        values.put("pubdate", "2024-03-01T12:00:00.000Z");
        values.put("thumb", "");
        RuntimeEnvironment.getApplication().getContentResolver().insert(FeedContract.FeedItems.CONTENT_URI, values);
    }

    /**
     * setup() takes the activity through create, start and resume. The idle then runs whatever the
     * screen posted to the main looper during start-up, so posted list updates land before the
     * caller reads views.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * findViewByPosition gives null for a row that is not laid out, so callers only ask for rows
     * that are on screen, such as 0.
     */
    private static String text(Activity activity, int position, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /**
     * Takes the oldest service intent not yet taken, or null when none is left. Tests call it to
     * drain the start-up intent before checking the next one.
     */
    private static Intent nextService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void gridShowsTheFieldsOfEachItemKind() {
        // Channels 0, 1 and 28 go with the three screens opened below, and each screen's first row
        // must be its own channel's item.
        insert(0, "t1", "Only title");
        insert(1, "d1", "With date");
        insert(28, "x1", "With all");
        Activity title = open(Youtube_1589901463_0515cf5725.class);
        assertEquals("YouTube Feed 1", title.getTitle().toString());
        assertEquals("Only title", text(title, 0, R.id.title));
        Activity date = open(Youtube_1589901463_165cffd020.class);
        assertEquals("With date", text(date, 0, R.id.title));
        assertEquals("Mar 1, 2024", text(date, 0, R.id.date));
        Activity all = open(Youtube_1589901463_cb82c7871b.class);
        assertEquals("About With all", text(all, 0, R.id.description));
        assertEquals("Mar 1, 2024", text(all, 0, R.id.date));
    }

    @Test
    public void startsTheServiceWhenTheFeedIsEmptyOrOld() {
        // Channel 0 has no rows, so opening its screen must start a first-page load for that
        // channel.
        open(Youtube_1589901463_0515cf5725.class);
        Intent load = nextService();
        // getShortClassName starts with a dot for a class in the app's package, so substring(1)
        // drops it: ".YouTubeService" becomes YouTubeService.
        assertEquals("YouTubeService", load.getComponent().getShortClassName().substring(1));
        // The -1 default tells a missing extra apart from channel 0.
        assertEquals(0L, load.getLongExtra("CHANNEL_ID", -1));
        // Defaulting to true makes the assert fail when the extra is absent, so it checks for an
        // explicit false.
        assertFalse(load.getBooleanExtra("NEXT_PAGE", true));

        insert(1, "d1", "With date");
        // The test stores channel 1's last refresh time in this preferences file, under key "1",
        // for the screen to read when it opens.
        SharedPreferences dates = RuntimeEnvironment.getApplication().getSharedPreferences(
                "com.ixlerel.dev20251.app748127.YouTubeRefreshDates", 0);
        // A refresh time of now counts as recent, so opening the screen with a stored row starts
        // no service.
        dates.edit().putString("1", TimeUtils.getRefreshDate()).commit();
        open(Youtube_1589901463_165cffd020.class);
        assertNull(nextService());
        // An old refresh time makes the same screen start a load for channel 1 again.
        dates.edit().putString("1", "2020-01-01 00:00:00.000").commit();
        open(Youtube_1589901463_165cffd020.class);
        assertEquals(1L, nextService().getLongExtra("CHANNEL_ID", -1));
    }

    /** A drag on the list, as a finger makes it. */
    private static void drag(View view, float fromY, float toY) {
        // All events share one down time. The moves are 10 ms apart, the last at t + 100, and the
        // up comes 20 ms after it.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten even steps: from 600 to 100 the moves go 550, 500 and on down to 100. With too
            // few rows to scroll, the list leaves that movement unconsumed, and it reaches
            // BottomSwipeRefreshLayout as a pull-up.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullDownPullUpAndMenuLoadTheFeed() throws Exception {
        Activity screen = open(Youtube_1589901463_0515cf5725.class);
        // The screen's feed address, which the pull-down's load must carry.
        String url = screen.getString(R.string.Youtube_1589901463_0515cf5725_youtube_feed_url);
        // Drains the start-up load, so the next intent taken is the pull-down's.
        nextService();
        // The pull-down's spinner calls the listener when its animation ends, which needs drawing.
        SwipeRefreshLayout top = (SwipeRefreshLayout) screen.findViewById(R.id.swipe_container);
        // Reading the private mListener by reflection ties the test to that field name in the
        // support library's SwipeRefreshLayout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(top)).onRefresh();
        Intent down = nextService();
        assertEquals(url, down.getStringExtra("URL"));
        assertFalse(down.getBooleanExtra("NEXT_PAGE", true));
        // The pull-down asks for a first page that also drops stored items missing from the feed.
        assertTrue(down.getBooleanExtra("REMOVE_ITEMS_NOT_IN_FEED", false));

        // An upward drag on an unscrollable list must ask for the next page of channel 0.
        drag(screen.findViewById(R.id.list), 600, 100);
        Intent up = nextService();
        assertTrue(up.getBooleanExtra("NEXT_PAGE", false));
        assertEquals(0L, up.getLongExtra("CHANNEL_ID", -1));

        // The menu's refresh item must send the same kind of load as the pull-down.
        shadowOf(screen).clickMenuItem(R.id.refresh);
        Intent menu = nextService();
        assertFalse(menu.getBooleanExtra("NEXT_PAGE", true));
        assertTrue(menu.getBooleanExtra("REMOVE_ITEMS_NOT_IN_FEED", false));
    }

    @Test
    public void indicatorsFollowTheBroadcastsAndTheGridTheProvider() {
        Activity screen = open(Youtube_1589901463_0515cf5725.class);
        String url = screen.getString(R.string.Youtube_1589901463_0515cf5725_youtube_feed_url);
        SwipeRefreshLayout top = (SwipeRefreshLayout) screen.findViewById(R.id.swipe_container);
        BottomSwipeRefreshLayout bottom = (BottomSwipeRefreshLayout) screen.findViewById(R.id.bottom_swipe_container);
        // A FEED_STARTING for another address must leave this screen's spinner off. Only the
        // screen's own URL turns it on.
        broadcast(screen, "FEED_STARTING", "https://elsewhere/");
        assertFalse(top.isRefreshing());
        broadcast(screen, "FEED_STARTING", url);
        assertTrue(top.isRefreshing());
        drag(screen.findViewById(R.id.list), 600, 100);
        // A pull-up sets the bottom layout's flag and its spinner together.
        assertTrue(bottom.bottomRefreshing && bottom.isRefreshing());

        // The row is added before FEED_PROCESSED, so the grid has to reload from the provider to
        // show it.
        insert(0, "t1", "New video");
        broadcast(screen, "FEED_PROCESSED", url);
        // Moves the main looper clock on by one second, so work posted with a delay also runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(top.isRefreshing());
        // Both are clear, because setRefreshing(false) on the bottom layout also clears
        // bottomRefreshing.
        assertFalse(bottom.bottomRefreshing || bottom.isRefreshing());
        assertEquals("New video", text(screen, 0, R.id.title));
    }

    private static void broadcast(Activity screen, String action, String url) {
        // The action is the app's action prefix plus the given name. The default category and the
        // URL extra go with it, as the screen tests expect its receiver to match.
        screen.sendBroadcast(new Intent("com.ixlerel.dev20251.app748127.intent.action." + action)
                .addCategory(Intent.CATEGORY_DEFAULT).putExtra("URL", url));
        // Receivers run on the main looper, so idling delivers the broadcast before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapOpensTheVideosWatchAddressOrSaysNoAppCan() {
        // The video id abc123 must become the watch address that the tap opens.
        insert(0, "abc123", "Only title");
        Activity screen = open(Youtube_1589901463_0515cf5725.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.list);
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/watch?v=abc123", view.getDataString());

        // From here on, startActivity throws when no activity resolves the intent. The screen must
        // then show the toast and stay open.
        shadowOf(screen.getApplication()).checkActivities(true);
        list.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(screen.getString(R.string.no_app_found_to_open_url), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void showsTheVideosTheServiceLoadsFromTheApiServer() {
        YouTubeApiServer.start(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // The flag is static, so it is reset here instead of being left over from an earlier test
        // in the same JVM.
        ConnectionChecker.permissionChecked = false;
        Activity screen = open(Youtube_1589901463_cb82c7871b.class);
        // The screen's start-up load, with its channel and URL extras already filled in by the
        // screen.
        Intent load = nextService();
        // Runs onHandleIntent on the test thread rather than on a worker, so the items are stored
        // before the next line.
        Robolectric.buildIntentService(YouTubeService.class, load).create().get().onHandleIntent(load);
        // Lets the screen handle what the service posted or broadcast before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals("Train Across the Alps", text(screen, 0, R.id.title));
        assertEquals("A scenic train ride from Zurich to Milan through the mountains.", text(screen, 0, R.id.description));
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipe_container)).isRefreshing());
    }
}
