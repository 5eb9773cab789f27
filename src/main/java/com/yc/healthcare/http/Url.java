package com.yc.healthcare.http;

public class Url {


    /**
     * Shared prefix: each endpoint below is this base plus one path segment. The system property
     * healthcare.api points it elsewhere (a content server on this machine).
     */
    protected static final String baseUrl = System.getProperty("healthcare.api", "https://api.healthapp.example/api/v1/");

    /**
     * For example, yaoClass is the base followed by "yao-class".
     */
    public static final String yaoClass = baseUrl + "yao-class";
    public static final String yaoList = baseUrl + "yao-list";

    public static final String yangshenClass = baseUrl + "yangshen-class";
    public static final String yangshenList = baseUrl + "yangshen-list";
}
