package com.yc.healthcare.http.response;

import com.yc.basis.http.BaseDownloadCallBack;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.OkhttpManager;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.File10Util;
import com.yc.basis.utils.MyLog;

import java.io.File;

public class HttpVideo {

    private static String dirName = "sleepVideo";
    /** The system property healthcare.files points it elsewhere (a file server on this machine). */
    private static String baseUrl = System.getProperty("healthcare.files", "https://files.healthapp.example/sleep/");

    /**
     * The listener always receives a local file path. It is the cached one if that file exists;
     * otherwise the file is downloaded first.
     */
    public static void loadOne(String url, BaseHttpListener listener) {
        String name = File10Util.getFilePath(dirName, url);
        // An empty cached path and a path whose file is gone both fall back to downloading.
        if (DataUtils.isEmpty(name)) {
            load(url, listener);
        } else {
            if (!new File(name).exists()) {
                load(url, listener);
            } else {
                listener.success(name);
            }
        }
    }

    private static void load(String url, BaseHttpListener listener) {
        // The relative url is appended to baseUrl for the remote address. It is also passed with
        // dirName, the same pair that getFilePath looks up.
        OkhttpManager.getInstance().downFile(baseUrl + url, dirName, url, new BaseDownloadCallBack() {

            @Override
            public void progress(int progress) {
            }

            @Override
            public void success(String path) {
                MyLog.i("下载成功  " + path);
                listener.success(path);
            }

            @Override
            public void failed() {
                MyLog.e("下载失败  ");
                listener.error("下载失败");
            }
        });
    }
}
