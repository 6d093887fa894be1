package com.prilano.services.model;

public class News {

    private String nid;
    private String title;

    public String getNid() {
        return nid;
    }

    public String getTitle() {
        return title;
    }
}
