/*
 * Builds the start screen by pairing each entry of category_titles with the image at the same
 * index of category_images. It hands the resulting list to CatAdapter in a vertical RecyclerView.
 * It initialises the ad SDK with AdsUtility.appKey before the list and the banner under
 * main_layout are set up.
 */
package com.ziyarat.achoura2022;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.util.AdsUtility;
import com.util.CatAdapter;
import com.util.Item_Category;
import com.util.JsonUtils;

import java.util.ArrayList;

/** The start screen: every category in a list (a tap opens it in RhymesPlayActivity) and a banner. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        IronSource.init(this, AdsUtility.appKey);

        String[] titles = getResources().getStringArray(R.array.category_titles);
        TypedArray images = getResources().obtainTypedArray(R.array.category_images);
        ArrayList<Item_Category> categories = new ArrayList<>();
        // The loop counts by titles and reads index i of both arrays as one category, so the two
        // arrays must list their categories in the same order.
        for (int i = 0; i < titles.length; i++) {
            categories.add(new Item_Category(titles[i], BitmapFactory.decodeResource(getResources(), images.getResourceId(i, 0))));
        }
        // A TypedArray has to be recycled once its ids are read; the bitmaps decoded above no
        // longer depend on it.
        images.recycle();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CatAdapter(this, categories));
        JsonUtils.ShowBannerAds(this, findViewById(R.id.main_layout));
    }
}
