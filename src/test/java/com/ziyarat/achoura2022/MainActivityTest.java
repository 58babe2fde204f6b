/*
 * Robolectric tests drive the start screen as a user would, tapping rows through their rootLayout
 * view, reading the intent that would open the category screen and watching the dialogs of the ad
 * flow. Queued main-looper tasks are run by hand, so the stub SDK's posted load answers arrive
 * only when a test lets them. Constant.AD_COUNT is static and outlives each test, so every test
 * starts it at zero. The stub IronSource also keeps its activity and key in static fields, which
 * each new MainActivity sets again through init.
 */
package com.ziyarat.achoura2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.util.AdsUtility;
import com.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView list;
    private String[] titles;

    @Before
    public void start() {
        // Reset first: a count of 1 or 2 left by an earlier test would shift which tap shows the
        // ad.
        Constant.AD_COUNT = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending posted work so that the rows are laid out before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recyclerView);
        titles = activity.getResources().getStringArray(R.array.category_titles);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a row with no bound holder, which would
        // throw here; the tests only use rows 0 to 2 of the three-item list.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int position) {
        row(position).findViewById(R.id.rootLayout).performClick();
    }

    private Intent nextStarted() {
        // Each call takes the oldest started intent not yet read and gives null when none is left,
        // which is how the tests prove that nothing opened.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listShowsEveryCategoryWithItsTitleAndImage() {
        // These are the expected colours at pixel (0,0) of each category image, in list order,
        // tying image i to title i.
        int[] colours = {Color.rgb(0x00, 0x79, 0x6b), Color.rgb(0xff, 0xa0, 0x00), Color.rgb(0x6a, 0x1b, 0x9a)};
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) row(i).findViewById(R.id.text_title)).getText().toString());
            ImageView image = row(i).findViewById(R.id.image);
            assertEquals(colours[i], ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void tapOpensTheTappedCategory() {
        tap(1);
        Intent intent = nextStarted();
        assertEquals(RhymesPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
        RhymesPlayActivity play = Robolectric.buildActivity(RhymesPlayActivity.class, intent).setup().get();
        assertEquals(titles[1], ((TextView) play.findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void everyThirdTapShowsAnAdBeforeTheCategoryOpens() {
        tap(0);
        assertEquals(0, nextStarted().getIntExtra("position", -1));
        tap(1);
        assertEquals(1, nextStarted().getIntExtra("position", -1));

        // On the third tap the counter reaches ADS_CLICK, so a non-cancelable ProgressDialog shows
        // while the interstitial loads, and no category opens yet.
        tap(2);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertTrue(loading.isShowing());
        assertFalse(shadowOf(loading).isCancelable());
        assertNull(nextStarted());

        // Running the posted load answer swaps the loading dialog for the stub's full-screen ad
        // dialog; the category still waits.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(loading, ad);
        assertTrue(ad.isShowing());
        assertFalse(loading.isShowing());
        assertNull(nextStarted());

        // Closing the ad fires onInterstitialAdClosed, and only after that does position 2 open.
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, nextStarted().getIntExtra("position", -1));

        // The counter starts again after the ad, so the fourth tap opens its category at once.
        tap(0);
        assertEquals(0, nextStarted().getIntExtra("position", -1));
    }

    @Test
    public void thirdTapOpensTheCategoryWhenTheAdFailsToLoad() {
        // With an empty key, the stub's posted load reports a failure.
        IronSource.init(activity, "");
        // Setting the counter one short of ADS_CLICK makes the next tap the one that shows an ad.
        Constant.AD_COUNT = Constant.ADS_CLICK - 1;
        tap(2);
        Dialog loading = ShadowDialog.getLatestDialog();
        // Task by task, as a load that fails and loads again would keep the looper busy for ever.
        for (int task = 0; task < 10 && loading.isShowing(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Within ten tasks the failure has to close the loading dialog, and the tapped category
        // must still open.
        assertFalse(loading.isShowing());
        assertEquals(2, nextStarted().getIntExtra("position", -1));
    }

    private static void assertBannerFirstIn(ViewGroup adView) {
        // The banner has to be ad_view's first child, carrying the stub's "Ad" text.
        IronSourceBannerLayout banner = (IronSourceBannerLayout) adView.getChildAt(0);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void startScreenShowsABanner() {
        assertBannerFirstIn(activity.findViewById(R.id.ad_view));
    }

    @Test
    public void categoryScreenShowsABannerUntilItIsDestroyed() {
        ActivityController<RhymesPlayActivity> play = Robolectric.buildActivity(RhymesPlayActivity.class).setup();
        ViewGroup adView = play.get().findViewById(R.id.ad_view);
        assertBannerFirstIn(adView);
        play.destroy();
        // Destroying the activity must take the banner out of ad_view.
        assertEquals(0, adView.getChildCount());
    }

    @Test
    public void loadInterLoadsAgainAfterAFailureAndShowsOnlyAtShowInter() {
        IronSource.init(activity, "");
        AdsUtility.loadInter(activity);
        // One task runs only the failed load; the key is then restored, and idle lets the retried
        // load succeed without showing any dialog until showInter is called.
        shadowOf(Looper.getMainLooper()).runOneTask();
        IronSource.init(activity, AdsUtility.appKey);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        AdsUtility.showInter();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadInter1LoadsAgainAfterAFailureAndShowsTheAdOnceLoaded() {
        IronSource.init(activity, "");
        AdsUtility.loadInter1();
        // The failed first load shows nothing; after the key is back, the retry both loads and
        // shows the ad.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNull(ShadowDialog.getLatestDialog());

        IronSource.init(activity, AdsUtility.appKey);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
