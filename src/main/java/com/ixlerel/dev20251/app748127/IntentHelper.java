package com.ixlerel.dev20251.app748127;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Opens addresses and links in other apps or in this app's own screens. */
public final class IntentHelper {

    private IntentHelper() {
    }

    /** Opens a web address in another app; a toast tells when no app can open it. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.failed_to_open_url, url), Toast.LENGTH_SHORT).show();
        }
    }
}
