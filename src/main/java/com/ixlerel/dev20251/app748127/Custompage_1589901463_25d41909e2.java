/*
 * Shows a web page in a WebView set up in onCreate with JavaScript, storage, zoom, cookies and a
 * download handler. The first page comes from a bundled asset named in the launch intent, from
 * saved state, or from a string resource. PageWebViewClient tracks currentUrl and lastLoadedUrl,
 * drives the refresh menu animation through pageLoading, shows a retry dialog on load errors, and
 * routes links through handleUrl, which hands app, tel, sms, mailto, geo, market and video-scheme
 * links to other apps. PageChromeClient answers geolocation prompts, parking the callback and
 * origin while runtime permissions are requested; onRequestPermissionsResult with request code 1
 * answers and clears them. The pause and resume callbacks forward to the WebView by reflection and
 * toggle cookie syncing and the resumed flag.
 */
package com.ixlerel.dev20251.app748127;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import com.ixlerel.dev20251.app748127.AdConfig.AdPlacement;

import java.lang.reflect.InvocationTargetException;

public class Custompage_1589901463_25d41909e2
        extends AndromoActivity {
    /**
     * -1 means not yet resolved; onCreate asks ConfigHelper only while it is still -1, so a value
     * set earlier is kept.
     */
    int activityIndex = -1;
    MenuItem refreshMenuItem;
    /**
     * True between onResume and onPause; showConnectionErrorDialog reads it so the error dialog
     * only appears while the activity is in the foreground.
     */
    private boolean resumed;
    private int lastCode = -1;
    WebView webView;
    /**
     * Last main-frame URL whose load started, with about:blank excluded; it is the refresh and
     * retry target and is matched against failing URLs.
     */
    private String currentUrl;
    /**
     * Selects branches in handleUrl: when true, sms and smsto links skip launchSchemeIntent and,
     * like other non-special links, go through the loadable-or-browser branch, so the about:blank
     * and asset checks at its end are never reached.
     */
    private boolean internalIntentHandling = true;
    /**
     * Set from onPageStarted until onPageFinished so a menu created mid-load can still start the
     * refresh animation.
     */
    private boolean pageLoading = false;
    /**
     * Read in onCreate to enable WebView geolocation and in onGeolocationPermissionsShowPrompt;
     * while false every page request for location is denied.
     */
    private boolean geolocationEnabled = false;
    /**
     * Both permissions are requested together under request code 1, which
     * onRequestPermissionsResult matches.
     */
    private static String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Static, so one checker is shared by every instance of this activity.
     */
    private static AndromoActivity.ParentReachabilityChecker reachabilityChecker = new AndromoActivity.ParentReachabilityChecker();
    /**
     * Drives five zoom and viewport settings in onCreate at once.
     */
    private boolean zoomEnabled = true;
    /**
     * Holds a geolocation prompt while the user decides; set together with pendingLocationOrigin
     * and cleared together once onRequestPermissionsResult answers it.
     */
    private GeolocationPermissions.Callback pendingLocationCallback = null;
    private String pendingLocationOrigin = null;

    protected boolean isParentReachable() {
        // Delegates to the shared checker with the "material" key.
        return reachabilityChecker.isReachable(this, "material");
    }

    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    /**
     * Clients, settings and the download listener are all attached before any loadUrl or
     * restoreState, so the first navigation already runs through PageWebViewClient and
     * PageChromeClient.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (this.activityIndex == -1) {
            this.activityIndex = ConfigHelper.getActivityIndex(this);
        }

        setToolbarTitle(R.string.Custompage_1589901463_25d41909e2_activity_title);

        // Stays empty unless the intent names a page.
        String url = "";

        // set up cookie sync
        CookieSyncManager.createInstance(this);

        this.webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new PageChromeClient());

        if (this.geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new Custompage_1589901463_25d41909e2.PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);

        // Built from the package name, for example package "a.b" gives
        // "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // Mixed-content mode and third-party cookie control only exist from Lollipop on, hence the
        // version guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (android.os.Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        // Hiding the on-screen buttons while built-in zoom stays on keeps pinch zoom without the
        // overlay controls.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(this.zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        webView.getSettings().setUseWideViewPort(this.zoomEnabled);

        // Handle file downloads.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Asks another app to view the download using the server's MIME type; if no app
                // accepts that type, the fallback opens the bare URL without a type.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        Intent intent = getIntent();
        String pageName = "";
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, which the check below handles.
            pageName = intent.getStringExtra("com.ixlerel.dev20251.app748127.NAVIGATION_PAGE");
        }
        // Priority is intent page name, then saved state, then the resource default; a page name
        // wins even when the activity is recreated. The base path has no trailing separator, so a
        // name of "/a.html" yields basePath + "/a.html".
        if (pageName != null && !pageName.equals("")) {
            String basePath = "file:///android_asset/Custompage_1589901463_25d41909e2";
            url = basePath + pageName;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage_1589901463_25d41909e2_webview_content));
        }

        // Ads go into the content ad layout with no placement; onDelayedAdLoad repeats this call
        // later.
        final LinearLayout layout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAdInto(this, layout, AdPlacement.NONE);
    }

    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1589901463_25d41909e2_activity_title);
    }

    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    protected boolean isDetailActivity() {
        return false;
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * lastLoadedUrl records the last target handleUrl dealt with, so a later about:blank
     * navigation can be sent back to it.
     */
    final class PageWebViewClient extends WebViewClient {
        String lastLoadedUrl = "";

        PageWebViewClient() {
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public boolean onRenderProcessGone (WebView view, RenderProcessGoneDetail detail) {
            // After the renderer dies the WebView is unusable, so it is destroyed and nulled; the
            // other callers null-check webView. Returning true tells the framework the loss was
            // handled, so the app process is not killed.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        private void showConnectionErrorDialog(final WebView view, String failingUrl) {
            // Only failures of the page in currentUrl react, so errors for other URLs are ignored.
            // about:blank hides the error page, and since onPageStarted skips about:blank,
            // currentUrl still names the failed page for Retry.
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");
                // No dialog is built for an activity that is paused or finishing.
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Custompage_1589901463_25d41909e2.this);
                    dialogBuilder.setTitle("No Internet connection");
                    dialogBuilder.setMessage("Please check your connection and try again.");
                    dialogBuilder.setPositiveButton("Retry",
                                   new DialogInterface.OnClickListener() {
                                       public void onClick(DialogInterface dialog, int which) {
                                           if (currentUrl != null) {
                                               view.loadUrl(currentUrl);
                                           }
                                       }
                                   });
                    dialogBuilder.setNegativeButton("Cancel",
                                   new DialogInterface.OnClickListener() {
                                       public void onClick(DialogInterface dialog, int which) {
                                           dialog.dismiss();
                                       }
                                   });
                    AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Keeping about:blank out preserves the real page as currentUrl for refresh and retry.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            pageLoading = true;

            startRefreshAnimation();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the loading state and stops the refresh animation that onPageStarted began.
            pageLoading = false;
            if (refreshMenuItem != null) {
                MenuItemCompat.collapseActionView(refreshMenuItem);
            }

            CookieSyncManager.getInstance().sync();
            // Clearing history once the blank placeholder has loaded stops Back from stepping
            // through the failed page again.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The older error callback, which receives the failing URL directly, funnels into the
            // shared dialog logic.
            showConnectionErrorDialog(view, failingUrl);
        }

        @TargetApi(24)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            error.getErrorCode();
            // The newer error callback passes the request URL as a string so the comparison with
            // currentUrl works the same way.
            showConnectionErrorDialog(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is recorded and consumed by returning true, so the WebView loads
            // nothing.
            if (url != null && !url.equals("")) {
                return handleUrl(view, Uri.parse(url));
            } else {
                lastLoadedUrl = url;
                return true;
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer overload; the request URI goes straight to handleUrl.
            return handleUrl(view, request.getUrl());
        }

        /**
         * Tries to launch an intent, and if it fails, shows toast with respective message.
         *
         * @param intentAction Intent action, for example {@link Intent#ACTION_DIAL}
         * @param uri Uri to launch
         * @param errorMessageId ID of string resource to show in toast in case of failure
         * @return true if intent was launched successfully, or false if it failed
         */
        private boolean launchIntentWithFallback(String intentAction, Uri uri, int errorMessageId) {
            // Recorded before the attempt, so even a failed launch becomes the target of a later
            // about:blank redirect. Any exception counts as failure; an errorMessageId of 0
            // suppresses the toast.
            lastLoadedUrl = uri.toString();
            try {
                Intent i = new Intent(intentAction, uri);
                startActivity(i);
                return true;
            } catch (Exception e) {
                if (errorMessageId != 0) {
                    Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Tries to launch an intent with custom scheme, and if it fails, shows toast with respective message.
         *
         * @param uri Uri to launch
         * @param scheme custom scheme
         * @return true if intent was launched successfully, or false if it failed
         */
        private boolean launchSchemeIntent(Uri uri, String scheme) {
            // The intent comes from IntentHelper with the scheme passed along; any failure shows
            // the generic no-app toast.
            lastLoadedUrl = uri.toString();
            try {
                Intent i = IntentHelper.buildIntent(uri, scheme);
                startActivity(i);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Returns true if the WebView shouldn't load the page itself, false otherwise.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            // Order of checks decides the outcome: app URIs first, then tel always, sms and smsto
            // only when internalIntentHandling is false, then mailto, geo, market and vnd.youtube,
            // then the internal branch. For example, with internalIntentHandling true "sms:123"
            // skips the sms check and reaches the internal branch.
            String scheme = uri.getScheme();
            final String uriString = uri.toString();

            if (UriUtils.isAppUri(uri)) {
                // A failed open shows the link's display text in a toast; true is returned either
                // way so the WebView never loads the URI.
                if (!IntentHelper.openUri(Custompage_1589901463_25d41909e2.this, uri)) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UriUtils.getDisplayText(uri)),
                            Toast.LENGTH_SHORT).show();
                }
                lastLoadedUrl = uri.toString();

                return true;

            } else if ("tel".equals(scheme)) {
                // The number is normalized and converted before dialing; true is returned whether
                // or not a dialer was found, so the WebView never tries to load the tel URI.
                launchIntentWithFallback(
                        Intent.ACTION_DIAL, UriConverter.convert(UriUtils.normalizeTelUri(uri), 5432),
                        R.string.dialer_not_available
                );
                return true;

            } else if (!internalIntentHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchSchemeIntent(UriConverter.convert(uri, 5432), scheme);
                return true;

            } else if ("mailto".equals(scheme)) {
                launchIntentWithFallback(
                        Intent.ACTION_VIEW, UriConverter.convert(uri, 5418),
                        R.string.no_email_clients_configured
                );
                return true;

            } else if ("geo".equals(scheme)) {
                launchIntentWithFallback(
                        Intent.ACTION_VIEW, UriConverter.convert(uri, 5418),
                        R.string.no_app_found_to_open_map_location
                );
                return true;

            } else if ("market".equals(scheme)) {
                launchIntentWithFallback(
                        Intent.ACTION_VIEW, UriConverter.convert(uri, 5432),
                        R.string.no_app_found_to_open_market_link
                );
                return true;

            } else if ("vnd.youtube".equals(scheme)) {
                launchIntentWithFallback(
                        Intent.ACTION_VIEW, UriConverter.convert(uri, 5383),
                        R.string.no_app_found_to_open_url
                );
                return true;

            } else if (internalIntentHandling) {
                Uri browserUri = null;
                String browserUrl = null;
                try {
                    if (UriUtils.isLoadableInWebView(uri)) {
                        lastLoadedUrl = uriString;
                        return false;
                    }

                    browserUri = UriConverter.toBrowserUri(uri);
                    browserUrl = browserUri.toString();

                    try {
                        IntentHelper.openUrl(view.getContext(), browserUrl);
                    } catch (android.content.ActivityNotFoundException anf) {
                        Toast.makeText(
                                getApplicationContext(),
                                R.string.no_app_found_to_open_url,
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                    lastLoadedUrl = browserUrl;
                    return true;

                } catch (Exception e) {
                    // ignore
                }

                // Chooses what the failure toast shows: a loadable URI is sanitized first; a
                // non-null browserUri means conversion succeeded but opening failed; otherwise
                // conversion itself failed and the raw URI is shown. The branch always ends by
                // returning true.
                if (UriUtils.isLoadableInWebView(uri)) {
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.failed_to_open_url,
                                    UriUtils.sanitize(UriUtils.getDisplayText(uri))),
                            Toast.LENGTH_SHORT
                    ).show();
                    lastLoadedUrl = uriString;

                } else if (browserUri != null) {
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.failed_to_open_url,
                                    UriUtils.getDisplayText(browserUri)),
                            Toast.LENGTH_SHORT
                    ).show();
                    lastLoadedUrl = browserUrl;

                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.failed_to_open_url,
                                    UriUtils.getDisplayText(uri)),
                            Toast.LENGTH_SHORT
                    ).show();
                    lastLoadedUrl = uriString;
                }

                return true;
            }

            // The internal asset path is always left for the WebView to load.
            if ("file:///android_asset/webkit/".equals(uriString)) {
                return false;
            }

            // about:blank is redirected: if the last target used one of the listed external
            // schemes it is dispatched again through handleUrl, otherwise the WebView reloads it.
            // For example, after "mailto:x" was handled, a blank navigation re-launches the mail
            // intent.
            if ("about:blank".equalsIgnoreCase(uriString)) {
                Uri lastUri = Uri.parse(lastLoadedUrl);
                boolean lastUrlIsUriAlias = false;
                if (lastUri != null) {
                    String lastScheme = lastUri.getScheme();
                    lastUrlIsUriAlias = "andromo".equals(lastScheme) || "tel".equals(lastScheme) ||
                            "mailto".equals(lastScheme) || "geo".equals(lastScheme) || "market".equals(lastScheme) ||
                            "vnd.youtube".equals(lastScheme) || "sms".equals(lastScheme) || "smsto".equals(lastScheme);
                }
                if (lastUrlIsUriAlias) {
                    handleUrl(view, lastUri);
                } else {
                    view.loadUrl(lastLoadedUrl);
                }
                return true;

            } else {
                // Any other URL is recorded and loaded by the WebView itself.
                lastLoadedUrl = uriString;
                return false;
            }
        }
    }

    final class PageChromeClient extends WebChromeClient {
        /**
         * Example: an estimatedSize of 5,000,000 bytes produces a quota of 10,000,000, whatever
         * the current quota is.
         */
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grant twice the estimated size.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        /**
         * Location is granted only when both fine and coarse permissions are held; the false third
         * argument means the answer is not retained, so each later prompt asks again.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final android.webkit.GeolocationPermissions.Callback callback) {
            if (Custompage_1589901463_25d41909e2.this.geolocationEnabled) {
                // Geolocation is enabled, locate according to permissions
                if (ContextCompat.checkSelfPermission(
                            Custompage_1589901463_25d41909e2.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                            Custompage_1589901463_25d41909e2.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    // Stored before asking so the dialog listeners and onRequestPermissionsResult
                    // can answer later; a second prompt before the first is answered overwrites
                    // this pair.
                    pendingLocationCallback = callback;
                    pendingLocationOrigin = origin;
                    // When a rationale is due, a dialog explains the request: OK requests the
                    // permissions, whose answer arrives in onRequestPermissionsResult, while
                    // Cancel or dismissing the dialog denies the page at once.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                                Custompage_1589901463_25d41909e2.this,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(
                                Custompage_1589901463_25d41909e2.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        String message = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int button) {
                                switch (button) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        pendingLocationCallback.invoke(pendingLocationOrigin, false, false);
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(
                                                Custompage_1589901463_25d41909e2.this,
                                                locationPermissions, 1);
                                        break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                pendingLocationCallback.invoke(pendingLocationOrigin, false, false);
                            }
                        };
                        new AlertDialog.Builder(Custompage_1589901463_25d41909e2.this)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, listener)
                                .setNegativeButton(android.R.string.cancel, listener)
                                .setOnCancelListener(onCancelListener)
                                .create().show();
                    } else {
                        ActivityCompat.requestPermissions(
                                Custompage_1589901463_25d41909e2.this, locationPermissions, 1);
                    }
                }
            } else {
                // Geolocation is disabled, invoke the callback that will deny geolocation requests
                callback.invoke(origin, false, false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        // Code 1 belongs to the geolocation request; without a parked callback the result is
        // passed to the superclass.
        switch (requestCode) {
            case 1:
                if (pendingLocationCallback == null || pendingLocationOrigin == null) {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
                }
                // Granted only if every result is granted, so [GRANTED, DENIED] gives false. An
                // empty array, as from an interrupted request, is treated as a denial; both paths
                // clear the parked pair.
                if (grantResults.length > 0) {
                    boolean permissionsGranted = true;
                    for (int res : grantResults) {
                        if (res != PackageManager.PERMISSION_GRANTED) {
                            permissionsGranted = false;
                            break;
                        }
                    }
                    pendingLocationCallback.invoke(pendingLocationOrigin, permissionsGranted, false);
                    pendingLocationCallback = null;
                    pendingLocationOrigin = null;
                    return;
                } else {
                    pendingLocationCallback.invoke(pendingLocationOrigin, false, false);
                    pendingLocationCallback = null;
                    pendingLocationOrigin = null;
                    return;
                }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The WebView state shares the activity bundle; onCreate restores it only when no page
        // name came with the intent. A WebView already destroyed after a renderer crash is
        // skipped.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    /**
     * Expanding the refresh item's action view shows the loading indicator; before the menu exists
     * this is a no-op.
     */
    protected final void startRefreshAnimation() {
        if (refreshMenuItem != null) {
            MenuItemCompat.expandActionView(refreshMenuItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through the WebView's history first and only leaves the activity once none
        // remains.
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
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshMenuItem = menu.findItem(R.id.refresh);
        // The menu can be created after a load has started, so the animation is started here if
        // pageLoading is still set.
        if (pageLoading) {
            startRefreshAnimation();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            if (webView != null) {
                // currentUrl is preferred to reload because after an error the WebView shows
                // about:blank, which reload would simply load again.
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                } else {
                    webView.reload();
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onPause() {
        super.onPause();

        // Pauses the WebView through reflection, then stops cookie syncing; resumed turns false so
        // error dialogs are no longer shown.
        invokeWebViewMethod("onPause");

        // stop cookie sync
        CookieSyncManager.getInstance().stopSync();

        resumed = false;
    }

    public void onDestroy() {
        super.onDestroy();

    }

    public void onResume() {
        super.onResume();

        // Resumes the WebView through reflection and restarts cookie syncing; resumed turns true
        // so error dialogs may show again.
        invokeWebViewMethod("onResume");

        // start cookie sync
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

        // Fills the same content ad layout as onCreate when the superclass signals a delayed load.
        final LinearLayout layout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAdInto(this, layout, AdPlacement.NONE);
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it; a missing method or a
     * failing call is silently skipped, and nothing happens once webView is null.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                WebView.class
                        .getMethod(methodName)
                        .invoke(webView);
            } catch (NoSuchMethodException e) {
                // ignored
            } catch (IllegalAccessException e) {
                // ignored
            } catch (InvocationTargetException e) {
                // ignored
            }
        }
    }
}
