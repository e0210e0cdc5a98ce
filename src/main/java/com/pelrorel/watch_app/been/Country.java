package com.pelrorel.watch_app.been;

/**
 * A group of countries under one heading letter, as read from the country.json asset.
 */
public class Country {

    private String title;
    private java.util.List<CountryData> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public java.util.List<CountryData> getList() {
        return list;
    }

    public void setList(java.util.List<CountryData> list) {
        this.list = list;
    }
}
