package android.support.v4.view;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/**
 * Stand-in for the support library's menu item helper under its shortened name, which no served
 * package holds: runs the item's animated icon through the platform's Animatable.
 */
public final class g {

    private g() {
    }

    /** Stops the item's progress animation. */
    public static void a(MenuItem item) {
        Drawable icon = item.getIcon();
        if (icon instanceof Animatable) {
            ((Animatable) icon).stop();
        }
    }

    /** Starts the item's progress animation. */
    public static void b(MenuItem item) {
        Drawable icon = item.getIcon();
        if (icon instanceof Animatable) {
            ((Animatable) icon).start();
        }
    }
}
