/*
 * Launcher screen. It shows the entry titles from a string array, starts ads through AdHost.start,
 * and on a tap goes through InterstitialHelperBase.showThenRun before opening the entry. Titles
 * and class names are parallel arrays; a class that is a declared activity is started, and any
 * other class is instantiated and its runIntent(Context) called.
 */
package com.ixlerel.dev20251.app748127;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/** The launcher screen: lists every screen and link of the app under its title. */
public class MainActivity extends AndromoActivity {

    private static final String TAG = "MainActivity";

    private List<InterstitialHelperBase> interstitials;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.main_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Main";
    }

    @Override
    public String[] getParentClassNamesArray() {
        // No parents, so the Up checker finds nothing for this screen.
        return new String[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the content and may queue this screen for ads, so findViewById below
        // sees the inflated layout.
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.main_title);
        ListView list = findViewById(R.id.main_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.main_screen_titles)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openEntry(position);
            }
        });
        // Runs after super.onCreate queued this screen, so startup's onAdsReady also calls this
        // screen's onDelayedAdLoad.
        interstitials = AdHost.start(this);
    }

    @Override
    protected void onDestroy() {
        // Each helper drops its ad when the launcher is destroyed.
        for (InterstitialHelperBase interstitial : interstitials) {
            interstitial.destroy();
        }
        super.onDestroy();
    }

    /** Opens the entry at this position, after a loaded interstitial when one shows. */
    void openEntry(final int position) {
        InterstitialHelperBase.showThenRun(this, interstitials, new Runnable() {
            @Override
            public void run() {
                startEntry(position);
            }
        });
    }

    /** Starts the screen at this position of the list, or runs the link's intent. */
    private void startEntry(int position) {
        // The position indexes the class array, so that array must line up entry for entry with
        // the titles array the list shows.
        String name = getResources().getStringArray(R.array.main_screen_classes)[position];
        Intent screen = new Intent().setClassName(this, getPackageName() + "." + name);
        // An explicit intent resolves only for declared activities; any other name falls through
        // to the runIntent path.
        if (getPackageManager().resolveActivity(screen, 0) != null) {
            startActivity(screen);
            return;
        }
        try {
            Class<?> link = Class.forName(getPackageName() + "." + name);
            // Needs a public no-argument constructor and a public runIntent(Context); a missing
            // piece or an exception thrown inside is logged, not shown to the user.
            link.getMethod("runIntent", Context.class).invoke(link.getDeclaredConstructor().newInstance(), this);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Cannot open " + name, e);
        }
    }
}
