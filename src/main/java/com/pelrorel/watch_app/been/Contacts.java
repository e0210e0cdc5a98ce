package com.pelrorel.watch_app.been;

/**
 * A phone contact offered for sync to the watch, with its list group letter and selection.
 */
public class Contacts {

    private String contactName;
    private String contactNum;
    /** group heading: the upper-case first letter or "#" */
    private String groupName;
    private boolean checked;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNum() {
        return contactNum;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
