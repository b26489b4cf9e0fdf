/*
 * Reads this screen's configured URL from a string resource and hands it to IntentHelper.openUrl
 * with the caller's context. An empty resource does nothing.
 */
package com.ixlerel.dev20251.app748127;

import android.content.Context;
import android.content.res.Resources;

public class Website_1589901463_deb8a3df9f {

    public void runIntent(Context context) {
        Context activity = context.getApplicationContext();
        Resources res = activity.getResources();
        String htmlPage = res.getString(R.string.Website_1589901463_deb8a3df9f_webview_content);
        if (htmlPage != null && !htmlPage.equals("")) {
            IntentHelper.openUrl(context, htmlPage);
        }
    }
    
}
