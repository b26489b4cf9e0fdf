/*
 * Builds and starts intents: a view intent for web addresses, an explicit intent to an in-app
 * screen named by a link's host, and a send-to message intent parsed from an sms-style link.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens addresses and links in other apps or in this app's own screens. */
public final class IntentHelper {

    private IntentHelper() {
    }

    /** Opens a web address in another app; ActivityNotFoundException when no app can open it. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the app's own screen that an app link names as its host, with the link's path as the
     * page to show; false when the app has no such screen.
     */
    public static boolean openUri(Activity activity, Uri uri) {
        // A link with host "FeedScreen" and path "/news" targets <package>.FeedScreen with page
        // "/news".
        String screen = uri.getHost();
        Intent intent = new Intent().setClassName(activity, activity.getPackageName() + "." + screen);
        // A null host returns false; the target must also resolve, so only activities declared by
        // this app can open.
        if (screen == null || activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        intent.putExtra("com.ixlerel.dev20251.app748127.NAVIGATION_PAGE", uri.getPath());
        activity.startActivity(intent);
        return true;
    }

    /** A message intent for an sms or smsto link: its number under the scheme, its body as text. */
    public static Intent buildIntent(Uri uri, String scheme) {
        // Splits only at the first '?': "smsto:555?body=hi" gives the number "555" and the query
        // "body=hi".
        String[] parts = uri.getSchemeSpecificPart().split("\\?", 2);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(scheme, parts[0], null));
        if (parts.length > 1) {
            // The '?' prefix makes the rest parse as a query; a query without body puts a null
            // extra.
            intent.putExtra("sms_body", Uri.parse("?" + parts[1]).getQueryParameter("body"));
        }
        return intent;
    }
}
