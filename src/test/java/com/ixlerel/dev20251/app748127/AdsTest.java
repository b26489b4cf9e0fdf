package com.ixlerel.dev20251.app748127;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amazon.device.ads.AdRegistration;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** A screen as the web screens make it: its banner container, loaded on create and on delayed load. */
    public static class Screen extends AndromoActivity {
        LinearLayout contentAdLayout;

        @Override
        protected void setContentView() {
            contentAdLayout = new LinearLayout(this);
            setContentView(contentAdLayout);
            AdLoader.loadAdInto(this, contentAdLayout, AdConfig.AdPlacement.NONE);
        }

        @Override
        public void onDelayedAdLoad() {
            AdLoader.loadAdInto(this, contentAdLayout, AdConfig.AdPlacement.NONE);
        }

        @Override
        protected String getActivityTitleForAnalytics() {
            return "Screen";
        }

        @Override
        protected String getActivityTypeForAnalytics() {
            return "Test";
        }

        @Override
        public String[] getParentClassNamesArray() {
            return new String[0];
        }
    }

    @After
    public void noFill() {
        AdRegistration.setFill(false);
        AppLovinSdk.setFill(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void open(MainActivity main, int position) {
        ListView list = (ListView) main.findViewById(R.id.main_list);
        list.performItemClick(list, position, position);
    }

    @Test
    public void amazonBannerShowsInTheContainerAndAFailedOneLeavesNoSpace() {
        AdRegistration.setFill(true);
        Robolectric.setupActivity(MainActivity.class);
        View container = Robolectric.setupActivity(Website_1589901463_6f9ca5d429.class).findViewById(R.id.contentAdLayout);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, container.findViewById(R.id.adView).getVisibility());

        AdRegistration.setFill(false);
        LinearLayout empty = Robolectric.setupActivity(Custompage_1589901463_0c2e9e6c6d.class).findViewById(R.id.contentAdLayout);
        idle();
        assertEquals(0, empty.getChildCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void amazonInterstitialOpensTheScreenWhenClosed() {
        AdRegistration.setFill(true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        open(main, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void failedAppLovinInterstitialLoadsAgainAndThenHoldsTheScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        open(main, 1);
        assertNotNull(shadowOf(main).getNextStartedActivity());

        AppLovinSdk.setFill(true);
        open(main, 2);
        assertNotNull(shadowOf(main).getNextStartedActivity());
        idle();
        open(main, 3);
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void appLovinStartsWithTheAppAndGetsAChangedConsentOnce() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(AppLovinSdk.getInstance(main).isInitialized());

        AppLovinInterstitialHelper.setUserConsent(main, true);
        assertTrue(AppLovinPrivacySettings.hasUserConsent(main));
        AppLovinPrivacySettings.setHasUserConsent(false, main);
        AppLovinInterstitialHelper.setUserConsent(main, true);
        assertFalse(AppLovinPrivacySettings.hasUserConsent(main));
    }

    @Test
    public void screenCreatedBeforeTheAdsGetsItsBannerThenAndDropsItOnDestroy() {
        AdRegistration.setFill(true);
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        assertEquals(0, screen.get().contentAdLayout.getChildCount());
        Robolectric.setupActivity(MainActivity.class);
        idle();
        View ad = screen.get().contentAdLayout.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        screen.destroy();
        assertEquals(View.GONE, ad.getVisibility());
    }
}
