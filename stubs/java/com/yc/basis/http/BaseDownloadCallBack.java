package com.yc.basis.http;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public interface BaseDownloadCallBack {

    void progress(int progress);

    void success(String path);

    void failed();
}
