/*
 * Holds a quick reply written on the watch: an id plus number, name and content strings, set and
 * read through plain accessors.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Quick reply written on the watch (8802 id 2005).
 */
public class EABleSocialResponse {
    private int id;
    /**
     * num is kept as a String, so a value like 0012 keeps its leading zeros, which numeric parsing
     * would drop.
     */
    private String num;
    private String name;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
