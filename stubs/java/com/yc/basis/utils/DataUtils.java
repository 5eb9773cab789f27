package com.yc.basis.utils;

import android.graphics.Paint;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class DataUtils {

    public static String getString(JSONObject json, String key) {
        return json.isNull(key) ? "" : json.optString(key);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static int StrToInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String timeToData(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** Draws the text with a stroke of the given width: 0 is regular, about 1 reads as medium. */
    public static void textMedium(TextView tv, float width) {
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth(width);
        tv.invalidate();
    }
}
