/*
 * Category tab: a label plus an asset path or server id for loading.
 */
package com.yc.healthcare.entity;

public class ListTypeEntity {

    public String name;
    public String path;

    public ListTypeEntity(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public ListTypeEntity() {
    }
}
