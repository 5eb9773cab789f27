/*
 * One list row: image address, title, description text and link url.
 */
package com.yc.healthcare.entity;

public class OneDataEntity {
    public String icon;
    public String title;
    public String desc;
    public String url;
}
