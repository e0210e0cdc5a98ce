// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: a custom-dial package as the dial server lists it (Gson reads the
// server's "list" entries into it).
package com.yc.pedometer.dial;

public class DialZipInfo {
    private int id;
    /** Screen type the package is for, e.g. "2" (square with rounded corners). */
    private String type;
    /** Resolution, e.g. "240*240". */
    private String dpi;
    /** URL of the zip. */
    private String file;
    private String note;
    private String createtime;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDpi() {
        return dpi;
    }

    public String getFile() {
        return file;
    }

    public String getNote() {
        return note;
    }

    public String getCreatetime() {
        return createtime;
    }
}
