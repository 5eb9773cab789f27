package com.yc.basis.http;

import org.json.JSONException;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public interface BaseCallbackString {

    void success(String result) throws JSONException;

    void failure(String code, String errorMsg);
}
