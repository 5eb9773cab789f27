package com.yc.basis.entity;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class PayEntity {

    public String msg;

    public PayEntity(String msg) {
        this.msg = msg;
    }
}
