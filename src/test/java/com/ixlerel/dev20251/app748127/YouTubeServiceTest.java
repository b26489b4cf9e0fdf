/*
 * Runs YouTubeService directly against YouTubeApiServer and checks what it leaves in the feed
 * provider, the toasts and the broadcasts. Each test builds an intent with the four extras a
 * screen sends, runs onHandleIntent on the test thread, idles the main looper, then queries rows
 * by channel id. Every test uses its own channel numbers, 1 to 9, so each assertion sees only the
 * rows its own loads wrote. The error test changes JVM system properties for the server root and
 * the HTTP proxy, and puts them back in finally blocks because later loads read them.
 */
package com.ixlerel.dev20251.app748127;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.YouTubeApiServer;

@RunWith(RobolectricTestRunner.class)
public class YouTubeServiceTest {

    /**
     * Feed URLs are built on this root. Where requests really go is set by the ROOT_URL_PROPERTY
     * system property, as the error test shows by pointing it at its own server.
     */
    private static final String API = "https://www.googleapis.com/youtube/v3/";
    private static final String KEY = "&key=standin-key-0001";

    private final Application app = RuntimeEnvironment.getApplication();

    /** The stand-in API server runs, and the app has its install-time permission, as on a device. */
    @Before
    public void startServer() {
        YouTubeApiServer.start(0);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // The flag is static, so each test resets it after the grant rather than taking an earlier
        // test's value.
        ConnectionChecker.permissionChecked = false;
    }

    /** Starts the service with a screen's extras, as the screens do, and runs it. */
    private void load(long channelId, String url, boolean nextPage, boolean removeOld) {
        Intent intent = new Intent(app, YouTubeService.class).putExtra("CHANNEL_ID", channelId)
                .putExtra("URL", url).putExtra("NEXT_PAGE", nextPage).putExtra("REMOVE_ITEMS_NOT_IN_FEED", removeOld);
        YouTubeService service = Robolectric.buildIntentService(YouTubeService.class, intent).create().get();
        // Runs on the test thread, so the rows and any toast exist by the time load returns.
        service.onHandleIntent(intent);
        // Runs anything the service posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lists one channel's stored video ids in the provider's default order. Tests compare that
     * order, for example a playlist newest first.
     */
    private List<String> videos(long channelId) {
        List<String> ids = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(FeedContract.FeedItems.CONTENT_URI, null,
                "channel_id = ?", new String[] {String.valueOf(channelId)}, null)) {
            while (c.moveToNext()) {
                ids.add(c.getString(c.getColumnIndexOrThrow("video_id")));
            }
        }
        return ids;
    }

    @Test
    public void storesTheVideosOfEachFeedKindUnderTheScreensChannel() {
        // Four feed kinds go to channels 1 to 4 with one load each, so each channel's rows come
        // from a single URL.
        load(1, app.getString(R.string.Youtube_1589901463_578b3deca6_youtube_feed_url), false, false);
        load(2, app.getString(R.string.Youtube_1589901463_9a8ce02ca3_youtube_feed_url), false, false);
        load(3, app.getString(R.string.Youtube_1589901463_6183a3f460_youtube_feed_url), false, false);
        load(4, app.getString(R.string.Youtube_1589901463_95dc725397_youtube_feed_url), false, false);

        assertEquals(12, videos(1).size()); // channel labnotes by username: its uploads
        assertEquals("lnVid000001", videos(1).get(0));
        assertEquals(12, videos(2).size()); // channel by id
        assertEquals(Arrays.asList("lnVid000001", "lnVid000003", "lnVid000006", "lnVid000010", "lnVid000012"),
                videos(3)); // playlist PLspaceWeek, newest first
        assertEquals(Arrays.asList("wwVid000001", "wwVid000009", "wwVid000010", "wwVid000012"), videos(4)); // q=island
        // Checks the columns the service fills in for one search result.
        try (Cursor c = app.getContentResolver().query(FeedContract.FeedItems.CONTENT_URI,
                new String[] {"title", "description", "pubdate", "thumb"}, "video_id = ?", new String[] {"wwVid000010"}, null)) {
            c.moveToFirst();
            assertEquals("Island Life in the Azores", c.getString(0));
            assertEquals("Hot springs, tea fields and whales in the middle of the Atlantic.", c.getString(1));
            assertEquals("2024-02-02T16:00:00.000Z", c.getString(2));
            assertEquals("https://i.ytimg.com/vi/wwVid000010/hqdefault.jpg", c.getString(3));
        }
    }

    @Test
    public void nextPageAddsTheNextVideosAndRaisesTheCap() {
        // The first load stores 50 items from this playlist, and a NEXT_PAGE load for the same
        // channel adds 10 more.
        String all = API + "playlistItems?playlistId=PLallEpisodes" + KEY;
        load(5, all, false, false);
        assertEquals(50, videos(5).size());
        load(5, all, true, false);
        assertEquals(60, videos(5).size());
        // The per-channel cap read back by loadMaxItems must equal the 60 items now stored.
        assertEquals(60, YouTubeConnector.loadMaxItems(app, 5));
    }

    @Test
    public void refreshRemovingOldItemsKeepsOnlyTheCurrentFeed() throws InterruptedException {
        // The same search is stored under channels 6 and 7, so the later removing refreshes on 6
        // must leave 7's one row alone.
        load(6, API + "search?q=volcano" + KEY, false, false);
        load(7, API + "search?q=volcano" + KEY, false, false);
        Thread.sleep(5);
        String space = API + "playlistItems?playlistId=PLspaceWeek" + KEY;
        // Two removing refreshes with one playlist must keep its five videos once, not twice, and
        // drop the search rows from channel 6.
        load(6, space, false, true);
        load(6, space, false, true);
        Thread.sleep(5);
        // A refresh that fails on a wrong key must leave channel 6 as it was, not emptied.
        load(6, API + "playlistItems?playlistId=PLspaceWeek&key=wrong", false, true);
        assertEquals(Arrays.asList("lnVid000001", "lnVid000003", "lnVid000006", "lnVid000010", "lnVid000012"),
                videos(6));
        assertEquals(Arrays.asList("lnVid000009"), videos(7));
    }

    @Test
    public void errorsShowTheirToast() throws Exception {
        String error = app.getString(R.string.youtube_data_error);
        // Each URL is paired with the suffix the toast must show after the error text.
        String[][] cases = {
                {API + "playlistItems?playlistId=PLspaceWeek&key=wrong", " (53)"},
                {API + "playlistItems?playlistId=PLnone" + KEY, " (54)"},
                {API + "channels?forUsername=nobody" + KEY, " (55)"},
                {API + "search?key=standin-key-0001", " (52)"},
                {API + "videos?id=x" + KEY, " (51)"},
        };
        for (String[] c : cases) {
            load(8, c[0], false, false);
            // The URL serves as the failure message, so a failing case names itself.
            assertEquals(c[0], error + c[1], ShadowToast.getTextOfLatestToast());
        }

        // An API error whose entry gives no reason.
        HttpServer bare = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers every path with 403 and an error entry that has no reason field.
        bare.createContext("/", exchange -> {
            byte[] body = "{\"error\":{\"code\":403,\"message\":\"Forbidden\",\"errors\":[{\"message\":\"Forbidden\"}]}}".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(403, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        bare.start();
        // Saved so that finally can restore the root for later loads.
        String root = System.getProperty(YouTubeApiServer.ROOT_URL_PROPERTY);
        // Points the service at this server's port on localhost instead of at YouTubeApiServer.
        System.setProperty(YouTubeApiServer.ROOT_URL_PROPERTY, "http://localhost:" + bare.getAddress().getPort() + "/");
        try {
            load(8, API + "search?q=moon" + KEY, false, false);
        } finally {
            System.setProperty(YouTubeApiServer.ROOT_URL_PROPERTY, root);
            bare.stop(0);
        }
        assertEquals(error + " (99)", ShadowToast.getTextOfLatestToast());

        // No answer from the YouTube host (a proxy that refuses, whatever this machine's network) and no network.
        int closedPort;
        // Opens and closes a socket on a free port, leaving it with no listener, so the proxy set
        // to it refuses connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        try {
            // With no active network as well, the toast expected is the no-connection one.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            load(8, API + "search?q=moon" + KEY, false, false);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        assertEquals(app.getString(R.string.no_data_connection), ShadowToast.getTextOfLatestToast());
        // None of the failed loads for channel 8 stored a row.
        assertEquals(0, videos(8).size());
    }

    @Test
    public void broadcastsFeedStartingAndFeedProcessed() {
        String url = API + "search?q=moon" + KEY;
        load(9, url, false, false);
        // The first two broadcasts must be FEED_STARTING and then FEED_PROCESSED, in that order.
        // Only the second one's URL is checked.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.ixlerel.dev20251.app748127.intent.action.FEED_STARTING", sent.get(0).getAction());
        assertEquals("com.ixlerel.dev20251.app748127.intent.action.FEED_PROCESSED", sent.get(1).getAction());
        assertEquals(url, sent.get(1).getStringExtra("URL"));
    }
}
