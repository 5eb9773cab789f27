package com.yc.basis.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class GlideUtil {

    public static void loadImage(String url, ImageView iv) {
        Glide.with(iv).load(url).into(iv);
    }

    public static void userPhoto(String url, ImageView iv) {
        Glide.with(iv).load(url).circleCrop().into(iv);
    }
}
