/*
 * Opens one category: it reads the position from the intent, shows that entry of category_titles
 * as HTML, and adds a banner under play_layout that onDestroy releases again.
 */
package com.ziyarat.achoura2022;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.util.AdsUtility;

/** Shows the category at the "position" that the list hands on, with a banner. */
public class RhymesPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhymes_play);
        // Without the extra the first category shows; a position past the end of the array throws
        // ArrayIndexOutOfBoundsException on the next line.
        int position = getIntent().getIntExtra("position", 0);
        TextView title = findViewById(R.id.text_title);
        title.setText(Html.fromHtml(getResources().getStringArray(R.array.category_titles)[position]));
        AdsUtility.loadBanner(this, findViewById(R.id.play_layout));
    }

    @Override
    protected void onDestroy() {
        AdsUtility.destroyAds(this);
        super.onDestroy();
    }
}
