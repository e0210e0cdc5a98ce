/*
 * Describes one notification pushed to the watch: an id, an operation from SocialContactOps, a
 * kind from SocialContactType, and title, content and date text. It is a mutable bean with no
 * logic. The date is held as a String rather than a time stamp, so no parsing or format check
 * happens here.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.SocialContactOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.SocialContactType;

/**
 * A notification pushed to the watch (d8801_android_ancs).
 */
public class EABleSocialContact {
    /**
     * id defaults to 0. The two enum fields start as null, and the three strings may be null and
     * are returned as given.
     */
    private int id;
    private SocialContactOps e_ops;
    private SocialContactType eType;
    private String title;
    private String content;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SocialContactOps getE_ops() {
        return e_ops;
    }

    public void setE_ops(SocialContactOps e_ops) {
        this.e_ops = e_ops;
    }

    public SocialContactType geteType() {
        return eType;
    }

    public void seteType(SocialContactType eType) {
        this.eType = eType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
