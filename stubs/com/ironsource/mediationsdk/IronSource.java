/*
 * Stand-in for the IronSource ad SDK, which is an ad service and is not rebuilt here: only the
 * members the app calls. A banner shows a plain bar with the word "Ad"; an interstitial answers its
 * load later on the main thread (ready when init had an app key) and shows as a plain full-screen
 * dialog on the init activity.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    private static Activity activity;
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialLoaded;

    public static void init(Activity activity, String appKey) {
        IronSource.activity = activity;
        IronSource.appKey = appKey;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        int height = (int) (banner.size.height * banner.getResources().getDisplayMetrics().density);
        banner.removeAllViews();
        banner.addView(placeholder(banner.getContext(), Color.DKGRAY), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.removeAllViews();
        ViewGroup parent = (ViewGroup) banner.getParent();
        if (parent != null) {
            parent.removeView(banner);
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appKey != null && !appKey.isEmpty()) {
                interstitialLoaded = true;
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("init had no app key"));
            }
        });
    }

    public static void showInterstitial(String placementName) {
        if (!interstitialLoaded) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError("no interstitial loaded"));
            return;
        }
        interstitialLoaded = false;
        Dialog ad = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ad.setContentView(placeholder(activity, Color.rgb(0x0d, 0x47, 0xa1)));
        ad.setOnDismissListener(dialog -> interstitialListener.onInterstitialAdClosed());
        ad.show();
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
    }

    /**
     * Always false in this stub, so no placement is ever capped, whereas the IronSource SDK
     * returns true once a placement reaches its configured capping or pacing limit.
     */
    public static boolean isInterstitialPlacementCapped(String placementName) {
        return false;
    }

    private static TextView placeholder(Context context, int color) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        return ad;
    }
}
