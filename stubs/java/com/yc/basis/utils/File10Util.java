package com.yc.basis.utils;

import com.yc.basis.entrance.MyApplication;

import java.io.File;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class File10Util {

    /** The file name in the folder dir of the app's own storage; the folder is made if missing. */
    public static String getFilePath(String dir, String name) {
        File folder = new File(MyApplication.app.getFilesDir(), dir);
        folder.mkdirs();
        return new File(folder, name).getPath();
    }
}
