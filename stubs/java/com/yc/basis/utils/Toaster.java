package com.yc.basis.utils;

import android.widget.Toast;

import com.yc.basis.entrance.MyApplication;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class Toaster {

    public static void toast(String msg) {
        Toast.makeText(MyApplication.app, msg, Toast.LENGTH_SHORT).show();
    }
}
