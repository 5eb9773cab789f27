package com.yc.basis.http;

import okhttp3.FormBody;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class HttpBody {

    private final FormBody.Builder builder = new FormBody.Builder();

    public void add(String key, String value) {
        builder.add(key, value);
    }

    public void add(String key, int value) {
        builder.add(key, String.valueOf(value));
    }

    public FormBody build() {
        return builder.build();
    }
}
