package com.yc.basis.http;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public interface BaseHttpListener {

    void success(Object response);

    void error(String error);
}
