/*
 * Selectable item with a name, icon, item kind, VIP flag, selection flag and a float yl defaulting
 * to 0.5; its constructors set either ypId or ypUrl, leaving the other at its default.
 */
package com.yc.healthcare.entity;

public class TypeEntity {

    public String name;
    public int ypId;
    public String ypUrl;
    public int icon;
    public int typeItem;
    public boolean isVip;
    public float yl = 0.5f;
    public boolean isSelect;

    public TypeEntity() {
    }

    public TypeEntity(String name, int id, int icon, int typeItem) {
        this.name = name;
        this.ypId = id;
        this.icon = icon;
        this.typeItem = typeItem;
    }
    public TypeEntity(String name, String url, int icon, int typeItem) {
        this.name = name;
        this.ypUrl = url;
        this.icon = icon;
        this.typeItem = typeItem;
    }
}
