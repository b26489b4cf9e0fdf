/*
 * Shows one website inside a WebView. onCreate configures the view and attaches ChromeClient for
 * geolocation prompts and storage quota, and PageClient for page loads and link handling. It then
 * loads, in this order of preference, an asset page named by the launching intent, the saved
 * WebView state, or the configured start URL. PageClient keeps currentUrl and isLoading up to
 * date, and the toolbar refresh item reads both. Geolocation prompts wait in geoCallback and
 * geoOrigin until onRequestPermissionsResult answers them. handleUrl records lastUrl so that a
 * later about:blank load can reopen the last destination.
 */
package com.ixlerel.dev20251.app748127;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website_1589901463_6f9ca5d429 extends AndromoActivity {
    WebView webView;
    MenuItem refreshItem;

    /**
     * Last URL a page load started with, ignoring about:blank. Refresh and retry reload it, and
     * handleLoadError compares failing URLs against it.
     */
    private String currentUrl;
    /**
     * True from onPageStarted to onPageFinished, so a menu built in the middle of a load can
     * restart the refresh animation.
     */
    private boolean isLoading;
    /**
     * True between onResume and onPause. The connection error dialog is only shown while it is
     * true.
     */
    private boolean isResumed;
    /**
     * Requested together under request code 1, which onRequestPermissionsResult matches.
     */
    private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static AndromoActivity.ParentReachabilityChecker helper = new AndromoActivity.ParentReachabilityChecker();

    int activityIndex = -1;
    private int pendingCode = -1;

    /**
     * Fixed flags. useExternalHandler false keeps sms links in launchSchemeIntent and leaves
     * ordinary links to the WebView. geolocationEnabled false makes ChromeClient deny every
     * location prompt. zoomEnabled drives five zoom settings.
     */
    private boolean useExternalHandler = false;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    /**
     * A WebView location request held while the runtime permission request or rationale dialog is
     * open. onRequestPermissionsResult answers it and clears both fields.
     */
    private GeolocationPermissions.Callback geoCallback;
    private String geoOrigin;

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isParentReachable() {
        return helper.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1589901463_6f9ca5d429_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 means the index has not been looked up yet.
        if (activityIndex == -1) {
            activityIndex = ConfigHelper.getActivityIndex(this);
        }

        setToolbarTitle(R.string.Website_1589901463_6f9ca5d429_activity_title);

        // The CookieSyncManager instance must exist before onPause, onResume and onPageFinished
        // call getInstance, so it is created here first.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient());

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(geolocationEnabled);
        }

        webView.setWebViewClient(new PageClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath(
                "/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Mixed content mode and third-party cookies need API 21, so they are set only on newer
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            android.webkit.CookieManager webCookieManager = android.webkit.CookieManager.getInstance();
            webCookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // One flag switches pinch zoom, wide viewport and overview mode together, and the
        // on-screen zoom buttons stay hidden either way.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads go to any app that views the URL with its MIME type. If none exists,
        // IntentHelper.openUrl gets the bare URL instead.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        String htmlPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            htmlPage = intent.getStringExtra("com.ixlerel.dev20251.app748127.NAVIGATION_PAGE");
        }
        if (htmlPage != null && !htmlPage.equals("") && isWithinAssetFolder(htmlPage)) {
            htmlPage = "file:///android_asset/" + "Website_1589901463_6f9ca5d429" + htmlPage;
            webView.loadUrl(htmlPage);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website_1589901463_6f9ca5d429_webview_content));
        }
        
        AdLoader.loadAdInto(this, findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.NONE);
    }

    // A navigation page must not step out of the activity's asset folder.
    private static boolean isWithinAssetFolder(String page) {
        // Percent escapes are decoded and tabs and line breaks removed before splitting on both
        // slash and backslash. This way an escaped or broken-up ".." is still caught. Example:
        // "/a/%2e%2e/b" decodes to "/a/../b", gives the segments "", "a", "..", "b", and returns
        // false.
        String decoded = Uri.decode(page).replaceAll("[\\t\\n\\r]", "");
        for (String segment : decoded.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is null after onRenderProcessGone, so every use of it here and below is guarded.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with a pending location callback is handled here; every other result
        // goes to the superclass.
        if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
            boolean allow = false;
            // Access is allowed only if every result is granted. An empty array, as for an
            // interrupted request, counts as denial. Example: [GRANTED, DENIED] gives false. The
            // final false tells the WebView not to remember the answer.
            if (grantResults.length > 0) {
                allow = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allow = false;
                        break;
                    }
                }
            }
            geoCallback.invoke(geoOrigin, allow, false);
            // Clearing the pending request sends any later result with code 1 on to the
            // superclass.
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and leaves the activity only when there is
        // nothing to go back to.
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
        refreshItem = menu.findItem(R.id.refresh);
        // The menu can be built after a load has already started, so the animation is started
        // again here.
        if (isLoading) {
            startRefreshAnimation();
        }
        return super.onCreateOptionsMenu(menu);
    }

    protected final void startRefreshAnimation() {
        if (refreshItem != null) {
            // The expanded action view serves as the loading indicator, and onPageFinished
            // collapses it.
            MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.refresh) {
            if (webView != null) {
                // currentUrl is preferred over reload() because after a load error the WebView
                // shows about:blank. reload would only reload the blank page, while currentUrl
                // still holds the page that failed.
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

    @Override
    public void onPause() {
        super.onPause();
        // WebView.onPause and onResume are called by name. invokeWebViewMethod does nothing if the
        // method cannot be found or called.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        isResumed = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdLoader.loadAdInto(this, findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.NONE);
    }

    // Calls a no-argument WebView method by name through reflection.
    private void invokeWebViewMethod(String name) {
        // Failures to look up or invoke the method are swallowed, so the activity lifecycle
        // carries on.
        if (webView != null) {
            Method method = null;
            try {
                method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException ignored) {
            } catch (InvocationTargetException e) {
                return;
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    class ChromeClient extends WebChromeClient {

        /**
         * With geolocation off, the origin is denied. If both location permissions are already
         * granted, it is allowed. Otherwise the callback is parked and the permissions are
         * requested, either right away or after a rationale dialog.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                if ((ContextCompat.checkSelfPermission(Website_1589901463_6f9ca5d429.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(Website_1589901463_6f9ca5d429.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    geoCallback = callback;
                    geoOrigin = origin;
                    // Permissions are requested directly unless the system reports that a
                    // rationale should be shown for either permission.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(Website_1589901463_6f9ca5d429.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(Website_1589901463_6f9ca5d429.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        ActivityCompat.requestPermissions(Website_1589901463_6f9ca5d429.this, locationPermissions, 1);
                    } else {
                        final String message = getString(R.string.location_permission_request);
                        final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    // OK goes on to the permission request. Cancel or dismissing
                                    // the dialog denies the origin at once.
                                    case Dialog.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Website_1589901463_6f9ca5d429.this, locationPermissions, 1);
                                        break;
                                    case Dialog.BUTTON_NEGATIVE:
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                }
                            }
                        };
                        final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };
                        new AlertDialog.Builder(Website_1589901463_6f9ca5d429.this).setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).setOnCancelListener(cancelListener).create().show();
                    }
                } else {
                    callback.invoke(origin, true, false);
                }
            } else {
                callback.invoke(origin, false, false);
            }
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The quota is set to twice the page's estimated size: an estimate of 5 MB grants 10
            // MB. The current quota is not taken into account.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }
    }

    class PageClient extends WebViewClient {
        /**
         * Last destination seen by handleUrl or the launch helpers. loadBaseUrl reopens it when
         * about:blank is requested.
         */
        String lastUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        private void handleLoadError(final WebView view, String failingUrl) {
            // Only a failure of the main page, meaning currentUrl, blanks the view and offers a
            // retry; failures of other resources are ignored.
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");
                // The dialog is skipped while the activity is paused or finishing, so it is never
                // shown over an activity that is not in front.
                if (isResumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Website_1589901463_6f9ca5d429.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null) {
                                // Retry loads currentUrl, which still holds the failed page
                                // because onPageStarted skips about:blank.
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
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is loaded after errors, so it must not replace the page to retry.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            isLoading = true;
            startRefreshAnimation();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            isLoading = false;
            if (refreshItem != null) {
                MenuItemCompat.collapseActionView(refreshItem);
            }
            // Cookies are flushed after every finished load.
            CookieSyncManager.getInstance().sync();
            // After an error blanks the view, the history is cleared. canGoBack then turns false,
            // and Back leaves the activity.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            handleLoadError(view, failingUrl);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            error.getErrorCode();
            String failingUrl = request.getUrl().toString();
            handleLoadError(view, failingUrl);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty link is consumed: returning true stops the WebView from loading
            // anything.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }
            Uri uri = Uri.parse(url);
            return handleUrl(view, uri);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            return handleUrl(view, uri);
        }

        /**
         * Records the URI as lastUrl before trying to start the action. Any exception leads to a
         * toast, unless failMessage is 0, and a return of false. handleUrl does not read the
         * result.
         */
        private boolean launchIntentWithUri(String action, Uri uri, int failMessage) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (failMessage != 0) {
                    Toast.makeText(getApplicationContext(), failMessage, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        /**
         * Works like launchIntentWithUri, but IntentHelper builds the intent from the scheme, and
         * the failure toast always uses the same message.
         */
        private boolean launchSchemeIntent(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentHelper.buildIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        /**
         * Returns true when the link has been dealt with here and false to let the WebView load it
         * itself. The branches are tested in order: links UriUtils.isAppUri accepts, then tel,
         * sms, mailto, geo, market and vnd.youtube, then the external handler, the webkit asset
         * page and about:blank. Anything else loads in the WebView.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();
            boolean handled = false;
            if (UriUtils.isAppUri(uri)) {
                // If opening fails, a toast is shown, but the link still counts as handled and is
                // recorded.
                if (!IntentHelper.openUri(Website_1589901463_6f9ca5d429.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayText(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                handled = true;
            } else if ("tel".equals(scheme)) {
                // tel links are normalized before conversion and opened in the dialer, not called
                // directly.
                Uri callUri = UriConverter.convert(UriUtils.normalizeTelUri(uri), 5432);
                launchIntentWithUri(Intent.ACTION_DIAL, callUri, R.string.dialer_not_available);
                handled = true;
            } else if (!useExternalHandler && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                Uri smsUri = UriConverter.convert(uri, 5432);
                launchSchemeIntent(smsUri, scheme);
                handled = true;
            } else if ("mailto".equals(scheme)) {
                Uri mailUri = UriConverter.convert(uri, 5418);
                launchIntentWithUri(Intent.ACTION_VIEW, mailUri, R.string.no_email_clients_configured);
                handled = true;
            } else if ("geo".equals(scheme)) {
                Uri geoUri = UriConverter.convert(uri, 5418);
                launchIntentWithUri(Intent.ACTION_VIEW, geoUri, R.string.no_app_found_to_open_map_location);
                handled = true;
            } else if ("market".equals(scheme)) {
                Uri marketUri = UriConverter.convert(uri, 5432);
                launchIntentWithUri(Intent.ACTION_VIEW, marketUri, R.string.no_app_found_to_open_market_link);
                handled = true;
            } else if ("vnd.youtube".equals(scheme)) {
                Uri youtubeUri = UriConverter.convert(uri, 5383);
                launchIntentWithUri(Intent.ACTION_VIEW, youtubeUri, R.string.no_app_found_to_open_url);
                handled = true;
            } else if (useExternalHandler) {
                Uri extUri = null;
                String extUrl = null;
                try {
                    // Pages the WebView can show are left for it to load.
                    if (UriUtils.isLoadableInWebView(uri)) {
                        lastUrl = url;
                        return false;
                    }
                    extUri = UriConverter.toBrowserUri(uri);
                    extUrl = extUri.toString();
                    try {
                        IntentHelper.openUrl(view.getContext(), extUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = extUrl;
                    return true;
                } catch (Exception e) {
                    if (UriUtils.isLoadableInWebView(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.sanitize(UriUtils.getDisplayText(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    } else if (extUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayText(extUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = extUrl;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayText(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    }
                    return true;
                }
            } else if ("file:///android_asset/webkit/".equals(url)) {
                handled = false;
            } else if ("about:blank".equalsIgnoreCase(url)) {
                loadBaseUrl(view);
                handled = true;
            } else {
                lastUrl = url;
                return false;
            }
            return handled;
        }

        private void loadBaseUrl(WebView view) {
            Uri lastUri = Uri.parse(lastUrl);
            boolean reopen = false;
            if (lastUri != null) {
                String scheme = lastUri.getScheme();
                reopen = "andromo".equals(scheme) || "tel".equals(scheme) || "mailto".equals(scheme) || "geo".equals(scheme) || "market".equals(scheme) || "vnd.youtube".equals(scheme) || "sms".equals(scheme) || "smsto".equals(scheme);
            }
            if (reopen) {
                handleUrl(view, lastUri);
            } else {
                view.loadUrl(lastUrl);
            }
        }
    }
}
