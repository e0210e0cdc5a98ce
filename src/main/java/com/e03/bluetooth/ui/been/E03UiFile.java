/*
 * Holds one watch face entry as a plain bean: the dial market record's fields, the style group
 * name, a selected flag and pathStatus telling where resource points. Being Serializable, a whole
 * entry can be handed between screens as one object, for example as a Serializable extra, and
 * since every field is a primitive or a String it serialises without further work. E03AllDial
 * collects these entries under a style name. Only the default constructor exists, so each field
 * starts at zero, null or false and is filled through the setters.
 */
package com.e03.bluetooth.ui.been;

/**
 * A watch face of the E03 dial market or a local custom dial: the server record fields, the
 * style group it is shown under and where its file lies (pathStatus 1: on the phone).
 */
public class E03UiFile implements java.io.Serializable {

    private int id;
    private int type;
    private String title;
    private int shape;
    /**
     * The selection state lives in the entry itself, so it travels with the entry when the entry
     * is serialised or passed on.
     */
    private boolean select;
    private String material;
    private int level;
    private int initable;
    /** dial file URL or path */
    private String resource;
    /** preview image URL or path */
    private String preview;
    private int download_num;
    private String customZip;
    /** resolution, e.g. "240*240" */
    private String dpi;
    private String description;
    /**
     * Kept as the text it is given, with no parsing into a date or number.
     */
    private String createtime;
    private String author;
    private int capacity;
    /**
     * Repeats the group name of the E03AllDial that holds the entry, so an entry passed on its own
     * still knows its group.
     */
    private String styleName;
    /**
     * Starts at 0 from the default construction; 1 is the on-phone case named in the class
     * comment, and no other value is given a meaning in this class.
     */
    private int pathStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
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

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getPathStatus() {
        return pathStatus;
    }

    public void setPathStatus(int pathStatus) {
        this.pathStatus = pathStatus;
    }
}
