package com.yc.basis.satusbar;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class StatusBarUtil {

    private static int height(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Pads the view's top by the status bar's height, and grows a fixed height by as much. */
    public static void setStatusBarHeight(View view) {
        int h = height(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.height > 0) lp.height += h;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setStatusBarHeightMargin(View view) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin += height(view);
    }
}
