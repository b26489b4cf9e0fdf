package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the support library's permission check under its shortened name, which no served
 * package holds: hands on to support-compat's ContextCompat.
 */
public final class c {

    private c() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
