package com.yc.basis.utils;

import android.widget.TextView;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class DrawableUtil {

    public static void drawableBottom(TextView tv, int drawable) {
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawable);
    }
}
