/*
 * start() is the single entry point. It prints the launcher screen, and only when the screen
 * property is set does it go on to tap, open and print a second screen. The tap index is the
 * position of the class name in main_screen_classes, which must line up with the main list's
 * items. print walks the content view depth first. runStartedServices drains the whole service
 * queue, running YouTubeService intents synchronously and dropping the others.
 */
package com.ixlerel.dev20251.app748127;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.YouTubeApiServer;

/**
 * The app's start on Robolectric, which plays the Android host: launches the launcher activity,
 * runs its main looper and prints what the screen shows. With -Dscreen=ClassName it taps that
 * entry and prints what the opened screen shows (or the intent a link sends out). The stand-in
 * YouTube Data API server runs on loopback for the YouTube screens, and the services that a screen
 * starts are run before it is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        YouTubeApiServer.start(0);
        // Granted at install on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // setup() followed by an idle, as in the tests, so the list is filled before it is
        // printed.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(main);
        // Empty by default, so a plain run stops after the launcher screen.
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            return;
        }
        String[] classes = main.getResources().getStringArray(R.array.main_screen_classes);
        ListView list = (ListView) main.findViewById(R.id.main_list);
        for (int i = 0; i < classes.length; i++) {
            // Matched by exact class name. With no match nothing is tapped and "Nothing opened."
            // is printed. A name listed twice is tapped twice, and only the first started activity
            // is opened.
            if (classes[i].equals(screen)) {
                System.out.println("> tap " + list.getAdapter().getItem(i));
                // Passes the list itself as the view and the index as both position and id.
                list.performItemClick(list, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main.getApplication()).getNextStartedActivity();
        if (started == null) {
            System.out.println("Nothing opened.");
        } else if (started.getComponent() != null && started.getComponent().getPackageName().equals(main.getPackageName())) {
            Activity opened = Robolectric.buildActivity(activityClass(started), started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Services run after the screen has idled, so the loads it started while being created
            // are in the queue.
            runStartedServices(opened.getApplication());
            print(opened);
        } else {
            System.out.println("Sent out: " + started.getAction() + " " + started.getDataString());
        }
    }

    /** Runs the YouTubeService intents started so far, as the service's worker thread would. */
    private static void runStartedServices(Application app) {
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (YouTubeService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildIntentService(YouTubeService.class, service).create().get().onHandleIntent(service);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // An unknown class name becomes an IllegalStateException, which fails the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getTitle());
        // Printing starts at android.R.id.content, so the window decor is skipped. The title is
        // printed on the line above instead.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // An invisible or gone view is skipped along with everything under it.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Checked before ViewGroup, so a WebView prints only its last loaded URL and its children
        // are not walked.
        if (view instanceof WebView) {
            System.out.println("[page] " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println("  " + list.getAdapter().getItem(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
