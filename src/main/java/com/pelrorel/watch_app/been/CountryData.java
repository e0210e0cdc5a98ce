/*
 * Serializable country entry holding an ISO code, a display name, a group name and a selection
 * flag, all behind getters and setters.
 */
package com.pelrorel.watch_app.been;

import java.io.Serializable;

public class CountryData implements Serializable {

    private String ISOcountryCode;
    private String country;
    /**
     * Primitive flag that stays false until setSelect is called; its getter is isSelect(),
     * matching the field name.
     */
    private boolean isSelect;

    private String groupName;

    public String getISOcountryCode() {
        return ISOcountryCode;
    }

    public void setISOcountryCode(String ISOcountryCode) {
        this.ISOcountryCode = ISOcountryCode;
    }

    public String getCountry() {
        return country;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
