// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: a custom-dial package downloaded and unpacked on the phone, as the SDK
// database keeps it.
package com.yc.pedometer.dial;

public class DialZipPreInfo {
    private int id;
    private String type;
    private String dpi;
    private String file;
    private String note;
    private String createtime;
    /** Path of the preview image. */
    private String bitmap;
    /** Folder the package was unpacked into. */
    private String folderDial;
    /** 1: the folder is on the phone's storage; otherwise it is in the app's assets. */
    private int pathStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDpi() {
        return dpi;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }

    public String getFolderDial() {
        return folderDial;
    }

    public void setFolderDial(String folderDial) {
        this.folderDial = folderDial;
    }

    public int getPathStatus() {
        return pathStatus;
    }

    public void setPathStatus(int pathStatus) {
        this.pathStatus = pathStatus;
    }
}
