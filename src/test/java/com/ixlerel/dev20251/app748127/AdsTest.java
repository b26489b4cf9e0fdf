/*
 * Robolectric checks of ad behaviour across screens. They drive the Amazon and AppLovin libraries
 * through their setFill switches and drain the main looper so that posted ad callbacks run before
 * each assertion.
 */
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
import android.view.ViewGroup;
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

    /**
     * Resets both fill switches after every test, because they are static and would otherwise
     * carry into the next test.
     */
    @After
    public void noFill() {
        AdRegistration.setFill(false);
        AppLovinSdk.setFill(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the main list entry at the given position, which may start a screen or first show an
     * interstitial.
     */
    private static void open(MainActivity main, int position) {
        ListView list = (ListView) main.findViewById(R.id.main_list);
        list.performItemClick(list, position, position);
    }

    @Test
    public void amazonBannerShowsInTheContainerAndAFailedOneLeavesNoSpace() {
        AdRegistration.setFill(true);
        // The main screen is set up first, because the last test shows banners attach only after
        // it has started.
        Robolectric.setupActivity(MainActivity.class);
        View container = Robolectric.setupActivity(Website_1589901463_6f9ca5d429.class).findViewById(R.id.contentAdLayout);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, container.findViewById(R.id.adView).getVisibility());
        View youtubeAds = Robolectric.setupActivity(Youtube_1589901463_6183a3f460.class).findViewById(R.id.contentAdLayout);
        idle();
        assertEquals(View.VISIBLE, youtubeAds.findViewById(R.id.adView).getVisibility());

        // With fill off the banner fails, and the container ends up empty and GONE rather than
        // holding blank space.
        AdRegistration.setFill(false);
        LinearLayout empty = Robolectric.setupActivity(Custompage_1589901463_0c2e9e6c6d.class).findViewById(R.id.contentAdLayout);
        idle();
        assertEquals(0, empty.getChildCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void amazonInterstitialOpensTheScreenWhenClosedAndAFailedAppLovinLoadsMeanwhile() {
        AdRegistration.setFill(true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        AppLovinSdk.setFill(true);
        open(main, 0);
        // No screen starts while the Amazon interstitial dialog is showing; dismissing it is what
        // starts the tapped screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog amazon = ShadowDialog.getLatestDialog();
        // Fill is turned off before dismissing, so the dialog shown for the next tap must come
        // from the AppLovin load made in the meantime.
        AdRegistration.setFill(false);
        amazon.dismiss();
        idle();
        assertNotNull(shadowOf(main).getNextStartedActivity());

        open(main, 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() != amazon && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedAppLovinInterstitialLoadsAgainAndThenHoldsTheScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        open(main, 1);
        // With no fill, the tap starts the screen at once.
        assertNotNull(shadowOf(main).getNextStartedActivity());

        AppLovinSdk.setFill(true);
        open(main, 2);
        // Turning fill on does not help this tap, since no ad has loaded yet. The idle that
        // follows lets the retried load finish, so the next tap is held by the ad.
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

        // The first call sets consent. After consent is changed elsewhere, repeating the same
        // value is not passed on again, so the outside change stands.
        AppLovinInterstitialHelper.setUserConsent(main, true);
        assertTrue(AppLovinPrivacySettings.hasUserConsent(main));
        AppLovinPrivacySettings.setHasUserConsent(false, main);
        AppLovinInterstitialHelper.setUserConsent(main, true);
        assertFalse(AppLovinPrivacySettings.hasUserConsent(main));
    }

    @Test
    public void screenCreatedBeforeTheAdsGetsItsBannerThenAndDropsItOnDestroy() {
        AdRegistration.setFill(true);
        ActivityController<Website_1589901463_6f9ca5d429> screen = Robolectric.buildActivity(Website_1589901463_6f9ca5d429.class).setup();
        ViewGroup container = screen.get().findViewById(R.id.contentAdLayout);
        // Before the main screen has run, the container holds no banner child.
        assertEquals(0, container.getChildCount());
        Robolectric.setupActivity(MainActivity.class);
        idle();
        View ad = container.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        screen.destroy();
        // Destroying the screen hides the banner it held.
        assertEquals(View.GONE, ad.getVisibility());
    }
}
