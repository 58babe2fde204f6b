/*
 * Creates an IronSource banner and loads it into a layout's ad_view container. Unlike
 * AdsUtility.loadBanner, the banner is not kept, so nothing here can destroy it. The static method
 * never reads the stored context.
 */
package com.util;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ziyarat.achoura2022.R;

public class JsonUtils {


    private Context _context;

    public JsonUtils(Context context) {
        this._context = context;
    }


    // Function to show IronSource Banner Ads

    public static void ShowBannerAds(Activity activity, LinearLayout layout) {



        // Here ad_view must be a LinearLayout, whereas AdsUtility.loadBanner casts the same id to
        // a RelativeLayout.
        LinearLayout bannerContainer = layout.findViewById(R.id.ad_view);
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        bannerContainer.addView(banner, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Load the banner:
        IronSource.loadBanner(banner, "DefaultBanner");
    }

}
