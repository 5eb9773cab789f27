package com.yc.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yc.basis.entity.User;
import com.yc.basis.entrance.MyApplication;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class SPUtils {

    private static SharedPreferences sp() {
        return MyApplication.app.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static boolean isLogin() {
        return !DataUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    public static User getUser() {
        User user = new User();
        user.name = sp().getString("name", "");
        user.photo = sp().getString("photo", "");
        user.token = getToken();
        user.time = sp().getLong("time", 0);
        return user;
    }

    public static void setUser(User user) {
        sp().edit().putString("name", user.name).putString("photo", user.photo)
                .putString("token", user.token).putLong("time", user.time).apply();
    }

    /** Forgets the user, the VIP membership with it. */
    public static void logout() {
        sp().edit().clear().apply();
    }

    public static boolean isVip() {
        return isLogin() && getUser().time > System.currentTimeMillis();
    }

    public static void setVipTime(long time) {
        sp().edit().putLong("time", time).apply();
    }

    public static boolean getAd() {
        return sp().getBoolean("ad", true);
    }

    public static void setAd(boolean ad) {
        sp().edit().putBoolean("ad", ad).apply();
    }
}
