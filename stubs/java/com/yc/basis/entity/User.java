package com.yc.basis.entity;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public class User {

    public String name;
    public String photo;
    public String token;
    /** End of the VIP membership, in ms; 0 when the user is no VIP. */
    public long time;
}
