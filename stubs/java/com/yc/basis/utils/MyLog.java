package com.yc.basis.utils;

import android.util.Log;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class MyLog {

    private static boolean open = true;

    public static void close() {
        open = false;
    }

    public static void i(String msg) {
        if (open) Log.i("MyLog", msg);
    }

    public static void e(String msg) {
        if (open) Log.e("MyLog", msg);
    }
}
