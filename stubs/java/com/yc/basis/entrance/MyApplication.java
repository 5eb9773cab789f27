package com.yc.basis.entrance;

import android.app.Application;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class MyApplication {

    public static Application app;

    public static void init(Application application) {
        app = application;
    }
}
