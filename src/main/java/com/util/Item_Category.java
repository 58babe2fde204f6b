package com.util;

import android.graphics.Bitmap;

/** One category of the list: its title (may hold HTML) and its image. */
public class Item_Category {

    private String title;
    private Bitmap image;

    public Item_Category(String title, Bitmap image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getImage() {
        return image;
    }
}
