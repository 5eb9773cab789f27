package com.yc.basis.qq;

import android.app.Activity;

import com.yc.basis.utils.Toaster;

/**
 * Stand-in for the maker's base library (com.yc.basis), which is not to be had. QQ sign-in is a
 * sign-in service that is not rebuilt: this one tells the user so and signs nobody in.
 */
public class QqUtils {

    private static final QqUtils instance = new QqUtils();

    public static QqUtils getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        Toaster.toast("QQ登录暂不可用，请使用手机登录");
    }
}
