/*
 * Robolectric checks of the web screens opened from the main list: what each page loads, how
 * history and navigation extras are handled, and where links are sent. They also cover errors,
 * refresh, back, downloads, geolocation and the Up button. Screens are started from the intents
 * the main list produces, and link handling is driven straight through the WebView's client.
 */
package com.ixlerel.dev20251.app748127;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private static final String PAGE_1 = "Custompage_1589901463_0c2e9e6c6d";
    private static final String PAGE_2 = "Custompage_1589901463_25d41909e2";
    private static final String SITE = "Website_1589901463_6f9ca5d429";
    /**
     * Intent extra that names a page path inside the screen's own asset folder.
     */
    private static final String NAVIGATION_PAGE = "com.ixlerel.dev20251.app748127.NAVIGATION_PAGE";

    /**
     * A fresh main screen for each test, since JUnit creates a new instance for every test method.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /** Taps the main screen's entry for this class and returns what it starts. */
    private Intent tap(String name) {
        String[] classes = main.getResources().getStringArray(R.array.main_screen_classes);
        ListView list = (ListView) main.findViewById(R.id.main_list);
        for (int i = 0; i < classes.length; i++) {
            if (classes[i].equals(name)) {
                list.performItemClick(list, i, i);
            }
        }
        return shadowOf(main).getNextStartedActivity();
    }

    private static ActivityController<? extends Activity> controller(Intent intent) throws Exception {
        // Builds the screen class named in the intent, passing that intent, and runs it through
        // setup so its first load has already happened.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    private static WebView webView(Activity screen) {
        return (WebView) screen.findViewById(R.id.webView1);
    }

    private static String loaded(Activity screen) {
        return shadowOf(webView(screen)).getLastLoadedUrl();
    }

    private static boolean link(Activity screen, String url) {
        WebView view = webView(screen);
        // True means the app handled the link itself; false means the WebView loads it.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    @Test
    public void eachPageLoadsItsOwnAddressAndSavedHistoryComesBack() throws Exception {
        for (String name : new String[] {PAGE_1, PAGE_2, SITE}) {
            Activity screen = controller(tap(name)).get();
            int content = screen.getResources().getIdentifier(name + "_webview_content", "string", screen.getPackageName());
            assertEquals(screen.getString(content), loaded(screen));
        }
        main.getAssets().open(main.getString(R.string.Custompage_1589901463_25d41909e2_webview_content).substring(22)).close();

        ActivityController<? extends Activity> site = controller(tap(SITE));
        shadowOf(webView(site.get())).pushEntryToHistory("https://www.example.com/next");
        Bundle saved = new Bundle();
        // The WebView's history is saved with the instance state and must come back as the current
        // entry in a newly built screen.
        site.saveInstanceState(saved);
        Activity restored = Robolectric.buildActivity(Website_1589901463_6f9ca5d429.class).setup(saved).get();
        assertEquals("https://www.example.com/next", webView(restored).copyBackForwardList().getCurrentItem().getUrl());
    }

    @Test
    public void navigationPageOpensInsideItsFolderOnly() throws Exception {
        Intent intent = tap(PAGE_1);
        Activity screen = controller(new Intent(intent).putExtra(NAVIGATION_PAGE, "/page2.html")).get();
        assertEquals("file:///android_asset/" + PAGE_1 + "/page2.html", loaded(screen));
        // A path that climbs out of the folder with ".." is refused, and the screen's default
        // content loads instead.
        screen = controller(new Intent(intent).putExtra(NAVIGATION_PAGE, "/../" + PAGE_2 + "/page2.html")).get();
        assertEquals(screen.getString(R.string.Custompage_1589901463_0c2e9e6c6d_webview_content), loaded(screen));
        // Percent-encoded dots are refused too, and the site falls back to its home address.
        Activity site = controller(new Intent(tap(SITE)).putExtra(NAVIGATION_PAGE, "/%2e%2e/x.html")).get();
        assertEquals("https://www.example.com/", loaded(site));
    }

    @Test
    public void linksGoToTheirApps() throws Exception {
        Activity page = controller(tap(PAGE_1)).get();
        // Each row holds a link, the expected action and the expected data. The tel link goes to
        // the dialer with its number normalized, and the others go to a view intent unchanged.
        String[][] cases = {
                {"tel:+1-555-0100", Intent.ACTION_DIAL, "tel:%2B15550100"},
                {"mailto:info@example.com", Intent.ACTION_VIEW, "mailto:info@example.com"},
                {"geo:0,0?q=Example", Intent.ACTION_VIEW, "geo:0,0?q=Example"},
                {"market://details?id=com.example.app", Intent.ACTION_VIEW, "market://details?id=com.example.app"},
                {"vnd.youtube:example", Intent.ACTION_VIEW, "vnd.youtube:example"},
                {"sms:+15550100?body=Hello", Intent.ACTION_VIEW, "sms:+15550100?body=Hello"},
        };
        for (String[] c : cases) {
            assertTrue(link(page, c[0]));
            Intent sent = shadowOf(page).getNextStartedActivity();
            // The link serves as the assertion message, so a failure names the row.
            assertEquals(c[0], c[1], sent.getAction());
            assertEquals(c[2], sent.getDataString());
        }
        // Web addresses and this screen's own asset pages stay in the WebView.
        assertFalse(link(page, "https://www.example.com/"));
        assertFalse(link(page, "file:///android_asset/" + PAGE_1 + "/page2.html"));

        // An andromo link opens the screen class named by its host, and that screen loads the path
        // inside its own asset folder.
        assertTrue(link(page, "andromo://" + PAGE_2 + "/page2.html"));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(PAGE_2, opened.getComponent().getShortClassName().substring(1));
        assertEquals("file:///android_asset/" + PAGE_2 + "/page2.html", loaded(controller(opened).get()));
        // Still reported as handled although no such screen exists; the user gets a failure toast
        // instead.
        assertTrue(link(page, "andromo://NoSuchScreen/page.html"));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(page.getString(R.string.failed_to_open_url, "andromo://NoSuchScreen/page.html"), ShadowToast.getTextOfLatestToast());

        Activity site = controller(tap(SITE)).get();
        assertTrue(link(site, "sms:+15550100?body=Hello"));
        Intent sms = shadowOf(site).getNextStartedActivity();
        // On the site screen an sms link becomes SENDTO, with only the number as data and the body
        // in "sms_body". This differs from the view intent used on the page screen.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:%2B15550100", sms.getDataString());
        assertEquals("Hello", sms.getStringExtra("sms_body"));
        // Another web host also stays inside the site's WebView.
        assertFalse(link(site, "https://www.example.org/"));

        // Makes startActivity fail for intents that no installed activity resolves, so the
        // fallback toasts can be checked.
        shadowOf(page.getApplication()).checkActivities(true);
        assertTrue(link(site, "mailto:info@example.com"));
        assertEquals(site.getString(R.string.no_email_clients_configured), ShadowToast.getTextOfLatestToast());
        assertTrue(link(page, "unknown:thing"));
        assertEquals(page.getString(R.string.no_app_found_to_open_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedPageOffersRetryAndBackRefreshAndDownloadsWork() throws Exception {
        Activity site = controller(tap(SITE)).get();
        WebView view = webView(site);
        WebViewClient client = shadowOf(view).getWebViewClient();
        Menu menu = shadowOf(site).getOptionsMenu();
        MenuItem refresh = menu.findItem(R.id.refresh);

        client.onPageStarted(view, "https://www.example.com/", null);
        // An expanded refresh action view marks that loading is in progress.
        assertTrue(refresh.isActionViewExpanded());
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://www.example.com/");
        // A failed load replaces the page with about:blank, and the finish of that blank load
        // collapses the indicator.
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
        client.onPageFinished(view, "about:blank");
        assertFalse(refresh.isActionViewExpanded());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet connection", shadowOf(dialog).getTitle());
        // The retry button reloads the failed address once the posted task runs on the idled
        // looper.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.example.com/", shadowOf(view).getLastLoadedUrl());

        view.loadUrl("about:blank");
        // Refreshing while about:blank is showing reloads the last real address, not the blank
        // page.
        site.onOptionsItemSelected(menu.findItem(R.id.refresh));
        assertEquals("https://www.example.com/", shadowOf(view).getLastLoadedUrl());

        shadowOf(view).setCanGoBack(true);
        // When history is present, back goes back in the WebView instead of leaving the screen.
        site.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(view).getGoBackInvocations());

        // With no app that handles https, the download is offered as an intent typed with its MIME
        // type.
        shadowOf(view).getDownloadListener().onDownloadStart("https://www.example.com/a.pdf", "", "", "application/pdf", 1);
        Intent download = shadowOf(site).getNextStartedActivity();
        assertEquals("application/pdf", download.getType());
        ComponentName browser = new ComponentName("com.example.browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(site.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(site.getPackageManager()).addIntentFilterForActivity(browser, web);
        // Once a browser handles https and activity checks are on, the download instead opens the
        // address itself, with no type set.
        shadowOf(site.getApplication()).checkActivities(true);
        shadowOf(view).getDownloadListener().onDownloadStart("https://www.example.com/a.pdf", "", "", "application/pdf", 1);
        download = shadowOf(site).getNextStartedActivity();
        assertNull(download.getType());
        assertEquals("https://www.example.com/a.pdf", download.getDataString());
    }

    @Test
    public void backAfterTheRendererIsGoneLeavesThePage() throws Exception {
        for (String name : new String[] {PAGE_1, PAGE_2, SITE}) {
            Activity screen = controller(tap(name)).get();
            WebView view = webView(screen);
            // Reporting the renderer gone returns true, after which back is consumed without
            // calling goBack.
            assertTrue(shadowOf(view).getWebViewClient().onRenderProcessGone(view, null));
            assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals(0, shadowOf(view).getGoBackInvocations());
        }
    }

    @Test
    public void geolocationIsDenied() throws Exception {
        for (String name : new String[] {PAGE_1, PAGE_2, SITE}) {
            WebView view = webView(controller(tap(name)).get());
            // Both start true, so the assertion proves the callback ran and refused both allow and
            // retain.
            boolean[] answer = {true, true};
            shadowOf(view).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.example.com",
                    (origin, allow, retain) -> {
                        answer[0] = allow;
                        answer[1] = retain;
                    });
            assertFalse(answer[0] || answer[1]);
        }
    }

    @Test
    public void theTwoLinksOpenTheirAddressOutside() {
        // These two entries open their address in another app directly rather than starting a
        // screen.
        assertEquals("https://www.example.com/", tap("Website_1589901463_7e22cb8394").getDataString());
        Intent sent = tap("Website_1589901463_deb8a3df9f");
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://www.example.org/", sent.getDataString());
    }

    @Test
    public void upReturnsToTheMainScreen() throws Exception {
        Activity page = controller(tap(PAGE_2)).get();
        // Up starts the main screen and finishes this one.
        assertTrue(page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
