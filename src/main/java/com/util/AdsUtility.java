/*
 * Wraps IronSource ad calls for banners and interstitials behind static methods. loadBanner keeps
 * the banner it creates in a static field so that destroyAds can take it down later. loadInter and
 * loadInter1 each install the single IronSource interstitial listener and then request a load.
 * With the loadInter listener, nothing is shown until showInter is called. With the loadInter1
 * listener, the ad is shown as soon as it is ready.
 */
package com.util;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ziyarat.achoura2022.R;

public class AdsUtility {


    public static String appKey = "YOUR_IRONSOURCE_APP_KEY";  // IronSource app key

    // The banner that loadBanner put up, taken down by destroyAds.
    private static IronSourceBannerLayout banner;

    // Banner Ads
    public static void loadBanner(Activity activity, LinearLayout layout)
    {
        // The ad_view child of the given layout must be a RelativeLayout, or the assignment fails
        // with a ClassCastException.
        RelativeLayout bannerContainer = layout.findViewById(R.id.ad_view);
        // Each call overwrites the static field, so destroyAds can only reach the most recently
        // created banner.
        banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        // Index 0 puts the banner first among the container's children, at full width and content
        // height.
        bannerContainer.addView(banner, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // Load the banner:
        IronSource.loadBanner(banner, "DefaultBanner");
    }

    public static void destroyAds(Activity activity)
    {
        System.out.println("Destroy Ads Requested");
        // loadBanner must have run first, because banner is only ever set there.
        IronSource.destroyBanner(banner);
    }

    /**
     * Failed loads and failed shows call loadInter again at once, which installs a fresh listener
     * and requests another load. Ready does nothing, so the ad waits for showInter.
     */
    public static void loadInter(Activity activity)
    {
        // Set Listener to Handle Interstitial Ad Events
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                loadInter(activity);
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                loadInter(activity);
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });

        // Load the Interstitial
        IronSource.loadInterstitial();
        IronSource.isInterstitialPlacementCapped("DefaultInterstitial");

    }

    /**
     * Unlike loadInter, a ready ad is shown straight away, and failures retry through loadInter1.
     */
    public static void loadInter1()
    {
        System.out.println("LOAD INTERSTITIAL 1 REQUESTED");

// Set Listener to Handle Interstitial Ad Events
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                showInter();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                loadInter1();
                System.out.println("Interstitial Failed to Load");
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                loadInter1();
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });

// Load the Interstitial
        IronSource.loadInterstitial();
        IronSource.isInterstitialPlacementCapped("DefaultInterstitial");
    }

    // Show Interstitial Ad
    public static void showInter()
    {
        // Show events go to whichever listener was set last: the one from loadInter, from
        // loadInter1 or from CatAdapter.loadInter.
        IronSource.showInterstitial("DefaultInterstitial");
    }
}
