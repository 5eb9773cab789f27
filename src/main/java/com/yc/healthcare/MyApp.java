/*
 * Application entry point that stores itself in a static field for app-wide access and initialises
 * the shared basis library before calling MyLog.close.
 */
package com.yc.healthcare;

import android.app.Application;

import com.yc.basis.entrance.MyApplication;
import com.yc.basis.utils.MyLog;

public class MyApp extends Application {
    public static Application context;
    @Override
    public void onCreate() {
        super.onCreate();
        context=this;

        MyApplication.init(this);
        MyLog.close();
    }

}
