/*
 * Binds category items to card rows in a RecyclerView and opens RhymesPlayActivity with the tapped
 * position. Taps are counted in the shared Constant.AD_COUNT. Every ADS_CLICK-th tap first shows a
 * non-cancelable loading dialog and loads an interstitial, and the item opens only once that ad
 * closes or fails. LoadDialog must run before loadInter, because the listener callbacks dismiss
 * pDialog.
 */
package com.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ziyarat.achoura2022.R;
import com.ziyarat.achoura2022.RhymesPlayActivity;

import java.util.ArrayList;

public class CatAdapter extends RecyclerView.Adapter<CatAdapter.ItemRowHolder> {

    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private ArrayList<Item_Category> dataList;

    public Context mContext;
    /**
     * Set by LoadDialog. A new dialog replaces the previous one on each ad tap.
     */
    public ProgressDialog pDialog;
    public CatAdapter(Context context, ArrayList<Item_Category> dataList) {
        this.dataList = dataList;
        mContext = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_item, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, final int position) {

        final Item_Category singleItem = dataList.get(position);

        // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
        holder.text.setText(Html.fromHtml(singleItem.getTitle()));
        holder.image.setImageBitmap(singleItem.getImage());


        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With ADS_CLICK at 3, the first and second taps open the item directly, and the
                // third resets the count to 0 and goes through an ad. The counter is static, so
                // taps in every list share it.
                Constant.AD_COUNT++;
                if (Constant.AD_COUNT==Constant.ADS_CLICK) {
                    Constant.AD_COUNT = 0;
                    // The dialog is created first so that it exists by the time any listener
                    // callback dismisses it.
                    LoadDialog();
                    loadInter(position);
                }
                else {
                    Intent intent = new Intent(mContext, RhymesPlayActivity.class);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Replaces any interstitial listener set in AdsUtility. The item opens after the ad is closed,
     * or at once when the ad fails to load or show, with the position captured when the row was bound.
     */
    public void loadInter(int position)
    {
        // Set Listener to Handle Interstitial Ad Events
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                System.out.println("Interstitial Ready");
                pDialog.dismiss();
                AdsUtility.showInter();
            }

            // A failed load or show takes the dialog down and opens the item without an ad.
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                System.out.println("Interstitial Failed");
                pDialog.dismiss();
                // Reuses the close handler so that the item still opens with no ad.
                onInterstitialAdClosed();
            }

            @Override
            public void onInterstitialAdOpened() {
                pDialog.dismiss();
            }

            @Override
            public void onInterstitialAdClosed() {
                // The position is the one captured when the row was bound.
                Intent intent = new Intent(mContext, RhymesPlayActivity.class);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                System.out.println("Interstitial Show Failed");
                pDialog.dismiss();
                onInterstitialAdClosed();
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });

        // Load the Interstitial
        IronSource.loadInterstitial();
        IronSource.isInterstitialPlacementCapped("DefaultInterstitial");
    }


    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    public void LoadDialog() {
        // Not cancelable, so only the ad callbacks remove it.
        pDialog = new ProgressDialog(mContext);
        pDialog.setMessage(mContext.getString(R.string.loading_msg));
        pDialog.setCancelable(false);
        pDialog.show();
    }
    public class ItemRowHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView text;
        LinearLayout lyt_parent;
        CardView card_view;

        private ItemRowHolder(View itemView) {
            super(itemView);
            // The image id is resolved from com.onesignal.R rather than the app's own R.
            image = itemView.findViewById(com.onesignal.R.id.image);
            text = itemView.findViewById(R.id.text_title);
            lyt_parent = itemView.findViewById(R.id.rootLayout);
            card_view = itemView.findViewById(R.id.card_view);
        }
    }

}
