// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: a dial as the dial server
// lists it (Gson reads the server's "list" entries into it) and as the app stores its installed dials.
package com.yc.pedometer.dial;

public class UIFile {
    private int id;
    private int type;
    private String title;
    private int shape;
    private String material;
    private int level;
    private int initable;
    private String resource;
    private String preview;
    private int download_num;
    private String customZip;
    private String dpi;
    private String description;
    private String createtime;
    private String author;
    private int capacity;
    /** Selected in the server's list. */
    public boolean isSelect;

    public UIFile() {
    }

    public UIFile(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getInitable() {
        return initable;
    }

    public void setInitable(int initable) {
        this.initable = initable;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public int getDownload_num() {
        return download_num;
    }

    public void setDownload_num(int download_num) {
        this.download_num = download_num;
    }

    public String getCustomZip() {
        return customZip;
    }

    public void setCustomZip(String customZip) {
        this.customZip = customZip;
    }

    public String getDpi() {
        return dpi;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
