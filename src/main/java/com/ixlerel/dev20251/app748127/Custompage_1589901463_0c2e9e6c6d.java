/*
 * Shows one web page inside a WebView and routes its links, permission prompts and errors.
 * onCreate configures the WebView, attaches PageChromeClient and PageViewClient, and picks the
 * start page: an asset page named by an intent extra, then saved state, then a URL from resources.
 * PageViewClient sends special schemes to other apps through intents and lets the WebView load the
 * rest, keeping currentUrl for reloads and pendingUrl for resuming after a blank page.
 * PageChromeClient parks a geolocation callback in shared fields until onRequestPermissionsResult
 * answers it. The lifecycle methods pause and resume the WebView and cookie syncing, and set the
 * resumed flag that gates the error dialog.
 */
package com.ixlerel.dev20251.app748127;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage_1589901463_0c2e9e6c6d extends AndromoActivity {
    /**
     * Shared by every instance of this activity; isParentReachable only delegates to it.
     */
    private static AndromoActivity.ParentReachabilityChecker appHelper = new AndromoActivity.ParentReachabilityChecker();
    /**
     * Index 0 and index 1 are checked one by one in the chrome client, and the whole array is
     * requested under code 1, which onRequestPermissionsResult matches.
     */
    private static String[] LOCATION_PERMISSIONS = { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" };
    /**
     * Set to null by onRenderProcessGone, so later users such as onKeyDown, the refresh item,
     * onSaveInstanceState and invokeWebViewMethod check it for null first.
     */
    WebView webView;
    /**
     * Holds the last URL from onPageStarted other than about:blank, so after a failed load swaps
     * in a blank page it still names the page to retry.
     */
    private String currentUrl;
    /**
     * -1 marks the index as not yet read; onCreate reads it only while it still holds -1.
     */
    int activityIndex = -1;
    private int lastIndex = -1;
    /**
     * While true, links that match none of the special schemes go through the in-app branch of
     * handleUrlOverride, and sms or smsto links fall through to that branch too instead of the
     * external sms branch.
     */
    private boolean handleLinksInApp = true;

    private boolean pageLoading = false; // flag indicating if page is loading, or finished loading
    MenuItem refreshItem;
    /**
     * When false, onCreate leaves WebView geolocation off and the chrome client denies every
     * location prompt at once.
     */
    private boolean geolocationEnabled = false;
    /**
     * Drives four WebView settings in onCreate: zoom controls, zoom support, overview mode and
     * wide viewport.
     */
    private boolean zoomEnabled = true;

    /**
     * Holds the WebView's geolocation callback and origin while a permission request or rationale
     * dialog is open, so the later answer can be routed back to the page.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    /**
     * Answers storage-quota and geolocation requests from the page.
     */
    final class PageChromeClient extends WebChromeClient {
        private PageChromeClient() {
            super();
        }

        /**
         * Grants twice the page's estimate each time the quota is exceeded; for example, an
         * estimate of 5 MB raises the quota to 10 MB.
         */
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                    long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater)
        {

            // manually increase the allowed database storage size (within the callback)
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants at once only when both permissions are already held; the final false passed
            // to invoke means the WebView does not remember the answer, so each request from a
            // page asks again.
            if (geolocationEnabled) {
                if ((ContextCompat.checkSelfPermission(Custompage_1589901463_0c2e9e6c6d.this, LOCATION_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(Custompage_1589901463_0c2e9e6c6d.this, LOCATION_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED)) {
                    callback.invoke(origin, true, false);
                } else {
                    // web page is requesting access for location services
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;
                    // A rationale is shown when the system reports that either permission warrants
                    // one; otherwise the request goes straight to the system.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1589901463_0c2e9e6c6d.this, LOCATION_PERMISSIONS[0]) || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1589901463_0c2e9e6c6d.this, LOCATION_PERMISSIONS[1])) {
                        String message = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK starts the system permission request, whose result reaches
                                // onRequestPermissionsResult; Cancel denies the page at once.
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE: pendingGeoCallback.invoke(pendingGeoOrigin, false, false); break; // user cancels, invoke callback with false
                                    case DialogInterface.BUTTON_POSITIVE: ActivityCompat.requestPermissions(Custompage_1589901463_0c2e9e6c6d.this, LOCATION_PERMISSIONS, 1); break; // get location permissions
                                }
                            }
                        };

                        // Dismissing the dialog with back or by tapping outside also denies, so
                        // the page is not left waiting for an answer.
                        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1589901463_0c2e9e6c6d.this);
                        builder.setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).setOnCancelListener(onCancelListener).create().show();
                    } else {
                        ActivityCompat.requestPermissions(Custompage_1589901463_0c2e9e6c6d.this, LOCATION_PERMISSIONS, 1);
                    }
                }
            } else {
                // geolocation retrieval is disabled, invoke callback with false
                callback.invoke(origin, false, false);
            }
        }
    }

    /**
     * pendingUrl records the URL of the last routing decision, whether it was loaded here or sent
     * to another app, so the about:blank branch can resume it.
     */
    final class PageViewClient extends WebViewClient {
        String pendingUrl = "";

        /**
         * Destroys and drops the WebView whose renderer died; returning true tells the system the
         * app handled the loss, so the app process is not killed.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // destroy the WebView whose renderer is gone; returning true keeps the app running
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        /**
         * Acts only when the failing URL is the page in currentUrl, so errors from images or
         * scripts on the page are ignored. Loading about:blank hides the error page; onPageStarted
         * skips about:blank, so currentUrl still names the failed page for Retry. The dialog is
         * shown only while the activity is resumed and not finishing.
         */
        private void handleLoadFailure(final WebView view, String failingUrl) {
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");

                if (resumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1589901463_0c2e9e6c6d.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // attempt to load again
                            if (currentUrl != null) {
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
            handleLoadFailure(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            error.getErrorCode();
            String url = request.getUrl().toString();
            handleLoadFailure(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * A null or empty URL is consumed without loading, and recorded in pendingUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null || url.equals("")) {
                pendingUrl = url;
                return true;
            } else {
                Uri uri = Uri.parse(url);
                return handleUrlOverride(view, uri);
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            return handleUrlOverride(view, uri);
        }

        /**
         * Records the URI in pendingUrl before starting the activity. Any exception shows the
         * given message unless the resource id is 0. It returns whether an activity started,
         * though the callers here ignore the result.
         */
        private boolean launchIntent(String intentAction, Uri uri, int errorStringResId) {
            pendingUrl = uri.toString();
            boolean openedIntent = false;
            try {
                Intent intent = new Intent(intentAction, uri);
                startActivity(intent);
                openedIntent = true;
            } catch (Exception ex) {
                if (errorStringResId != 0) {
                    Toast.makeText(getApplicationContext(),
                            errorStringResId, Toast.LENGTH_SHORT).show();
                }
            }
            return openedIntent;
        }

        /**
         * The intent comes from IntentHelper for the given scheme; any failure shows the generic
         * message that no app can open the URL.
         */
        private boolean openExternalUri(Uri uri, String scheme) {
            pendingUrl = uri.toString();
            boolean openedIntent = false;
            try {
                Intent intent = IntentHelper.buildIntent(uri, scheme);
                startActivity(intent);
                openedIntent = true;
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(),
                        R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
            return openedIntent;
        }

        /**
         * Returns true when the link is consumed here and false to let the WebView load it. The
         * checks run in order, so while handleLinksInApp is true the branches after the in-app
         * branch are never reached.
         */
        private boolean handleUrlOverride(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String uriText = uri.toString();

            if (UriUtils.isAppUri(uri)) {
                boolean didOpen = IntentHelper.openUri(Custompage_1589901463_0c2e9e6c6d.this, uri);
                if (!didOpen) {
                    String msg = getString(R.string.failed_to_open_url, UriUtils.getDisplayText(uri));
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
                pendingUrl = uri.toString();
                return true;

            } else if ("tel".equals(scheme)) {
                // The number is normalized and converted, then opened with ACTION_DIAL, which
                // shows it in the dialer without placing the call.
                uri = UriConverter.convert(UriUtils.normalizeTelUri(uri), 5432);
                launchIntent(Intent.ACTION_DIAL, uri, R.string.dialer_not_available);
                return true;

            } else if (!handleLinksInApp && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                uri = UriConverter.convert(uri, 5432);
                openExternalUri(uri, scheme);
                return true;

            } else if ("mailto".equals(scheme)) {
                uri = UriConverter.convert(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_email_clients_configured);
                return true;

            } else if ("geo".equals(scheme)) {
                uri = UriConverter.convert(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_map_location);
                return true;

            } else if ("market".equals(scheme)) {
                uri = UriConverter.convert(uri, 5432);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_market_link);
                return true;

            } else if ("vnd.youtube".equals(scheme)) {
                uri = UriConverter.convert(uri, 5383);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_url);
                return true;

            } else if (handleLinksInApp) {
                String newUrl = null;
                Uri convertedUri = null;
                tryOpen: {
                    try {
                        if (UriUtils.isLoadableInWebView(uri)) {
                            // let the webview load this URL itself
                            pendingUrl = uriText;
                            return false;
                        }
                        convertedUri = UriConverter.toBrowserUri(uri);
                        newUrl = convertedUri.toString();
                    } catch (Exception ex) {
                        break tryOpen;
                    }

                    try {
                        // A missing app shows a message but still counts as handled. Any other
                        // exception from opening falls through to the failure report below.
                        try {
                            IntentHelper.openUrl(view.getContext(), newUrl);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(),
                                    R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }
                        pendingUrl = newUrl;
                        return true;
                    } catch (Exception ex) {
                    }
                }

                // opening the link failed, report it
                if (UriUtils.isLoadableInWebView(uri)) {
                    String msg = getString(R.string.failed_to_open_url, UriUtils.sanitize(UriUtils
                            .getDisplayText(uri)));
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    pendingUrl = uriText;

                } else if (convertedUri != null) {
                    String msg = getString(R.string.failed_to_open_url, UriUtils.getDisplayText(convertedUri));
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    pendingUrl = newUrl;

                } else {
                    String msg = getString(R.string.failed_to_open_url, UriUtils.getDisplayText(uri));
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    pendingUrl = uriText;
                }
                return true;

            } else if ("file:///android_asset/webkit/".equals(uriText)) {
                return false; // do not handle this URL

            } else if ("about:blank".equalsIgnoreCase(uriText)) {
                Uri uriOfPending = Uri.parse(pendingUrl);
                boolean handleInWebView = true;
                if (uriOfPending != null) {
                    String schemeOfPending = uriOfPending.getScheme();
                    // don't load scheme urls into webview
                    if ("andromo".equals(schemeOfPending) || "tel".equals(schemeOfPending) ||
                            "mailto".equals(schemeOfPending) ||
                            "geo".equals(schemeOfPending) ||
                            "market".equals(schemeOfPending) ||
                            "vnd.youtube".equals(schemeOfPending) ||
                            "sms".equals(schemeOfPending) ||
                            "smsto".equals(schemeOfPending)) {

                        handleInWebView = false;
                    }
                }

                if (!handleInWebView) {
                    handleUrlOverride(view, uriOfPending);
                } else {
                    view.loadUrl(pendingUrl);
                }
                return true;

            } else {
                // do not override url loading and allow webview to open url
                pendingUrl = uriText;
                return false;
            }
        }

        private PageViewClient() {
            super();
        }

        /**
         * pageLoading also lets onCreateOptionsMenu restart the refresh animation if the menu is
         * built while a page is still loading.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // save current url to currentUrl
            // we will attempt to reload this URL if we
            // get an error loading the current page if this page
            // hasn't finished loading
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            pageLoading = true;
            startRefreshAnimation();
        }

        /**
         * Stops the refresh animation and writes cookies to storage. Clearing history after
         * about:blank means Back cannot return past the blank page that handleLoadFailure loaded.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            pageLoading = false;
            if (refreshItem != null) {
                MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank")) {
                // clear history
                view.clearHistory();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {}
    }

    @Override
    protected boolean isParentReachable() {
        return appHelper.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        // The parent class names come from a string-array resource.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1589901463_0c2e9e6c6d_activity_title);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The index is read from ConfigHelper only the first time, while it still holds -1.
        if (activityIndex == -1) {
            activityIndex = ConfigHelper.getActivityIndex(this);
        }

        setToolbarTitle(R.string.Custompage_1589901463_0c2e9e6c6d_activity_title);

        // create webview's cookie sync manager
        CookieSyncManager.createInstance(this);

        // CookieSyncManager must exist before onResume, onPause and onPageFinished call
        // getInstance, which is why it is created first.
        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new PageChromeClient());

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new PageViewClient());

        // JavaScript, script-opened windows, the database API and DOM storage are all turned on
        // for the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Mixed content in compatibility mode and third-party cookies are set only from API 21,
        // the first level with these calls.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        int osVersion = Build.VERSION.SDK_INT;
        if (osVersion > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // setBuiltInZoomControls changes setDisplayZoomControls
        // followup call to setDisplayZoomControls must follow any calls to setBuiltInZoomControls
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);

        // With zoomEnabled true, pages open zoomed out to fit the screen width and honour their
        // viewport tags.
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // add download support for webview
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    Context context = webView.getContext();
                    IntentHelper.openUrl(context, url);
                }
            }
        });

        String navigationPage = "";

        Intent startingIntent = this.getIntent();
        if (startingIntent != null) {
            // getStringExtra returns null when the extra is missing, which the check below
            // handles.
            navigationPage = startingIntent.getStringExtra("com.ixlerel.dev20251.app748127.NAVIGATION_PAGE");
        }

        String assetUrl = null;
        if (navigationPage != null && !navigationPage.equals("")) {
            // The extra is appended directly to the asset folder path. For example, "/index.html"
            // gives a file URL inside that folder and is accepted, while "/../x" is rejected and
            // the start-up falls back to saved state or the default URL.
            String candidateUrl = "file:///android_asset/Custompage_1589901463_0c2e9e6c6d" + navigationPage;
            if (isWithinAssetFolder(candidateUrl)) {
                assetUrl = candidateUrl;
            }
        }

        // An asset page from the intent wins over restored history, and restored history wins over
        // the default URL from resources.
        if (assetUrl != null) {
            webView.loadUrl(assetUrl);
        } else {
            // Restore the state that was saved in onSaveInstanceState method.
            if (savedInstanceState != null) {
                // Restore history
                webView.restoreState(savedInstanceState);
            } else {
                // start webview with URL specified in resources
                webView.loadUrl(getString(R.string.Custompage_1589901463_0c2e9e6c6d_webview_content));
            }
        }

        // onDelayedAdLoad repeats this same call later.
        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAdInto(this, contentAdLayout, AdConfig.AdPlacement.NONE);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Save the user's current webview state.
        if (webView != null) {
            // Saves the WebView's back and forward list; this is skipped once the renderer is gone
            // and the WebView has been dropped.
            webView.saveState(savedInstanceState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[]
            permissions, int[] grantResults) {
        // Handles only request code 1 with a callback still pending; every other result goes to
        // the superclass.
        if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
            boolean permissionGranted = false;

            // check that every requested permission was granted
            check: {
                // An empty grantResults array, as when the request is interrupted, leaves
                // permissionGranted false, so the page is denied. Any single denied entry also
                // denies.
                if (grantResults.length > 0) {
                    for (int r : grantResults) {
                        if (r != PackageManager.PERMISSION_GRANTED) {
                            permissionGranted = false;
                            break check;
                        }
                    }
                    permissionGranted = true;
                }
            }

            pendingGeoCallback.invoke(pendingGeoOrigin, permissionGranted, false);
            // Clearing the pending fields keeps a later result from answering a stale callback.
            pendingGeoCallback = null;
            pendingGeoOrigin = null;
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Expands the refresh item's action view; nothing happens if the menu has not been built yet.
     */
    protected final void startRefreshAnimation() {
        if (refreshItem != null) {
            MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first, and leaves the activity only when there
        // is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        // refreshItem is captured here, so a page already loading when the menu is built still
        // gets its animation.
        refreshItem = menu.findItem(R.id.refresh);
        if (pageLoading) {
            startRefreshAnimation();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.refresh:
            if (webView != null) {
                // Loading currentUrl means refresh after a failure reloads the failed page, not
                // the blank page shown in its place; reload() is used only before any page has
                // started.
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                } else {
                    webView.reload();
                }
            }
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * True between onResume and onPause; handleLoadFailure shows its dialog only while it is true.
     */
    private boolean resumed;

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView through reflection and stops cookie syncing, matching the start calls
        // in onResume.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView and cookie syncing that onPause stopped.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        // Loads the ad into the same layout that onCreate used.
        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAdInto(this, contentAdLayout, AdConfig.AdPlacement.NONE);
    }

    // checks that a file URL points into the app's asset folder without leaving it
    private static boolean isWithinAssetFolder(String url) {
        // Requires the file scheme and a path under /android_asset/. It splits the path on forward
        // and back slashes and rejects any segment that trims to "..", so "/android_asset/a/../b"
        // fails while "/android_asset/a/b.html" passes.
        Uri uri = Uri.parse(url);
        if (!"file".equalsIgnoreCase(uri.getScheme())) {
            return false;
        }
        String path = uri.getPath();
        if (path == null || !path.startsWith("/android_asset/")) {
            return false;
        }
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment.trim())) {
                return false;
            }
        }
        return true;
    }

    // calls a no-argument WebView method by name, ignoring any failure
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                // Looks up a public no-argument WebView method by name; if the lookup or the call
                // throws one of the caught exceptions, nothing happens.
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        // The type label reported to analytics for this page.
        return "Custom Page";
    }
}
